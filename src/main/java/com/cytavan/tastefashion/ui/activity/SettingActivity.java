/*
 * Settings screen that sends taps on its rows to sharing, cache clearing, update checking and
 * other screens. initViews must run first. It initialises ShareSDK and builds the bottom dialog
 * that the st_update row shows and that shareContent closes before opening the share panel. The
 * six share ids in onClick_Event differ only in the platform name passed to shareContent, which
 * fills a ShareInfo and adds one QR-code entry. Static accessors expose private state, the cache
 * handler and the update confirmation dialog to code outside the class.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.cytavan.tastefashion.R;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BottomAnimDialog;
import unnamed.CacheCleaner;
import unnamed.CacheClearHandler;
import unnamed.CancelUpdateClickListener;
import unnamed.CheckUpdateClickListener;
import unnamed.ConfirmUpdateClickListener;
import unnamed.DelayDismissRunnable;
import unnamed.DirectionalClickListener;
import unnamed.FileUtils;
import unnamed.PageStatisticsHelper;
import unnamed.QrCodeClickListener5;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    /**
     * Read and written only through the static accessors below.
     */
    private int selectedItem;

    public static int getSelectedItem(SettingActivity activity) {
        return activity.selectedItem;
    }

    public static void setSelectedItem(SettingActivity activity, int selectedItem) {
        activity.selectedItem = selectedItem;
    }

    /**
     * The installed version code, recorded by the update check before it compares versions.
     */
    private int localVersion;

    public static int getLocalVersion(SettingActivity activity) {
        return activity.localVersion;
    }

    public static void setLocalVersion(SettingActivity activity, int localVersion) {
        activity.localVersion = localVersion;
    }

    /**
     * Null until the first cache clear. Each clear replaces it with a new CacheClearHandler,
     * created after the DelayDismissRunnable thread has already been started.
     */
    private Handler cacheHandler;
    /**
     * Only checkUpdateLayout and feedbackLayout get listeners in initViews; the others are only
     * looked up.
     */
    LinearLayout shareLayout, cacheLayout, recommendLayout, updateLayout,
            aboutLayout, feedbackLayout;
    View checkUpdateLayout;
    /**
     * Bottom dialog shown by the st_update row and closed at the start of every share; null until
     * initUpdateDialog runs.
     */
    private BottomAnimDialog updateDialog;

    /**
     * Closes updateDialog first, so initViews must have run. url fills both url and webUrl.
     * imgPath may be null when only imgUrl is given, as every caller here does.
     */
    private void shareContent(String platform, Context context, String shareTitle, String url, String content, String imgPath, String imgUrl) {
        updateDialog.dismiss();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setAppName("食潮汇");
        shareInfo.setCode("");
        shareInfo.setContent(content);
        shareInfo.setIconId(R.drawable.ic_launcher);
        shareInfo.setContext(context);
        shareInfo.setImgPath(imgPath);
        shareInfo.setImgUrl(imgUrl);
        shareInfo.setPlatform(platform);// 分享到哪里
        shareInfo.setShareTitle(shareTitle);
        shareInfo.setSilent(false);
        shareInfo.setUrl(url);
        shareInfo.setWebUrl(url);
        shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC);
        // One custom entry, labelled 二维码 with the logo key logo_code, goes into the platform list.
        // Its QrCodeClickListener5 receives both this activity and the given context.
        List<CustomerPlatform> customerPlatforms = new ArrayList<CustomerPlatform>();
        CustomerPlatform customerPlatformCode = new CustomerPlatform();
        customerPlatformCode.setCustomerLogo("logo_code");
        customerPlatformCode.setCustomerName("二维码");
        customerPlatformCode.setCustomerListener(new QrCodeClickListener5(SettingActivity.this, context));
        customerPlatforms.add(customerPlatformCode);
        shareInfo.setPlatforms(customerPlatforms);
        shareInfo.setHasButton(false);
        shareInfo.setHasTopTitle(true);
        ShareTo.showOnekeyshare(shareInfo);
    }

    private void initViews() {
        // The ShareSDK setup and dialog creation that follow these lookups must come before any
        // share or st_update tap.
        shareLayout = (LinearLayout) findViewById(R.id.st_shareapp);
        cacheLayout = (LinearLayout) findViewById(R.id.st_cacheclear);
        recommendLayout = (LinearLayout) findViewById(R.id.st_recommendapp);
        updateLayout = (LinearLayout) findViewById(R.id.st_update);
        checkUpdateLayout = (LinearLayout) findViewById(R.id.st_checkupdate);
        aboutLayout = (LinearLayout) findViewById(R.id.st_aboutus);
        feedbackLayout = (LinearLayout) findViewById(R.id.st_options);
        // 初始化
        ShareSDK.initSDK(this);

        // 创建分享对话框
        initUpdateDialog();
        // 添加监听器
        checkUpdateLayout.setOnClickListener(new CheckUpdateClickListener(SettingActivity.this));
        // 意见反馈
        feedbackLayout.setOnClickListener(new DirectionalClickListener(this));
    }

    private void initUpdateDialog() {
        updateDialog = new BottomAnimDialog(this,
                R.style.MMThemeBirePay);
        // The dialog closes on both the back key and a tap outside it.
        updateDialog.setCancelable(true);
        updateDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick_Event(View v) {
        super.onClick_Event(v);
        switch (v.getId()) {
            // The six share cases pass the same title, link, text and image URL and a null local
            // image; only the platform name differs.
            case R.id.bmd_wechatfriend:// 分享到微信好友
                shareContent("Wechat", this, "食潮汇，给你最优惠", "http://m.app.example/", "点击送money，从此坐着数钞票，躺着做老板~", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.bmd_wechatbut:// 分享到微信朋友圈
                shareContent("WechatMoments", this, "食潮汇，给你最优惠", "http://m.app.example/", "点击送money，从此坐着数钞票，躺着做老板~", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.bmd_qqfriend:// 分享到QQ好友
                shareContent("QQ", this, "食潮汇，给你最优惠", "http://m.app.example/", "点击送money，从此坐着数钞票，躺着做老板~", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.bmd_qqbut:// 分享到QQ空间
                shareContent("QZone", this, "食潮汇，给你最优惠", "http://m.app.example/", "点击送money，从此坐着数钞票，躺着做老板~", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.bmd_sinawberbo:// 分享到新浪微博
                shareContent("SinaWeibo", this, "食潮汇，给你最优惠", "http://m.app.example/", "点击送money，从此坐着数钞票，躺着做老板~", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.bmd_tencentwberbo:// 分享到腾讯微博
                shareContent("TencentWeibo", this, "食潮汇，给你最优惠", "http://m.app.example/", "点击送money，从此坐着数钞票，躺着做老板~", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.st_cacheclear:// 清除缓存
                // Deletes the four configured paths, then clears the cache through CacheCleaner
                // with the upload directory. Only after that is the progress dialog shown and the
                // dismissing thread started, and cacheHandler is assigned last.
                FileUtils.deletePath(AppConfig.uploadDir);
                FileUtils.deletePath(AppConfig.externalUploadDir);
                FileUtils.deletePath(AppConfig.uploadPath);
                FileUtils.deletePath(AppConfig.apkUploadDir);
                CacheCleaner.clearAll(getApplicationContext(), AppConfig.uploadDir);
                progressDialog.setMessage("正在清理缓存···");
                progressDialog.show();
                new Thread(new DelayDismissRunnable(SettingActivity.this)).start();
                cacheHandler = new CacheClearHandler(SettingActivity.this);
                break;
            case R.id.st_recommendapp:// 推荐应用
                // overridePendingTransition comes straight after startActivity so that the slide
                // animation applies to this transition.
                startActivity(new Intent(SettingActivity.this, RecommendedActivity.class));
                overridePendingTransition(R.anim.lefttoright_in, R.anim.lefttoright_out);
                break;
            case R.id.st_update:// 显示分享对话框
                updateDialog.show();
                break;
            case R.id.st_aboutus:// 关于我们
                startActivity(new Intent(SettingActivity.this, AboutusActivity.class));
                overridePendingTransition(R.anim.lefttoright_in, R.anim.lefttoright_out);
                break;
        }
    }

    /**
     * 检测到新版本时提示是否更新
     */
    private void showUpdateConfirmDialog() {
        LinearLayout linear = (LinearLayout) LayoutInflater.from(SettingActivity.this).inflate(R.layout.dialog_bottom, null);
        AlertDialog dialog = new AlertDialog.Builder(SettingActivity.this).create();
        // The layout is set after show(), so the AlertDialog's own content, installed when it is
        // first shown, does not replace it.
        dialog.show();
        dialog.getWindow().setContentView(linear);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_title = (TextView) linear.findViewById(R.id.btmd_title);
        TextView tv_ok = (TextView) linear.findViewById(R.id.tv_dialog_ok);
        TextView tv_cancel = (TextView) linear.findViewById(R.id.tv_dialog_cancel);
        tv_title.setText("检测到新版本是否下载更新");
        // The labels are swapped relative to the ids. The cancel view reads 确定 and runs
        // ConfirmUpdateClickListener; the ok view reads 取消 and runs CancelUpdateClickListener.
        tv_cancel.setText("确定");
        tv_ok.setText("取消");
        tv_cancel.setOnClickListener(new ConfirmUpdateClickListener(this, dialog));
        tv_ok.setOnClickListener(new CancelUpdateClickListener(this, dialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews needs this layout to find its rows.
        setContentView(R.layout.activity_setting);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-statistics record that onResume starts under the same name.
        PageStatisticsHelper.onPageEnd("SettingActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatisticsHelper.onPageStart("SettingActivity");
    }

    /**
     * Lets code outside the class open the private update confirmation dialog.
     */
    public static void showUpdateConfirmFor(SettingActivity activity) {
        activity.showUpdateConfirmDialog();

    }

    /**
     * Returns null before the first cache clear.
     */
    public static Handler getCacheHandler(SettingActivity activity) {
        return activity.cacheHandler;
    }

}
