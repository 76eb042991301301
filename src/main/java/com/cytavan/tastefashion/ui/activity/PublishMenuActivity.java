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
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Material;
import com.cytavan.tastefashion.model.MenuInfo;
import com.cytavan.tastefashion.model.Steplist;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CameraOptionListener;
import unnamed.DeleteMenuConfirmListener;
import unnamed.DismissDialogListener2;
import unnamed.EasyDifficultyListener;
import unnamed.FetchMenuTask;
import unnamed.HardDifficultyListener;
import unnamed.ImageClickListener;
import unnamed.MediumDifficultyListener;
import unnamed.PageStatisticsHelper;
import unnamed.PickImageListener;
import unnamed.ProcedureDescClickListener;
import unnamed.PublishMenuUploadRunnable;
import unnamed.SaveMenuTask;
import unnamed.Time05To15Listener;
import unnamed.Time15To30Listener;
import unnamed.Time30To60Listener;
import unnamed.Time60PlusListener;
import unnamed.ToastUtils;
import unnamed.UploadMenuTask;

/**
 * 【发布菜谱】发布或编辑一个菜谱
 * Opened with ThumailImgUrl (a cover MenuFragment has just uploaded) or with DraftMenuID (a draft
 * picked in MenuDraftActivity, loaded by FetchMenuTask). The form holds the cover, name, story,
 * difficulty, time, ingredients, steps (image and text) and tips. "存草稿" saves the menu
 * (SaveMenuTask); "发布" saves it and then publishes it (UploadMenuTask). Publishing or deleting
 * closes the screen with result 3, which makes the draft list reload.
 */
public class PublishMenuActivity extends BaseActivity {

	/**
	 * CameraOptionListener starts the camera with 769 and PickImageListener the gallery with 770,
	 * both as literals, so these must keep those values. ProcedureDescClickListener uses 6.
	 */
	private final int requestCamera = 769,
						requestGallery = 770,
						requestCrop = 771,
						requestDesc = 6;

	/** ProcedureDescClickListener compares a step's text with this placeholder. */
	private static final String DESC_PLACEHOLDER = "填写步骤描述";
	/**
	 * Shown until a choice is made; buildMenuJson sends "" in place of either placeholder.
	 */
	private static final String DIFFICULTY_PLACEHOLDER = "选择难度";
	private static final String TIME_PLACEHOLDER = "选择时间";

	/*
	 * Views
	 */
	private MyImageView coverImage;
	private EditText nameField;
	private EditText descField;
	private EditText feelingField;
	private TextView difficultyText;
	private TextView timeText;
	private LinearLayout materialContainer;
	/** One item_step row per step; each row holds step_image and step_desc. */
	private LinearLayout stepContainer;
	/**
	 * Hidden until the menu has an id: a draft is opened, a form is filled or a save succeeds.
	 */
	private View deleteButton;

	private DisplayImageOptions imageOptions;
	/**
	 * One instance of each is shared by every step row.
	 */
	private ImageClickListener stepImageListener;
	private ProcedureDescClickListener stepDescListener;

	/*
	 * Data
	 */
	/** 0 for a menu that has not been saved yet; SaveMenuTask sets the id the server gives. */
	private int menuId;
	/** URL of the cover thumbnail, sent as mainImage. */
	private String thumbnailUrl;
	/**
	 * One map per step row, in row order: ThumailImgUrl, FineImgUrl and click_IMGNum (the row
	 * index as text). A row without an image has empty URLs.
	 */
	private List<Map<String, String>> imageMaps = new ArrayList<Map<String, String>>();
	/** True while the photo being chosen is a step image, false for the cover. */
	private boolean multiImageMode;
	/** The step row whose image is being chosen. */
	private int selectedIndex;
	/** The image slot being replaced, or -1 when the chosen image fills a new slot. */
	private int editingIndex = -1;
	/** The step row whose text is being edited in ProcedureDescActivity. */
	private int descIndex;
	/** Set while an image upload is running; PublishMenuImageTask clears it on success. */
	private boolean uploading;
	/**
	 * Set through setSaved; once true, Back returns result 3 so the draft list reloads.
	 */
	private boolean saved;
	/** Whether a successful save goes on to publish the menu. */
	private boolean publishAfterSave;

