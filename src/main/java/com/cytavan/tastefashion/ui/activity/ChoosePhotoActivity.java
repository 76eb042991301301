/*
 * Lets the user pick photos from a folder on external storage and returns their paths to the
 * caller. initViews restores an earlier selection from the "imgBundle" extra and starts
 * ImageFolderScanner on a background thread. Code outside the class uses the static setters,
 * scanPhotos and showFolderPopup to fill in currentDir, folders and the limit and to refresh the
 * grid. Picking a folder in the popup calls onFolderSelected, which lists its images into a new
 * grid adapter. Done returns selectedPaths with result code 2 under the keys read on start, while
 * back returns code 8 with no data.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ImageFloder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ChoosePhotoHandler;
import unnamed.FolderPopupWindow;
import unnamed.FolderSelectionListener;
import unnamed.ImageFileFilter;
import unnamed.ImageFileFilterSecond;
import unnamed.ImageFolderScanner;
import unnamed.PageStatisticsHelper;
import unnamed.PhotoGridAdapter;
import unnamed.RestoreWindowAlphaListener;
import unnamed.ToastUtils;

/*****
 * 选择一组图片，含有如下几个功能 
 * 1、按钮显示已添加图片数目 
 * 2、选择图片之后，会将数据返回
 */
public class ChoosePhotoActivity extends  BaseActivity implements FolderSelectionListener{
	
 
	private GridView photoGrid;
	private Button doneButton ;
	private LinearLayout selectorBar;
	private TextView folderNameView;
	/**
	 * Set only through setSelectLimit; the done button label uses a fixed 4.
	 */
	private int selectLimit; 				
	private File currentDir;				
	private List<String> photoNames;   
	private PhotoGridAdapter photoAdapter;
	private FolderPopupWindow folderPopup;
	/**
	 * Can be replaced wholesale through setSelectedSet.
	 */
	private HashSet<String> selectedSet = new HashSet<String>();
	public int pickedCount = 0; 
	private List<ImageFloder> folders = new ArrayList<ImageFloder>();  
	private int folderIndex = 0;
	/**
	 * Full paths in pick order, seeded from the intent and returned on done.
	 */
	public List<String> selectedPaths = new LinkedList<String>(); 
	
	  
	/**
	 * Bound to this activity and reachable from other code through getHandler.
	 */
	private Handler handler = new ChoosePhotoHandler(this);
	
	  
	/**
	 * With no directory it only shows a toast and leaves the grid as it was. Otherwise it lists
	 * the images accepted by ImageFileFilter, reverses their order and builds a new adapter;
	 * reversing works on the fixed-size list from Arrays.asList because it only swaps elements.
	 */
	private void scanPhotos() {
		if (currentDir == null) {
			Toast.makeText(getApplicationContext(), "擦，一张图片没扫描到", Toast.LENGTH_SHORT).show();
		} else {
			photoNames = Arrays.asList(currentDir.list(new ImageFileFilter(this)));
			Collections.reverse(photoNames);
			photoAdapter = new PhotoGridAdapter(this, getApplicationContext(),
					photoNames, R.layout.photo_item, currentDir.getAbsolutePath());
			photoGrid.setAdapter(photoAdapter);
		}
	}
	/** 选择文件夹弹出 */
	private void showFolderPopup() {
		// Full width, with a height of 70% of AppConfig.screenWidth, so 1080 gives 756 pixels. The
		// tv_caregory click opens it only after this has run.
		folderPopup = new FolderPopupWindow(WindowManager.LayoutParams.FILL_PARENT,
				(int) (AppConfig.screenWidth * 0.7), folders,
				LayoutInflater.from(getApplicationContext()).inflate(R.layout.folder_selection, null));
		folderPopup.setOnDismissListener(new RestoreWindowAlphaListener(this));
		folderPopup.setFolderListener(this); // 设置监听事件,负责切换 ImageFloder
	}
	private void initViews() {
		// Stays visible until onFolderSelected dismisses it.
		progressDialog.setMessage("玩命的加载图片...");
		progressDialog.show();
		photoGrid = (GridView) findViewById(R.id.gv_photo);
		doneButton = (Button) findViewById(R.id.btn_done);
		selectorBar = (LinearLayout) findViewById(R.id.ll_bar_folder_choose);
		folderNameView = (TextView) findViewById(R.id.tv_caregory);
		
		Bundle bundle = this.getIntent().getBundleExtra("imgBundle");
		if(bundle != null){ 
			@SuppressWarnings("unchecked")
			List<String> oldPaths = (List<String>)bundle.getSerializable("imagePath");
			if(oldPaths != null){
				selectedPaths.addAll(oldPaths);
			}
		}
		// Both branches print the count, so two restored paths give "完成(2/4)".
		if(selectedPaths.size() == 0){
			doneButton.setText("完成(0/4)");
		}else{
			doneButton.setText("完成("+selectedPaths.size()+"/4)");
		}
		scanExternalStorage();
	}
	
