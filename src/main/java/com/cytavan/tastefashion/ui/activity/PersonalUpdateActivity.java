/*
 * Shows the logged-in user in an edit form and writes the edits back. A new avatar passes through
 * a chain of activity results: a gallery pick or a camera shot goes to cropImage, and the crop
 * result goes to uploadAvatar, which uploads the decoded bitmap on a worker thread. The static
 * accessors let helper classes share this instance's state: the camera path has to be set through
 * setPhotoPath before the camera result returns, and the URL given to saveAvatarUrl is what
 * saveProfile sends later. Saving turns an edited copy of the user into JSON and hands it to
 * ProfileRefreshTask.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.widgets.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AvatarUploadRunnable;
import unnamed.CameraLaunchListener;
import unnamed.PageStatisticsHelper;
import unnamed.ProfileRefreshTask;
import unnamed.ScaleToggleTask;
import unnamed.ScaleUpdateListener;
import unnamed.ToastUtils;

/**
 * 【编辑资料】修改头像、昵称、性别、签名等个人资料
 * Opened from MineFragment (request 2) and PersonalActivity. A new avatar is cropped and uploaded
 * at once (AvatarUploadTask); "保存" sends the whole user (ProfileRefreshTask), and UserRefreshTask
 * then reloads it, broadcasts "updateMine" and closes the screen.
 */
public class PersonalUpdateActivity extends BaseActivity {

	/**
	 * CameraLaunchListener starts the camera with the literal 769, so requestCamera must keep it.
	 */
	private final int requestCamera = 769,
						requestGallery = 770,
						requestCrop = 771;

	/*
	 * Views
	 */
	private CircleImageView avatarView;
	private EditText nicknameField;
	private EditText descriptionField;
	private EditText restaurantField;
	private EditText skillField;
	private RadioButton maleButton;
	private RadioButton femaleButton;
	/**
	 * Checked for any sex other than 男 or 女, including null; saving with it checked sends 保密.
	 */
	private RadioButton secretButton;

	/*
	 * Data
	 */
	private String photoFileName;
	/**
	 * Set only through setPhotoPath; a camera result is ignored while it is null.
	 */
	private String photoPath;
	/**
	 * Set by cropImage just before the crop starts, and read back when the crop result arrives.
	 */
	private Uri cropUri;
	/**
	 * The last decoded avatar; it is recycled before the next decode replaces it.
	 */
	private Bitmap avatarBitmap;
	/** URL of an avatar uploaded on this screen; null while the old one is kept. */
	private String avatarUrl;

