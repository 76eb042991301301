package com.cytavan.tastefashion.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ToastUtils;

/**
 * 下载新版本安装包
 * Started by ConfirmUpdateClickListener (SettingActivity's update dialog) with no extras. It
 * downloads the app's update package with HttpURLConnection into the app's files dir (external if
 * there is one, else internal), tells the user how it went, and stops itself.
 */
public class UpdateService extends Service {

	private static final String TAG = "UpdateService";
	/** Where the newest package is published. */
	static final String UPDATE_URL = "https://service.example/Download/update.apk";
	static final String FILE_NAME = "update.apk";

	private Handler handler;
	/** A second start while a download runs does not start another one. */
	private volatile boolean downloading;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		if (downloading) {
			return START_NOT_STICKY;
		}
		downloading = true;
		ToastUtils.showToast(getApplicationContext(), "正在后台下载新版本");
		new Thread(new Runnable() {
			@Override
			public void run() {
				final File file = download(UPDATE_URL);
				handler.post(new Runnable() {
					@Override
					public void run() {
						downloading = false;
						ToastUtils.showToast(getApplicationContext(), file != null ? "新版本下载完成" : "新版本下载失败");
						stopSelf(startId);
					}
				});
			}
		}).start();
		return START_NOT_STICKY;
	}

	/**
	 * Downloads url into the update file. Returns the file, or null on any failure (a partial
	 * file is deleted).
	 */
	File download(String url) {
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			dir = getFilesDir();
		}
		dir.mkdirs();
		File target = new File(dir, FILE_NAME);
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "update download failed: HTTP " + connection.getResponseCode());
				return null;
			}
			in = connection.getInputStream();
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			out.flush();
			return target;
		} catch (IOException e) {
			Log.e(TAG, "update download failed", e);
			target.delete();
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
