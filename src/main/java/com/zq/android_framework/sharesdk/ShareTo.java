package com.zq.android_framework.sharesdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * One-key share on top of ShareSDK. showOnekeyshare shares the ShareInfo to the platform it
 * names, or, when it names none, opens a share sheet listing the ShareSDK platforms and the
 * ShareInfo's extra entries (CustomerPlatform) for the user to pick from. The outcome of a share
 * is toasted: "分享成功", "分享失败" or "取消分享".
 */
public final class ShareTo {

	/** ShareSDK platform names offered by the sheet, in display order. */
	static final String[] PLATFORMS = { "Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo", "TencentWeibo" };
	/** Labels of PLATFORMS, same order. */
	static final String[] PLATFORM_LABELS = { "微信好友", "微信朋友圈", "QQ", "QQ空间", "新浪微博", "腾讯微博" };

	private ShareTo() {
	}

	/** Shares info, or opens the share sheet when info names no platform. */
	public static void showOnekeyshare(final ShareInfo info) {
		final Context context = info.getContext();
		if (context == null) {
			return;
		}
		// Initialised on every call before any platform is looked up.
		ShareSDK.initSDK(context);
		// A named platform skips the sheet entirely, with its title, extras and cancel button.
		if (!TextUtils.isEmpty(info.getPlatform())) {
			share(info, info.getPlatform());
			return;
		}
		final List<CustomerPlatform> extras = info.getPlatforms();
		final List<String> labels = new ArrayList<String>();
		for (String label : PLATFORM_LABELS) {
			labels.add(label);
		}
		for (CustomerPlatform extra : extras) {
			labels.add(extra.getCustomerName());
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (info.isHasTopTitle()) {
			builder.setTitle(TextUtils.isEmpty(info.getShareTitle()) ? "分享到" : "分享到 - " + info.getShareTitle());
		}
		if (info.getIconId() != 0) {
			builder.setIcon(info.getIconId());
		}
		builder.setItems(labels.toArray(new String[labels.size()]), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Rows are PLATFORMS, then the extras; PLATFORM_LABELS must match PLATFORMS in
				// length and order. Example: with six platforms, row 7 is extras.get(1).
				if (which < PLATFORMS.length) {
					share(info, PLATFORMS[which]);
				} else {
					CustomerPlatform extra = extras.get(which - PLATFORMS.length);
					View.OnClickListener listener = extra.getCustomerListener();
					if (listener != null) {
						// The listener gets a fresh view, not the tapped row, tagged with the
						// entry's name.
						View v = new View(context);
						v.setTag(extra.getCustomerName());
						listener.onClick(v);
					}
				}
			}
		});
		if (info.isHasButton()) {
			builder.setNegativeButton("取消", null);
		}
		builder.show();
	}

	/** Shares info to the named ShareSDK platform. */
	static void share(ShareInfo info, String platformName) {
		Context context = info.getContext();
		Platform platform = ShareSDK.getPlatform(context, platformName);
		// An unknown platform name ends in the failure toast.
		if (platform == null) {
			toast(context, "分享失败");
			return;
		}
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(info.getShareTitle());
		params.setTitleUrl(info.getUrl());
		params.setText(info.getContent());
		// Image fields are set only when given, so an empty path or URL is not sent.
		if (!TextUtils.isEmpty(info.getImgPath())) {
			params.setImagePath(info.getImgPath());
		}
		if (!TextUtils.isEmpty(info.getImgUrl())) {
			params.setImageUrl(info.getImgUrl());
		}
		params.setUrl(info.getUrl());
		params.setSite(info.getAppName());
		params.setSiteUrl(info.getWebUrl());
		// A new listener for each share, holding this share's context for the toasts.
		platform.setPlatformActionListener(new ResultToast(context));
		platform.share(params);
	}

	static void toast(final Context context, final String text) {
		// Posted to the main looper so it can be called from any thread, such as from a share
		// callback.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Toasts the outcome of a share. */
	static class ResultToast implements PlatformActionListener {
		private final Context context;

		ResultToast(Context context) {
			this.context = context;
		}

		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
			toast(context, "分享成功");
		}

		@Override
		public void onError(Platform platform, int action, Throwable t) {
			toast(context, "分享失败");
		}

		@Override
		public void onCancel(Platform platform, int action) {
			toast(context, "取消分享");
		}
	}
}
