/*
 * Runs the splash screen. It restores the saved user and token, stores the screen metrics,
 * configures and starts location, loads the welcome content and creates the upload folder. Two
 * timers drive it: WelcomeTimerTask fires after 1 second on a java.util.Timer thread, and
 * WelcomeNavigationTask is posted to the main thread after 3 seconds. When a launched screen
 * returns with result code 2, MainActivity is opened and this screen finishes.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.baidu.location.LocationClientOption;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.common.SysInfoApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.LoadUserTask;
import unnamed.LoadWelcomeTask;
import unnamed.LocationHelper;
import unnamed.PageStatisticsHelper;
import unnamed.RegisterDeviceTask;
import unnamed.WelcomeImageHandler;
import unnamed.WelcomeNavigationTask;
import unnamed.WelcomeTimerTask;

/**
 * 欢迎页(The activity of Welcome View)
 * 
 * 
 */
public class WelcomeActivity extends BaseActivity {

	private LocationHelper locationHelper;// 百度定位
	private SharedPreferences.Editor editor;
	private ImageView splashImage;
	private SharedPreferences preferences;
	private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;// 设置定位模式
	private String coorType = "gcj02";// 设置返回经纬度坐标类型
	private DisplayImageOptions imageOptions;// Image显示相关配置信息
	/**
	 * Static, so every WelcomeActivity instance shares it and it outlives a finished activity; it
	 * starts as "".
	 */
	private static String cachedCity = "";
	private final int splashDelay = 3000;
	Timer splashTimer = new Timer();
	public Handler splashHandler = new WelcomeImageHandler(this);
	TimerTask splashTask = new WelcomeTimerTask(this);
	private boolean locationFinished = false;// 纪录定位是否完成

	/**
	 * 当该activity被创建时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scheduled before setContentView; the timer task runs 1000 ms later on the Timer's
		// background thread, not on the main thread.
		splashTimer.schedule(splashTask, 1000);
		setContentView(R.layout.activity_welcome);// 设置布局文件
		// 获取userID
		int mUserID = AppUtils.getPrefInt(this, "userID");
		// -1 is treated as no saved user. Only a saved user has the profile loaded and the "token"
		// preference copied into AppConfig.deviceToken.
		if (mUserID != -1) {
			// 获取用户信息
			new LoadUserTask(this, null).execute(mUserID);
			// 读取保存的token
			AppConfig.deviceToken = AppUtils.getPrefString(this,
					"token");
		}
		// AppConfig.cityName receives TelephonyManager.getDeviceId(), which needs the phone-state
		// permission on Android.
		AppConfig.cityName = ((TelephonyManager) this.getBaseContext()
				.getSystemService(TELEPHONY_SERVICE)).getDeviceId();
		splashImage = (ImageView) findViewById(R.id.imageV_SplashPage);
		// 获取屏幕分辨率并保存在应用程序配置类中
		initScreenMetrics();
		// 获取已存储的用户引导信息
		preferences = getSharedPreferences("welcome",
				Context.MODE_PRIVATE);
		// locationHelper must be fetched before initLocationOption, which calls setOption on it,
		// and the option is set before the application's initLocation call.
		locationHelper = ((SysInfoApp) getApplication()).locationHelper;// 获取定位客户端
		initLocationOption();
		((SysInfoApp) this.getApplication()).initLocation();
		// 获取或者加载欢迎页信息
		new LoadWelcomeTask(this, null).execute();

		// 延时进入下一页面
		new Handler().postDelayed(new WelcomeNavigationTask(this), 3000);
		createUploadDir();
	}

	/**
	 * 初始化地图定位参数配置
	 */
	private void initLocationOption() {
		// A fresh option is built on each call and handed in full to the location helper:
		// high-accuracy mode, "gcj02" coordinates, then the three a(...) values.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);// 设置定位模式
		option.a(coorType);// 设置返回经纬度坐标类型
		option.a(1000);
		option.a(true);
		locationHelper.setOption(option);
	}

	/**
	 * 获取屏幕分辨率并保存在应用程序配置类中
	 */
	private void initScreenMetrics() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// Pixel sizes and density are stored in AppConfig; a 1080 by 1920 screen at density 3.0
		// stores 1080, 1920 and 3.0.
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;
		AppConfig.screenDensity = dm.density;
	}

	/**
	 * 处理其他页面返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 is set by WebAdvertisementActivity.onBackPressed. Any other result is ignored and
		// this screen stays.
		if (resultCode == 2) {
			Intent intent = new Intent(WelcomeActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * 页面启动时调用
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs before onResume, so the statistics helper is set up before onResume's first
		// onPageStart call.
		PageStatisticsHelper.init(this);
		PageStatisticsHelper.setDebugMode(false);
		// 关闭友盟自动统计页面
		PageStatisticsHelper.setAutoPageTracking(false);
	}

	/**
	 * 后台暂停时调用
	 */
	@Override
	public void onPause() {
		super.onPause();
		PageStatisticsHelper.onPageEnd("WelcomeActivity");
	}

	/**
	 * 页面重新获取焦点时调用
	 */
	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("WelcomeActivity");
	}

	// Accessors for the helper classes (tasks, handler, listeners) that work on this screen.
	public static String getCachedCity() {
		return cachedCity;
	}

	public static void setCachedCity(String url) {
		cachedCity = url;
	}

	public static LocationHelper getLocationClient(WelcomeActivity activity) {
		return activity.locationHelper;
	}

	public static SharedPreferences getPrefs(WelcomeActivity activity) {
		return activity.preferences;
	}

	public static SharedPreferences.Editor getPrefsEditor(WelcomeActivity activity) {
		return activity.editor;
	}

	public static void setPrefsEditor(WelcomeActivity activity, SharedPreferences.Editor editor) {
		activity.editor = editor;
	}

	public static ImageView getSplashImage(WelcomeActivity activity) {
		return activity.splashImage;
	}

	public static DisplayImageOptions getSplashOptions(WelcomeActivity activity) {
		return activity.imageOptions;
	}

	public static boolean isLocationDone(WelcomeActivity activity) {
		return activity.locationFinished;
	}

	public static void setLocationDone(WelcomeActivity activity, boolean done) {
		activity.locationFinished = done;
	}

	/**
	 * True when no device UUID is stored yet; with one stored, the device is registered again.
	 */
	public static boolean needsUuid(WelcomeActivity activity) {
		return activity.registerDevice();
	}

	/**
	 * 判断是否注册设备ID
	 */
	private boolean registerDevice() {
		boolean result = true;
		// A stored empty string counts as no UUID and returns true with nothing sent. Any other
		// value is copied to AppConfig.guid and sent to RegisterDeviceTask, so each such call
		// registers the device again.
		String mGUID = AppUtils.getPrefString(this, "UUID");
		if (!mGUID.equals("")) {
			// 注册设备
			AppConfig.guid = mGUID;
			new RegisterDeviceTask(this, null).execute(AppConfig.guid);
			result = false;
		}
		return result;
	}

	/**
	 * 创建用于保存用户上传图片的目录
	 */
	private void createUploadDir() {
		File mFile = new File(AppConfig.uploadDir);
		if (!mFile.exists()) {
			// mkdirs also creates any missing parent folders; an existing folder is left as it is.
			mFile.mkdirs();
		}
	}

}