	private String photoName;
	/**
	 * Set through setPhotoPath before the camera starts; while it is null a camera result is
	 * ignored.
	 */
	private String photoPath;
	/**
	 * Where the crop writes its image; set in cropImage and read when the crop result comes back.
	 */
	private Uri cropUri;
	/**
	 * Kept so the previous decode can be recycled before the next one.
	 */
	private Bitmap uploadBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_menu);
		initViews();

		// Creates the upload folder up front; an existing folder is left as it is.
		new File(AppConfig.uploadDir).mkdirs();

		// 0 when the extra is missing; only a positive id opens a draft.
		int draftId = getIntent().getIntExtra("DraftMenuID", 0);
		if (draftId > 0) {
			// Editing a draft: the form is filled when FetchMenuTask returns.
			setTitleText("编辑菜谱");
			// Set before the fetch, so a save made before it returns sends this draft's id rather
			// than 0.
			menuId = draftId;
			deleteButton.setVisibility(View.VISIBLE);
			new FetchMenuTask(this, null).execute(draftId);
		} else {
			setTitleText("发布菜谱");
			// May be null; the cover then stays empty and saving asks for one.
			thumbnailUrl = getIntent().getStringExtra("ThumailImgUrl");
			showCover();
		}
	}

	private void initViews() {
		imageOptions = AppUtils.getImageOptions();
		coverImage = (MyImageView) findViewById(R.id.img_cover);
		nameField = (EditText) findViewById(R.id.et_title);
		descField = (EditText) findViewById(R.id.et_story);
		feelingField = (EditText) findViewById(R.id.et_feeling);
		difficultyText = (TextView) findViewById(R.id.tv_difficulty);
		timeText = (TextView) findViewById(R.id.tv_time);
		materialContainer = (LinearLayout) findViewById(R.id.linear_material);
		stepContainer = (LinearLayout) findViewById(R.id.linear_procedure);
		deleteButton = findViewById(R.id.btn_delete);
		deleteButton.setVisibility(View.GONE);

		difficultyText.setText(DIFFICULTY_PLACEHOLDER);
		timeText.setText(TIME_PLACEHOLDER);

		// Built before the addStepRow call below, which attaches them to the first row.
		stepImageListener = new ImageClickListener(this, null);
		stepDescListener = new ProcedureDescClickListener(this, null);

		// A new menu starts with one ingredient row and one step row.
		addMaterialRow(null, null);
		addStepRow(null);
	}

	@Override
	public void onClick_Event(View view) {
		super.onClick_Event(view);
		switch (view.getId()) {
		case R.id.img_cover:
			// false: the chosen image is the cover, not a step image.
			showImageChooser(this, false);
			break;
		case R.id.tv_difficulty:
			showDifficultyDialog();
			break;
		case R.id.tv_time:
			showTimeDialog();
			break;
		case R.id.tv_add_food:
			addMaterialRow(null, null);
			break;
		case R.id.tv_add_procedure:
			addStepRow(null);
			break;
		case R.id.btn_save:
			saveMenu(false);
			break;
		case R.id.btn_publish:
			saveMenu(true);
			break;
		case R.id.btn_delete:
			showDeleteDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// A saved draft changes the draft list, so the caller is told to reload it.
		if (saved) {
			// Must be set before super.onBackPressed finishes the screen.
			setResult(3);
		}
		super.onBackPressed();
	}

	/*
	 * Form rows
	 */
	private void addMaterialRow(String name, String weight) {
		// Inflated against the container without attaching, then added, so the row gets the
		// container's layout params.
		View row = LayoutInflater.from(this).inflate(R.layout.item_material, materialContainer, false);
		((EditText) row.findViewById(R.id.et_name)).setText(name == null ? "" : name);
		((EditText) row.findViewById(R.id.et_weight)).setText(weight == null ? "" : weight);
		materialContainer.addView(row);
	}

	/**
	 * Adds a step row and its image slot; step is null for an empty row.
	 */
	private void addStepRow(Steplist step) {
		// The row count is the new row's index, so rows and imageMaps stay aligned while every
		// step row is added here.
		int index = stepContainer.getChildCount();
		View row = LayoutInflater.from(this).inflate(R.layout.item_step, stepContainer, false);
		((TextView) row.findViewById(R.id.tv_step)).setText("步骤" + (index + 1));
		MyImageView image = (MyImageView) row.findViewById(R.id.step_image);
		TextView desc = (TextView) row.findViewById(R.id.step_desc);
		image.setOnClickListener(stepImageListener);
		desc.setOnClickListener(stepDescListener);

		Map<String, String> imageMap = new HashMap<String, String>();
		imageMap.put("ThumailImgUrl", "");
		imageMap.put("FineImgUrl", "");
		imageMap.put("click_IMGNum", String.valueOf(index));

		// The placeholder stays unless the step has non-blank text.
		desc.setText(DESC_PLACEHOLDER);
		if (step != null) {
			if (step.getDesc() != null && step.getDesc().trim().length() > 0) {
				desc.setText(step.getDesc().trim());
			}
			if (step.getStepImageThumnailUrl() != null && step.getStepImageThumnailUrl().length() > 0) {
				imageMap.put("ThumailImgUrl", step.getStepImageThumnailUrl());
				// A step without a full-size URL uses its thumbnail for both.
				imageMap.put("FineImgUrl", step.getStepImageUrl() == null ? step.getStepImageThumnailUrl() : step.getStepImageUrl());
				ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(step.getStepImageThumnailUrl()), image, imageOptions);
			}
		}
		stepContainer.addView(row);
		// Added right after its row so imageMaps.get(i) belongs to stepContainer.getChildAt(i).
		imageMaps.add(imageMap);
	}

	private void showCover() {
		if (thumbnailUrl != null && thumbnailUrl.length() > 0) {
			ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(thumbnailUrl), coverImage, imageOptions);
		}
	}

	/**
	 * Fills the form with a loaded draft.
	 */
	private void fillForm(MenuInfo menuInfo) {
		// An id of 0 or less keeps the id the screen was opened with.
		if (menuInfo.getMenuID() > 0) {
			menuId = menuInfo.getMenuID();
		}
		nameField.setText(menuInfo.getMenuName());
		descField.setText(menuInfo.getMenuDesc());
		feelingField.setText(menuInfo.getFeeling());
		// An empty value leaves the text already shown, the placeholder on a fresh form.
		if (menuInfo.getDiffculty() != null && menuInfo.getDiffculty().length() > 0) {
			difficultyText.setText(menuInfo.getDiffculty());
		}
		if (menuInfo.getCostTime() != null && menuInfo.getCostTime().length() > 0) {
			timeText.setText(menuInfo.getCostTime());
		}
		thumbnailUrl = menuInfo.getMainImage();
		showCover();

		// The rows initViews made are dropped first; if the draft has none, one empty row is put
		// back.
		materialContainer.removeAllViews();
		if (menuInfo.getMaterial() != null) {
			for (Material material : menuInfo.getMaterial()) {
				addMaterialRow(material.getMaterialName(), material.getWeight());
			}
		}
		if (materialContainer.getChildCount() == 0) {
			addMaterialRow(null, null);
		}

		// Rows and imageMaps are cleared together so their indexes stay aligned.
		stepContainer.removeAllViews();
		imageMaps.clear();
		if (menuInfo.getSteplist() != null) {
			for (Steplist step : menuInfo.getSteplist()) {
				addStepRow(step);
			}
		}
		if (stepContainer.getChildCount() == 0) {
			addStepRow(null);
		}
		deleteButton.setVisibility(View.VISIBLE);
	}

	/*
	 * Dialogs
	 */
	private void openImageChooser(boolean multi) {
		// A step row that already has a slot is replaced in place.
		editingIndex = (multi && selectedIndex < imageMaps.size()) ? selectedIndex : -1;
		View root = LayoutInflater.from(this).inflate(R.layout.dialog_cover, null);
		// The custom view is set after show(), as the other dialogs of the app do.
		Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(root);
		dialog.setCanceledOnTouchOutside(true);
		((TextView) root.findViewById(R.id.tv_dialog_title)).setText(multi ? "选择步骤图片" : "选择菜谱封面");
		// multi tells both listeners whether the image is for a step or for the cover.
		root.findViewById(R.id.tv_pick_from_gallery).setOnClickListener(new PickImageListener(this, dialog, multi));
		root.findViewById(R.id.tv_take_photo).setOnClickListener(new CameraOptionListener(this, dialog, multi));
	}

	private void showDifficultyDialog() {
		View root = LayoutInflater.from(this).inflate(R.layout.dialog_difficulty, null);
		Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(root);
		dialog.setCanceledOnTouchOutside(true);
		CheckBox easyBox = (CheckBox) root.findViewById(R.id.check_low);
		CheckBox mediumBox = (CheckBox) root.findViewById(R.id.check_medium);
		CheckBox hardBox = (CheckBox) root.findViewById(R.id.check_top);
		String current = difficultyText.getText().toString();
		// The box whose text matches the shown value starts checked; with the placeholder none is.
		easyBox.setChecked(current.equals("初级难度"));
		mediumBox.setChecked(current.equals("中级难度"));
		hardBox.setChecked(current.equals("高级难度"));
		easyBox.setOnClickListener(new EasyDifficultyListener(this, easyBox, mediumBox, hardBox, dialog));
		mediumBox.setOnClickListener(new MediumDifficultyListener(this, easyBox, mediumBox, hardBox, dialog));
		hardBox.setOnClickListener(new HardDifficultyListener(this, easyBox, mediumBox, hardBox, dialog));
	}

	private void showTimeDialog() {
		View root = LayoutInflater.from(this).inflate(R.layout.dialog_choose_time, null);
		Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(root);
		dialog.setCanceledOnTouchOutside(true);
		CheckBox box05to15 = (CheckBox) root.findViewById(R.id.check_15);
		CheckBox box15to30 = (CheckBox) root.findViewById(R.id.check_30);
		CheckBox box30to60 = (CheckBox) root.findViewById(R.id.check_60);
		CheckBox box60plus = (CheckBox) root.findViewById(R.id.check_120);
		String current = timeText.getText().toString();
		// For example a shown "30~60分钟" checks box30to60; the placeholder checks none.
		box05to15.setChecked(current.equals("05~15分钟"));
		box15to30.setChecked(current.equals("15~30分钟"));
		box30to60.setChecked(current.equals("30~60分钟"));
		box60plus.setChecked(current.equals("60分钟以上"));
		box05to15.setOnClickListener(new Time05To15Listener(this, box05to15, box15to30, box30to60, box60plus, dialog));
		box15to30.setOnClickListener(new Time15To30Listener(this, box05to15, box15to30, box30to60, box60plus, dialog));
		box30to60.setOnClickListener(new Time30To60Listener(this, box05to15, box15to30, box30to60, box60plus, dialog));
		box60plus.setOnClickListener(new Time60PlusListener(this, box05to15, box15to30, box30to60, box60plus, dialog));
	}

	/**
	 * Reuses the draft-delete dialog layout; confirming deletes this menu (DeleteMenuTask).
	 */
	private void showDeleteDialog() {
		// A menu never saved has no id, so no dialog is shown.
		if (menuId <= 0) {
			return;
		}
		View layout = LayoutInflater.from(this).inflate(R.layout.dialog_delete_draft, null);
		Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		TextView title = (TextView) layout.findViewById(R.id.title);
		TextView cancelBtn = (TextView) layout.findViewById(R.id.cancel_btn);
		TextView deleteBtn = (TextView) layout.findViewById(R.id.confirm_btn);
		title.setText("删除这个菜谱？");
		cancelBtn.setText("取消");
		deleteBtn.setText("确定");
		cancelBtn.setOnClickListener(new DismissDialogListener2(this, dialog));
		// menuId is passed by value, so the listener keeps the id as it is now.
		deleteBtn.setOnClickListener(new DeleteMenuConfirmListener(this, dialog, menuId));
	}

	/*
	 * Save and publish
	 */
	private void saveMenu(boolean publish) {
		// Saving sends the user's id, so without a login the login screen opens instead.
		if (AppConfig.currentUser == null) {
			launchActivity(this, LoginActivity.class);
			return;
		}
		// Blocked while an upload runs, since its URL is not in the form yet; a failed upload
		// leaves the flag set, hence the request to choose again.
		if (uploading) {
			ToastUtils.showToast(getApplicationContext(), "图片还没有上传成功，请重新选择图片");
			return;
		}
		if (AppUtils.formatText(nameField.getText().toString()).length() == 0) {
			ToastUtils.showToast(getApplicationContext(), "请填写菜谱名称");
			return;
		}
		if (thumbnailUrl == null || thumbnailUrl.length() == 0) {
			ToastUtils.showToast(getApplicationContext(), "请选择菜谱封面");
			return;
		}
		List<Map<String, Object>> steps = collectSteps();
		// A draft may have no steps; only publishing needs one.
		if (publish && steps.isEmpty()) {
			ToastUtils.showToast(getApplicationContext(), "请至少填写一个步骤");
			return;
		}
		// Read by afterSave once the save succeeds.
		publishAfterSave = publish;
		progressDialog.setMessage(publish ? "正在发布......" : "正在保存......");
		progressDialog.show();
		new SaveMenuTask(this, null).execute(buildMenuJson(steps));
	}

	/**
	 * The menu as JSON, with the property names of MenuInfo, Material and Steplist. menuID is 0
	 * for a menu not saved before. Typed text goes through AppUtils.formatText; image URLs are
	 * sent as the server's own paths (AppUtils.stripImageUrl).
	 */
	private String buildMenuJson(List<Map<String, Object>> steps) {
		Map<String, Object> menu = new LinkedHashMap<String, Object>();
		menu.put("menuID", menuId);
		// currentUser is not null here; saveMenu checked it.
		menu.put("userID", AppConfig.currentUser.getUserID());
		menu.put("menuName", AppUtils.formatText(nameField.getText().toString()));
		menu.put("menuDesc", AppUtils.formatText(descField.getText().toString()));
		menu.put("feeling", AppUtils.formatText(feelingField.getText().toString()));
		String time = timeText.getText().toString();
		// An unchosen time is sent as "", never as the placeholder text.
		menu.put("costTime", TIME_PLACEHOLDER.equals(time) ? "" : time);
		String difficulty = difficultyText.getText().toString();
		// Keep the key spelled diffculty: it is the property name MenuInfo uses.
		menu.put("diffculty", DIFFICULTY_PLACEHOLDER.equals(difficulty) ? "" : difficulty);
		menu.put("mainImage", AppUtils.stripImageUrl(thumbnailUrl));

		List<Map<String, Object>> materials = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < materialContainer.getChildCount(); i++) {
			View row = materialContainer.getChildAt(i);
			String name = AppUtils.formatText(((EditText) row.findViewById(R.id.et_name)).getText().toString());
			String weight = AppUtils.formatText(((EditText) row.findViewById(R.id.et_weight)).getText().toString());
			// Ingredients with no name are dropped even if a weight was typed; the list may end up
			// empty.
			if (name.length() > 0) {
				Map<String, Object> material = new LinkedHashMap<String, Object>();
				material.put("materialName", name);
				material.put("weight", weight);
				materials.add(material);
			}
		}
		menu.put("material", materials);
		menu.put("steplist", steps);
		return JSON.toJSONString(menu);
	}

	/**
	 * The filled step rows, numbered from 1; a row with neither text nor image is left out.
	 */
	private List<Map<String, Object>> collectSteps() {
		List<Map<String, Object>> steps = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < stepContainer.getChildCount(); i++) {
			String desc = AppUtils.formatText(((TextView) stepContainer.getChildAt(i).findViewById(R.id.step_desc)).getText().toString());
			// Placeholder text counts as no description; formatText runs first, so the compare
			// sees formatted text.
			if (DESC_PLACEHOLDER.equals(desc)) {
				desc = "";
			}
			// A row without a map counts as having no image.
			Map<String, String> imageMap = i < imageMaps.size() ? imageMaps.get(i) : null;
			String thumb = imageMap == null || imageMap.get("ThumailImgUrl") == null ? "" : imageMap.get("ThumailImgUrl");
			String fine = imageMap == null || imageMap.get("FineImgUrl") == null ? "" : imageMap.get("FineImgUrl");
			// A step with only text or only an image is kept.
			if (desc.length() == 0 && thumb.length() == 0) {
				continue;
			}
			Map<String, Object> step = new LinkedHashMap<String, Object>();
			// Numbered by kept steps, not rows: with rows 0 and 2 filled and row 1 empty, they are
			// sent as 1 and 2.
			step.put("no", steps.size() + 1);
			step.put("desc", desc);
			step.put("stepImageThumnailUrl", AppUtils.stripImageUrl(thumb));
			step.put("stepImageUrl", AppUtils.stripImageUrl(fine));
			steps.add(step);
		}
		return steps;
	}

	private void afterSave() {
		deleteButton.setVisibility(View.VISIBLE);
		if (publishAfterSave) {
			// Cleared so a later plain save does not publish.
			publishAfterSave = false;
			progressDialog.setMessage("正在发布......");
			progressDialog.show();
			// Uses the id SaveMenuTask has just set, which a new menu did not have before.
			new UploadMenuTask(this, null).execute(menuId);
		} else {
			// A plain save sets result 3 now, so the draft list reloads whenever the screen is
			// closed.
			setResult(3);
		}
	}

	/*
	 * Photos: camera or gallery, then a 4:3 crop, then the upload
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case requestGallery:
			if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
				cropImage(data.getData());
			}
			break;
		case requestCamera:
			// The camera wrote to the file CameraOptionListener named in EXTRA_OUTPUT.
			if (resultCode == Activity.RESULT_OK && photoPath != null) {
				cropImage(Uri.parse("file://" + photoPath));
			}
			break;
		case requestCrop:
			if (resultCode == Activity.RESULT_OK) {
				uploadImage(cropUri);
			}
			break;
		case requestDesc:
			// ProcedureDescActivity answers with result code 1 and the text under "desc".
			if (resultCode == 1 && data != null && descIndex < stepContainer.getChildCount()) {
				String desc = data.getStringExtra("desc");
				TextView descView = (TextView) stepContainer.getChildAt(descIndex).findViewById(R.id.step_desc);
				// An empty answer puts the placeholder back, so collectSteps treats the step as
				// having no text.
				descView.setText(desc == null || desc.length() == 0 ? DESC_PLACEHOLDER : desc);
			}
			break;
		}
	}

	/**
	 * Requests a 4:3 crop scaled to 400x300, written to a file rather than returned in the result.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 4:3 with a 400x300 output keeps the ratio, since 400/300 = 4/3.
		intent.putExtra("aspectX", 4);
		intent.putExtra("aspectY", 3);
		intent.putExtra("outputX", 400);
		intent.putExtra("outputY", 300);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("scale", true);
		// With return-data false and EXTRA_OUTPUT set, the image is read back from cropUri instead
		// of the result intent.
		intent.putExtra("return-data", false);
		// Every crop reuses the same temp.jpg, overwriting the one before.
		cropUri = Uri.fromFile(createTempImageFile());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, requestCrop);
	}

	/**
	 * The crop output: temp.jpg on external storage, or in the cache dir when none is mounted.
	 */
	private File createTempImageFile() {
		File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? Environment.getExternalStorageDirectory() : getCacheDir();
		File file = new File(dir, "temp.jpg");
		try {
			// A failed createNewFile is ignored; the file is returned anyway.
			file.createNewFile();
		} catch (IOException e) {
		}
		return file;
	}

	/**
	 * Decodes the cropped image and uploads it off the UI thread; PublishMenuImageTask then puts
	 * it in the cover or in the selected step.
	 */
	private void uploadImage(Uri uri) {
		// The previous bitmap is recycled first so repeated crops do not pile up pixel memory.
		if (uploadBitmap != null) {
			if (!uploadBitmap.isRecycled()) {
				uploadBitmap.recycle();
			}
			uploadBitmap = null;
		}
		uploadBitmap = decodeBitmapFromUri(getApplicationContext(), uri);
		// A crop that cannot be decoded sets no flag and starts no upload.
		if (uploadBitmap != null) {
			progressDialog.setMessage("正在上传......");
			progressDialog.show();
			// Set before the thread starts, so saveMenu refuses from this point on.
			uploading = true;
			new Thread(new PublishMenuUploadRunnable(this, uploadBitmap)).start();
		}
	}

	/**
	 * Returns null for a null context or uri, a missing file, or data BitmapFactory cannot decode.
	 */
	public Bitmap decodeBitmapFromUri(Context context, Uri uri) {
		Bitmap bitmap = null;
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
		PageStatisticsHelper.onPageEnd("PublishMenuActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("PublishMenuActivity");
	}

	/*
	 * Accessors for the helpers in unnamed
	 */
	public static void showMenuInfo(PublishMenuActivity activity, MenuInfo menuInfo) {
		activity.fillForm(menuInfo);
	}

	public static void showImageChooser(PublishMenuActivity activity, boolean multi) {
		activity.openImageChooser(multi);
	}

	public static void onSaveSuccess(PublishMenuActivity activity) {
		activity.afterSave();
	}

	public static boolean isMultiImageMode(PublishMenuActivity activity) {
		return activity.multiImageMode;
	}

	public static void setPickFlag(PublishMenuActivity activity, boolean multi) {
		activity.multiImageMode = multi;
	}

	public static int getEditingIndex(PublishMenuActivity activity) {
		return activity.editingIndex;
	}

	public static int getSelectedIndex(PublishMenuActivity activity) {
		return activity.selectedIndex;
	}

	public static void setImageIndex(PublishMenuActivity activity, int index) {
		activity.selectedIndex = index;
	}

	public static int getDescIndex(PublishMenuActivity activity) {
		return activity.descIndex;
	}

	public static void setDescIndex(PublishMenuActivity activity, int index) {
		activity.descIndex = index;
	}

	/**
	 * Returns the live list, not a copy; callers that change it must keep it aligned with the step
	 * rows.
	 */
	public static List<Map<String, String>> getImageMaps(PublishMenuActivity activity) {
		return activity.imageMaps;
	}

	/**
	 * Shows an uploaded step image in the step row at index.
	 */
	public static void setImageUrlAt(PublishMenuActivity activity, String url, int index) {
		if (index >= 0 && index < activity.stepContainer.getChildCount()) {
			MyImageView image = (MyImageView) activity.stepContainer.getChildAt(index).findViewById(R.id.step_image);
			ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(url), image, activity.imageOptions);
		}
	}

	public static LinearLayout getStepContainer(PublishMenuActivity activity) {
		return activity.stepContainer;
	}

	public static MyImageView getImageView(PublishMenuActivity activity) {
		return activity.coverImage;
	}

	public static DisplayImageOptions getDisplayOptions(PublishMenuActivity activity) {
		return activity.imageOptions;
	}

	/**
	 * Only stores the URL; the cover view is not touched here.
	 */
	public static void setThumbnailUrl(PublishMenuActivity activity, String url) {
		activity.thumbnailUrl = url;
	}

	public static void setUploadFlag(PublishMenuActivity activity, boolean uploading) {
		activity.uploading = uploading;
	}

	public static void setSaved(PublishMenuActivity activity, boolean saved) {
		activity.saved = saved;
	}

	/**
	 * Later saves and the delete dialog use this id.
	 */
	public static void setMenuId(PublishMenuActivity activity, int menuId) {
		activity.menuId = menuId;
	}

	public static String getPhotoName(PublishMenuActivity activity) {
		return activity.photoName;
	}

	public static void setPhotoName(PublishMenuActivity activity, String name) {
		activity.photoName = name;
	}

	public static void setPhotoPath(PublishMenuActivity activity, String path) {
		activity.photoPath = path;
	}

	public static TextView getDifficultyText(PublishMenuActivity activity) {
		return activity.difficultyText;
	}

	public static TextView getTimeText(PublishMenuActivity activity) {
		return activity.timeText;
	}
}
