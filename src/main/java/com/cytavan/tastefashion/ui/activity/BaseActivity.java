/*
 * Common base for the app's screens. onCreate hides the title bar, locks portrait, registers the
 * activity with the SysInfoApp application object, sets up the shared ImageLoader and creates the
 * progress dialog that subclasses show. It supplies launch helpers that pass a Bundle under the
 * "INTENT_BUNDLE" key with a slide-in animation, title setters bound to the titleTV view,
 * back-button handling in onClick_Event for subclasses to extend, and an onTouch that lets only
 * one view at a time follow a gesture.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.common.SysInfoApp;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

import unnamed.AppConfig;
import unnamed.PageStatisticsHelper;

/**
 * @Description 界面基类
 * @Detail 该基类主要处理：
 * 1）重复的常用功能，Activity启动，设置Title等；
 * 2）同一时间只允许一个触屏View响应触屏事件
 * 3）获取运行环境SysInfoApp信息，用于内存与线程释放工作； 
 */
public class BaseActivity extends FragmentActivity implements View.OnTouchListener {

	/**
	 * The view that received the last ACTION_DOWN and has not yet seen ACTION_UP or ACTION_CANCEL;
	 * null when no gesture is in progress.
	 */
	private View touchedView;
	private SysInfoApp sysInfoApp;
	public ProgressDialog progressDialog;

	public void initImageLoader(Context context) {
		// Runs from every onCreate. Loader threads run at NORM_PRIORITY - 2, which is 3, and LIFO
		// order serves the most recent request first.
		File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), AppConfig.uploadPath);
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(10 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO).memoryCache(new WeakMemoryCache()).discCache(new UnlimitedDiscCache(cacheDir))
				.build();

		ImageLoader.getInstance().init(config);
	}

	public void launchActivity(Context context, Class<?> targetActivityClass) {
		Intent targetIntent = new Intent(context, targetActivityClass);
		startActivity(targetIntent);
		overridePendingTransition(R.anim.right_in,
				R.anim.right_out);
	}

	public void launchActivityWithBundle(Context context, Class<?> targetActivityClass, Bundle bundleData) {
		Intent targetIntent = new Intent(context, targetActivityClass);
		targetIntent.putExtra("INTENT_BUNDLE", bundleData);
		startActivity(targetIntent);
		overridePendingTransition(R.anim.right_in,
				R.anim.right_out);
	}

	/**
	 * The resultCode argument is passed as the request code, so it is the value that comes back as
	 * requestCode in onActivityResult.
	 */
	public void launchActivityForResult(Context context,
			Class<?> targetActivityClass, Bundle bundleData, int resultCode) {
		Intent targetIntent = new Intent(context, targetActivityClass);
		targetIntent.putExtra("INTENT_BUNDLE", bundleData);
		startActivityForResult(targetIntent, resultCode);
		overridePendingTransition(R.anim.right_in,
				R.anim.right_out);
	}
	/**
	 * Needs the current layout to contain a titleTV view, so call it only after setContentView.
	 */
	public void setTitleText(String title){
		((TextView)findViewById(R.id.titleTV)).setText(title);
	}
	/**
	 * sysInfoApp is assigned in onCreate, so this must not run before it.
	 */
	public void releaseAppResources() {
		PageStatisticsHelper.onKillProcess(sysInfoApp);
		sysInfoApp.exitApp();
	}
	/**
	 * Handles only the back button; subclasses call super first and then switch on their own ids.
	 */
	public void onClick_Event(View view) {
		switch (view.getId()) {
		case R.id.backbtn:
			onBackPressed();
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before content is set; subclasses call setContentView
		// after super.onCreate, which keeps that order.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置强制为竖屏
		// The application object must be a SysInfoApp, or this cast throws ClassCastException.
		sysInfoApp = (SysInfoApp) getApplication();
		sysInfoApp.addActivity(this);
		initImageLoader(this);
		progressDialog = new ProgressDialog(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageStatisticsHelper.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageStatisticsHelper.onResume(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets the tracked view handle its own events, while returning true
		// consumes events for every other view during a gesture. Example: A goes down, so
		// touchedView is A; touches on B then return true until A sends ACTION_UP or ACTION_CANCEL
		// and touchedView is null again.
		if (touchedView == null || v.equals(touchedView)) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchedView = v;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touchedView = null;
				break;
			}
			return false;
		}
		return true;

	}

	/**
	 * Overrides Activity.setTitle(int), so a title resource is written into titleTV instead of the
	 * window title.
	 */
	public void setTitle(int id) {
		((TextView)findViewById(R.id.titleTV)).setText(id);
	}

}