	public static Handler getHandler(ChoosePhotoActivity chooseActivity){
		return chooseActivity.handler;
	}
	/***
	 * 扫描外部存储，获取图片
	 * */
	private void scanExternalStorage() { 
		   // Without mounted storage the scan is skipped after a toast.
		   if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
	            return;
	        }
		  progressDialog.setMessage("正在玩命的加载图片~");
		  // The folder scan runs off the UI thread.
		  new Thread(new ImageFolderScanner(this)).start(); 
	}  
	@Override
	public void onFolderSelected(ImageFloder floder) {
		 currentDir= new File(floder.getDir());
		  
		 // Uses ImageFileFilterSecond, not the filter used in scanPhotos.
		 photoNames = Arrays.asList(currentDir.list(new ImageFileFilterSecond(this)));
		 progressDialog.dismiss();
		 Collections.reverse(photoNames);
		 photoAdapter = new PhotoGridAdapter(this, getApplicationContext(),
				 photoNames, R.layout.photo_item, currentDir.getAbsolutePath());
		 photoGrid.setAdapter(photoAdapter);
		 folderNameView.setText(floder.getName());
		 folderPopup.dismiss(); 
	} 
	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.tv_caregory:
			// Opens only when folders were found and the popup exists, and dims the window to 0.3
			// alpha while it shows.
			if (folders.size() != 0) {
				if (folderPopup == null)
					return; 
				folderPopup.setAnimationStyle(R.style.AnimBottom);
				folderPopup.showAsDropDown(selectorBar, 0, 0); 
				WindowManager.LayoutParams params = getWindow().getAttributes();
		            params.alpha = 0.3f;
			       getWindow().setAttributes(params);
			} 
			break;
		case R.id.tx_left_back_img:
			// Result code 8 carries no data.
			setResult(8);
			finish();
			overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
			break; 
			
		case R.id.btn_done:
			 // At least one photo is required before returning.
			 if(selectedPaths.size() == 0){
				 ToastUtils.showToast(this, "请先选择图片~");
				 return ;
			 }
			 Intent intent = new Intent();
			 Bundle bundle = new Bundle();
			 // The cast holds because selectedPaths is a LinkedList, which is Serializable; the
			 // keys match those read in initViews.
			 bundle.putSerializable("imagePath", (Serializable) selectedPaths);
			 intent.putExtra("imgBundle", bundle);
	         this.setResult(2, intent);
	         this.finish();
	         overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
			break;
		default:
			break;
		}
	}
	 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_photo);
		setTitleText("");
		initViews();
	}
	public static void scanPhotos(ChoosePhotoActivity chooseActivity) {
		chooseActivity.scanPhotos();
	}
	/**Method for setting the class field  */
	public static void  setSelectLimit(ChoosePhotoActivity chooseActivity, int limit) {
		chooseActivity.selectLimit = limit;
	}
	public static void setCurrentDir(ChoosePhotoActivity chooseActivity, File file) {
		chooseActivity.currentDir = file;
	}
	public static void setSelectedSet(ChoosePhotoActivity chooseActivity, HashSet selectList) {
		chooseActivity.selectedSet = selectList;
	}
	public static void showFolderPopup(ChoosePhotoActivity choosePhotoActivity) {
		choosePhotoActivity.showFolderPopup();
	}
	public static Button getDoneButton(ChoosePhotoActivity chooseActivity) {
		return chooseActivity.doneButton;
	}
	public static HashSet getSelectedSet(ChoosePhotoActivity choosePhotoActivity) {
		return choosePhotoActivity.selectedSet;
	}
	public static List getFolders(ChoosePhotoActivity choosePhotoActivity) {
		return choosePhotoActivity.folders;
	}
	public static int getSelectLimit(ChoosePhotoActivity activity) {
		return activity.selectLimit;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		PageStatisticsHelper.onPageEnd("ChoosePhotoActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("ChoosePhotoActivity");
	}
	
	
}
