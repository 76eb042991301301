/*
 * Holds, as plain fields with getters and setters, everything ShareTo needs for one share: the
 * content (title, text, link, image path or URL, app name and site), the context for the sheet and
 * toasts, the sheet's look, and its extra entries. Nothing is checked here; ShareTo reads the
 * fields when showOnekeyshare runs, so they must be set before that call.
 */
package com.zq.android_framework.sharesdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * What to share and how the share sheet looks; handed to ShareTo.showOnekeyshare.
 * platform names one ShareSDK platform ("Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo",
 * "TencentWeibo") to share to directly; with none the sheet lets the user choose.
 */
public class ShareInfo {

	private String appName;
	private String code;
	private String content;
	/**
	 * Zero means no icon; any other value is used as the drawable resource id of the sheet's title
	 * icon.
	 */
	private int iconId;
	/**
	 * Without a context, showOnekeyshare returns at once and nothing is shared.
	 */
	private Context context;
	private String imgPath;
	private String imgUrl;
	private String platform;
	private String shareTitle;
	private boolean silent;
	/**
	 * url serves as both the title link and the shared link; webUrl goes out as the site URL next
	 * to appName.
	 */
	private String url;
	private String webUrl;
	private OnekeyShareTheme shareTheme = OnekeyShareTheme.CLASSIC;
	/**
	 * Never null: it starts empty and setPlatforms replaces null with a new empty list. The list
	 * passed in is stored as is, so later changes by the caller show up in the sheet.
	 */
	private List<CustomerPlatform> platforms = new ArrayList<CustomerPlatform>();
	private boolean hasButton;
	/**
	 * On by default; the title reads "分享到", with " - " and shareTitle appended when one is set.
	 */
	private boolean hasTopTitle = true;

	public ShareInfo() {
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public boolean isSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public OnekeyShareTheme getShareTheme() {
		return shareTheme;
	}

	public void setShareTheme(OnekeyShareTheme shareTheme) {
		this.shareTheme = shareTheme;
	}

	public List<CustomerPlatform> getPlatforms() {
		return platforms;
	}

	/** Extra, non-ShareSDK entries of the sheet. */
	public void setPlatforms(List<CustomerPlatform> platforms) {
		this.platforms = platforms == null ? new ArrayList<CustomerPlatform>() : platforms;
	}

	public boolean isHasButton() {
		return hasButton;
	}

	/** Whether the sheet has a cancel button under the entries. */
	public void setHasButton(boolean hasButton) {
		this.hasButton = hasButton;
	}

	public boolean isHasTopTitle() {
		return hasTopTitle;
	}

	/** Whether the sheet has a title bar. */
	public void setHasTopTitle(boolean hasTopTitle) {
		this.hasTopTitle = hasTopTitle;
	}
}