	/**
	 * Replaced by a new SpringSystem on every press.
	 */
	private SpringSystem animatorHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_personal);
		setTitleText("编辑资料");
		// The screen edits the logged-in user; without one it sends the user to login.
		if (AppConfig.currentUser == null) {
			// finish() only marks the activity for closing, so login can still be launched after
			// it. The return stops showUser from dereferencing a null user.
			finish();
			launchActivity(this, LoginActivity.class);
			return;
		}
		// The result of mkdirs is ignored; it is false when the directory already exists.
		new File(AppConfig.uploadDir).mkdirs();
		initViews();
		showUser(AppConfig.currentUser);
	}

	private void initViews() {
		avatarView = (CircleImageView) findViewById(R.id.avatar);
		nicknameField = (EditText) findViewById(R.id.et_nickname);
		descriptionField = (EditText) findViewById(R.id.et_individuation);
		restaurantField = (EditText) findViewById(R.id.et_restaurant);
		skillField = (EditText) findViewById(R.id.et_stunt);
		maleButton = (RadioButton) findViewById(R.id.radio_man);
		femaleButton = (RadioButton) findViewById(R.id.radio_woman);
		secretButton = (RadioButton) findViewById(R.id.radio_secret);
	}

	private void showUser(User user) {
		// When headImg is null or empty, the view keeps the image from its layout.
		if (user.getHeadImg() != null && user.getHeadImg().length() > 0) {
			avatarView.setImageUrl(AppUtils.getImageUrl(user.getHeadImg()));
		}
		nicknameField.setText(user.getUserNickName());
		// A literal "null" from the server means no signature.
		if (user.getDescription() != null && !user.getDescription().equals("null")) {
			descriptionField.setText(user.getDescription());
		}
		restaurantField.setText(user.getRestaurant());
		skillField.setText(user.getSpecialSkill());
		if ("男".equals(user.getSex())) {
			maleButton.setChecked(true);
		} else if ("女".equals(user.getSex())) {
			femaleButton.setChecked(true);
		} else {
			secretButton.setChecked(true);
		}
	}

	@Override
	public void onClick_Event(View view) {
		// super.onClick_Event runs for every id before the switch.
		super.onClick_Event(view);
		switch (view.getId()) {
		case R.id.avatar:
			animateView(view);
			showPhotoDialog();
			break;
		case R.id.btn_save:
			animateView(view);
			saveProfile();
			break;
		default:
			break;
		}
	}

	/**
	 * Press animation: the view shrinks and springs back.
	 */
	private void animateView(View viewObject) {
		animatorHelper = SpringSystem.create();
		Spring animationValue = animatorHelper.createSpring();
		animationValue.setSpringConfig(AppConfig.defaultSpringConfig);
		animationValue.addListener(new ScaleUpdateListener(PersonalUpdateActivity.this, viewObject));
		ScaleToggleTask animationRunnable = new ScaleToggleTask(PersonalUpdateActivity.this, animationValue);
		// The end value flips from the current value, 0 to 1 or 1 to 0. ScaleToggleTask then runs
		// 50 ms later on a Handler bound to the calling thread's looper.
		if (animationValue.getCurrentValue() == 0) {
			animationValue.setEndValue(1);
			new Handler().postDelayed(animationRunnable, 50);
		} else {
			animationValue.setEndValue(0);
			new Handler().postDelayed(animationRunnable, 50);
		}
	}

	private void showPhotoDialog() {
		View root = LayoutInflater.from(this).inflate(R.layout.dialog_cover, null);
		final Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(root);
		dialog.setCanceledOnTouchOutside(true);
		((TextView) root.findViewById(R.id.tv_dialog_title)).setText("更换头像");
		// The gallery option is handled inline. The camera option goes to CameraLaunchListener,
		// which receives the dialog.
		root.findViewById(R.id.tv_pick_from_gallery).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
				pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(pickIntent, requestGallery);
			}
		});
		root.findViewById(R.id.tv_take_photo).setOnClickListener(new CameraLaunchListener(this, dialog));
	}

	/**
	 * Sends the edited user. The avatar and cover are sent as the server's own paths.
	 */
	private void saveProfile() {
		String nickname = AppUtils.formatText(nicknameField.getText().toString());
		// The check runs on the text after formatText, so a nickname that formatText empties is
		// rejected and nothing is sent.
		if (nickname.length() == 0) {
			ToastUtils.showToast(getApplicationContext(), "昵称不能为空");
			return;
		}
		// A copy is edited, so a failed save leaves the current user as it was.
		User user = JSON.parseObject(JSON.toJSONString(AppConfig.currentUser), User.class);
		user.setUserNickName(nickname);
		user.setDescription(AppUtils.formatText(descriptionField.getText().toString()));
		user.setRestaurant(AppUtils.formatText(restaurantField.getText().toString()));
		user.setSpecialSkill(AppUtils.formatText(skillField.getText().toString()));
		if (maleButton.isChecked()) {
			user.setSex("男");
		} else if (femaleButton.isChecked()) {
			user.setSex("女");
		} else {
			user.setSex("保密");
		}
		// When an upload on this screen set avatarUrl, it replaces the stored headImg.
		user.setHeadImg(AppUtils.stripImageUrl(avatarUrl != null ? avatarUrl : user.getHeadImg()));
		user.setSFaceImg(AppUtils.stripImageUrl(user.getSFaceImg()));

		String userJson = null;
		List<Class> allow = new ArrayList<Class>();
		allow.add(User.class);
		try {
			// The two reflection exceptions are only printed and leave userJson null.
			userJson = AppUtils.toJson(user, allow);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// A null from toJson or a caught exception ends here: the toast shows and no request is
		// sent.
		if (userJson == null) {
			ToastUtils.showToast(getApplicationContext(), "保存失败");
			return;
		}
		// The progress dialog is shown before the task starts, and this method never hides it.
		progressDialog.setMessage("正在保存......");
		progressDialog.show();
		new ProfileRefreshTask(this, null).execute(userJson);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK ends the chain at that step without a message.
		switch (requestCode) {
		case requestGallery:
			if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
				cropImage(data.getData());
			}
			break;
		case requestCamera:
			// The camera wrote to the file CameraLaunchListener named in EXTRA_OUTPUT.
			if (resultCode == Activity.RESULT_OK && photoPath != null) {
				cropImage(Uri.parse("file://" + photoPath));
			}
			break;
		case requestCrop:
			if (resultCode == Activity.RESULT_OK) {
				// The image is read from the file cropImage chose; the crop's returned intent is
				// not used.
				uploadAvatar(cropUri);
			}
			break;
		}
	}

	/**
	 * Requests a square 300x300 crop, written to a file rather than returned in the result.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Example: aspect 1:1 with output 300x300 gives a square avatar of 300 by 300 pixels.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		cropUri = Uri.fromFile(createTempImageFile());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, requestCrop);
	}

	private File createTempImageFile() {
		File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? Environment.getExternalStorageDirectory() : getCacheDir();
		// Every crop uses the same temp.jpg, so each new crop overwrites the previous one. An
		// IOException from createNewFile is dropped, and the File is returned anyway.
		File file = new File(dir, "temp.jpg");
		try {
			file.createNewFile();
		} catch (IOException e) {
		}
		return file;
	}

	/**
	 * Decodes the cropped avatar and uploads it off the UI thread.
	 */
	private void uploadAvatar(Uri uri) {
		// The earlier bitmap is recycled first so only one decoded avatar is held. If decoding
		// fails, avatarBitmap stays null and nothing is uploaded.
		if (avatarBitmap != null) {
			if (!avatarBitmap.isRecycled()) {
				avatarBitmap.recycle();
			}
			avatarBitmap = null;
		}
		avatarBitmap = decodeBitmapFromUri(getApplicationContext(), uri);
		if (avatarBitmap != null) {
			progressDialog.setMessage("正在上传......");
			progressDialog.show();
			new Thread(new AvatarUploadRunnable(this, avatarBitmap)).start();
		}
	}

	public Bitmap decodeBitmapFromUri(Context context, Uri uri) {
		Bitmap bitmap = null;
		// Returns null for a null context or uri, for a missing file, or when BitmapFactory cannot
		// decode the data.
		if (context != null && uri != null) {
			try {
				bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The same page name is used in onResume, so each start is paired with an end.
		PageStatisticsHelper.onPageEnd("PersonalUpdateActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("PersonalUpdateActivity");
	}

	/*
	 * Accessors for the helpers in unnamed
	 */
	public static String getPhotoFileName(PersonalUpdateActivity activity) {
		// photoFileName is read and written only through this getter and setPhotoFileName.
		return activity.photoFileName;
	}

	public static void setPhotoFileName(PersonalUpdateActivity activity, String fileName) {
		activity.photoFileName = fileName;
	}

	/**
	 * This has to run before the camera result returns, or onActivityResult drops that result.
	 */
	public static void setPhotoPath(PersonalUpdateActivity activity, String path) {
		activity.photoPath = path;
	}

	public static CircleImageView getAvatarView(PersonalUpdateActivity activity) {
		// Null before initViews runs, and also when onCreate closed early for a missing user.
		return activity.avatarView;
	}

	/**
	 * Keeps the uploaded avatar's URL; it is sent with the next save.
	 */
	public static void saveAvatarUrl(PersonalUpdateActivity activity, String url) {
		// Overwrites any earlier upload's URL, so only the last upload is saved.
		activity.avatarUrl = url;
	}
}
