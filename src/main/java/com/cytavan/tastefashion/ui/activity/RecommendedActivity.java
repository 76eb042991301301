/*
 * Recommended-apps screen covering four other apps. initViews checks whether each app's package is
 * installed and labels its button 打开 (open) with one background or 安装 (install) with another.
 * onClick_Event runs the same check again at click time: it launches an installed app through its
 * launch intent, or otherwise opens the app's download page in WebAdvertisementActivity. One more
 * row opens a fixed web page through the same screen.
 */
package com.cytavan.tastefashion.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cytavan.tastefashion.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageStatisticsHelper;

public class RecommendedActivity extends BaseActivity {

	/**
	 * Download pages are used only when the matching package is not installed.
	 */
	private static String goodshantouDownloadUrl = "http://www.wandoujia.com/apps/com.zq.goodshantou"; // 精致汕头下载链接
	private static String pushAppDownloadUrl = "http://www.wandoujia.com/apps/com.zenleren.activity"; // 推广应用下载链接
	private static String gameDownloadUrl = "http://www.wandoujia.com/apps/com.zq.game";
	private static String swatowhealthDownloadUrl = "http://www.wandoujia.com/apps/com.zq.swatowhealth";
	/**
	 * Each button's label and background reflect the install check made in initViews.
	 */
	private Button pushAppButton;// 安装推广应用
	private Button goodshantouButton;// 安装精致汕头
	private Button swatowhealthButton; // 安装健康汕头
	private Button gameButton; // 安装食潮游戏

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommended);
		initViews();
	}

	/**
	 * @Title: initViews
	 * @Description: 初始化页面控件
	 * @return void
	 */
	@SuppressLint("ResourceAsColor")
	private void initViews() {

		setTitleText("推荐应用");
		gameButton = (Button) findViewById(R.id.btn_game);
		pushAppButton = (Button) findViewById(R.id.btn_zenleren);
		goodshantouButton = (Button) findViewById(R.id.btn_goodshantou);
		swatowhealthButton = (Button) findViewById(R.id.btn_swatowhealth);

		// Each of the four checks calls isPackageInstalled again, and each call fetches the full
		// list of installed packages.
		if (isPackageInstalled(getApplicationContext(), "com.zq.game")) {
			gameButton.setText("打开");
			gameButton.setBackgroundResource(R.drawable.btn_bg);
		} else {
			gameButton.setText("安装");
			gameButton.setBackgroundResource(R.drawable.next_bg);
		}

		if (isPackageInstalled(getApplicationContext(), "com.zenleren.activity")) {
			pushAppButton.setText("打开");
			pushAppButton.setBackgroundResource(R.drawable.btn_bg);
		} else {
			pushAppButton.setText("安装");
			pushAppButton.setBackgroundResource(R.drawable.next_bg);
		}

		if (isPackageInstalled(getApplicationContext(), "com.zq.goodshantou")) {
			goodshantouButton.setText("打开");
			goodshantouButton.setBackgroundResource(R.drawable.btn_bg);
		} else {
			goodshantouButton.setText("安装");
			goodshantouButton.setBackgroundResource(R.drawable.next_bg);
		}

		if (isPackageInstalled(getApplicationContext(), "com.zq.swatowhealth")) {
			swatowhealthButton.setText("打开");
			swatowhealthButton.setBackgroundResource(R.drawable.btn_bg);
		} else {
			swatowhealthButton.setText("安装");
			swatowhealthButton.setBackgroundResource(R.drawable.next_bg);
		}

	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);

		switch (v.getId()) {

		case R.id.rl_webview_chaoshe:

			// This row always opens a web page, with no install check.
			openWebPage("http://m.lightapp.example/", "食潮汇轻应用");
			break;
		case R.id.btn_game:
			// Checking again at click time means the action follows the current install state,
			// even if the label was set before the app was installed or removed.
			if (isPackageInstalled(getApplicationContext(), "com.zq.game")) {
				launchApp("com.zq.game");
			} else {
				openWebPage(gameDownloadUrl, "食潮游戏");
			}

			break;

		case R.id.btn_zenleren:
			if (isPackageInstalled(getApplicationContext(), "com.zenleren.activity")) {
				launchApp("com.zenleren.activity");
			} else {
				openWebPage(pushAppDownloadUrl, "云帆推广");
			}

			break;

		case R.id.btn_goodshantou:

			if (isPackageInstalled(getApplicationContext(), "com.zq.goodshantou")) {
				launchApp("com.zq.goodshantou");
			} else {
				openWebPage(goodshantouDownloadUrl, "精致汕头");
			}

			break;

		case R.id.btn_swatowhealth:

			if (isPackageInstalled(getApplicationContext(), "com.zq.swatowhealth")) {
				launchApp("com.zq.swatowhealth");
			} else {
				openWebPage(swatowhealthDownloadUrl, "健康汕头");
			}

			break;

		}

	}

	/**
	 * @Title: openWebPage
	 * @Description: 打开对应WebView页面
	 * @param String
	 *            url web链接
	 * @param String
	 *            content 网页标题
	 * @return void
	 */
	private void openWebPage(String url, String content) {

		Intent intent = new Intent(RecommendedActivity.this,
				WebAdvertisementActivity.class);
		// WebAdvertisementActivity receives the address under "WebUrl" and the page title under
		// "Title".
		intent.putExtra("WebUrl", url);
		intent.putExtra("Title", content);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_2_activity_in_02,
				R.anim.activity_2_activity_out_02);
	}

	@Override
	public void onPause() {
		super.onPause();
		PageStatisticsHelper.onPageEnd("RecommendedActivity");
	}

	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("RecommendedActivity");
	}

	/**
	 * @Title: 判断是否安装应用程序
	 * @Description: 判断是否安装应用程序
	 */
	private boolean isPackageInstalled(Context context, String packageName) {
		// Collects the names of all installed packages, with flags 0 so no extra package details
		// are requested. A null result leaves the name list empty, and the method then returns
		// false.
		final PackageManager packageManager = context.getPackageManager();
		// 获取系统中安装的所有软件信息
		List<PackageInfo> installedPackages = packageManager
				.getInstalledPackages(0);
		List<String> packages = new ArrayList<String>();
		if (installedPackages != null) {
			for (int i = 0; i < installedPackages.size(); i++) {
				packages.add(installedPackages.get(i).packageName);
			}
		}

		// Matches the exact package name only.
		return packages.contains(packageName);
	}

	/**
	 * @Title: launchApp
	 * @Description: 运行应用程序
	 * @return void
	 */
	private void launchApp(String packageName) {
		PackageManager packageManager = this.getPackageManager();
		Intent intent = new Intent();
		// The launch intent from PackageManager replaces the empty Intent created on the line
		// before.
		intent = packageManager.getLaunchIntentForPackage(packageName);
		startActivity(intent);
	}

}
