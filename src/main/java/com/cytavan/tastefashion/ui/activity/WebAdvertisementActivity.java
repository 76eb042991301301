/*
 * Shows a web page from the "WebUrl" extra in a WebView, with an optional title from the "Title"
 * extra. JavaScript is enabled, and an AdvertisementHelper is exposed to the page under the name
 * "ff". The back key first walks back through the page's history. When no history is left, the
 * screen finishes with result code 2, which WelcomeActivity.onActivityResult answers by opening
 * MainActivity.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cytavan.tastefashion.R;

import unnamed.AdvertisementHelper;
import unnamed.AdvertisementWebViewClient;

/**
 * 显示网页广告
 * 
 */
public class WebAdvertisementActivity extends BaseActivity {
	private WebView webView;
	private String url;// 要加载的网页地址

	// Accessors for the page's WebViewClient.
	public static WebView getWebView(WebAdvertisementActivity activity) {
		return activity.webView;
	}

	public static String getUrl(WebAdvertisementActivity activity) {
		return activity.url;
	}

	/**
	 * 	当activity被创建时信息调用方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_advertisement);
		initViews();
	}
	/**
	 * 	初始化用户界面元素
	 */
	private void initViews() {
		if(getIntent().getStringExtra("Title")!=null){
			setTitleText(getIntent().getStringExtra("Title"));
		}
		webView = (WebView) findViewById(R.id.web_Advertisement);
		url = getIntent().getStringExtra("WebUrl");
		// webView加载资源的设置
		WebSettings webSettings = webView.getSettings();
		// The WebViewClient and the JavaScript object each receive this activity, and both are set
		// before loadUrl so they apply to the first page load.
		webView.setWebViewClient(new AdvertisementWebViewClient(this, null));
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		// 增加一个Javascript interface在webview中
		webView.addJavascriptInterface(new AdvertisementHelper(this, this), "ff");
		// 加载内容
		webView.loadUrl(url);
	}
	/**
	 * 	当按回退键时调用
	 */
	@Override
	public void onBackPressed() {
		// Result code 2 is what WelcomeActivity checks in onActivityResult before moving on to
		// MainActivity.
		setResult(2);
		this.finish();
		overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
	}
	/**
	 * 	当按钮或控件被点击时信息调用方法
	 * @param v View控件
	 */
	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.button_back:
			onBackPressed();
			break;
		}
	}
	/**
	 * 	当该按钮被按下时调用
	 * @param keyCode
	 * @param event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// For example, after following one link inside the page, the first back press returns to
		// the first page and the second closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
