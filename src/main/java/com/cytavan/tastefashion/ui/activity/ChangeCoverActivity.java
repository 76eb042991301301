/*
 * Lets the user pick a gallery image or take a photo, crops it to 2:1 and uploads the result as
 * the cover. onClick_Event starts the picker or camera; onActivityResult passes the returned image
 * to cropImage, which sends the crop to a temp file whose Uri is kept in photoUri. When the crop
 * returns, uploadCover decodes that file into coverBitmap, shows the progress dialog and starts
 * UploadCoverRunnable on a new thread, which can read the bitmap through getCoverBitmap.
 * photoFilePath carries the camera file from the click to its result, and photoUri carries the
 * crop output from cropImage to the crop result.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.cytavan.tastefashion.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

import unnamed.AppConfig;
import unnamed.PageStatisticsHelper;
import unnamed.UploadCoverRunnable;

public class ChangeCoverActivity extends BaseActivity{


	/*
	 * Data
	 */
	private Bitmap coverBitmap;
	private String photoFileName;
	private String photoFilePath;
	
	Uri photoUri;
	
	/**
	 * Distinct codes tell the three results apart; they are final with constant initializers,
	 * which lets onActivityResult use them as case labels.
	 */
	private final int	requestCodeCapture = 0x301,
							requestCodePick = 0x302,
							requestCodeCrop = 0x303;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_choose);
		setTitleText("更换相册封面");
	}
	

	@Override
	public void onClick_Event(View view) {
		super.onClick_Event(view);
		switch(view.getId()) {
		case R.id.pickFromLocalBtn:
			
			Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
			pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(pickIntent, requestCodePick);
			
			break;
		case R.id.takePhotoBtn:
			
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			
			// The current time in milliseconds names the file, so each capture gets a fresh file
			// in AppConfig.uploadDir.
			photoFileName = new Date().getTime() + ".jpg";
			photoFilePath = AppConfig.uploadDir + "/" + photoFileName;
			
			// The camera writes the full image to this file; onActivityResult rebuilds the same
			// path from photoFilePath.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.uploadDir, photoFileName)));
			cameraIntent.putExtra("file_Path", AppConfig.uploadDir + "/" + photoFileName);
			
			
			startActivityForResult(cameraIntent, requestCodeCapture);
			break;
		}
		
	}
	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		case requestCodeCapture:
			
			// The image is read from the file given in EXTRA_OUTPUT, whether or not the camera
			// returns data.
			if(resultCode == Activity.RESULT_OK){
				
				cropImage(Uri.parse("file://" + photoFilePath));
				
			}
			
			break;
		case requestCodePick:
			
			// data is checked because a pick can return without an Intent, and getData would then
			// throw.
			if(resultCode == Activity.RESULT_OK && data != null){
				
				cropImage(data.getData());
			}
			
			break;
			
		case requestCodeCrop:
			
			if(resultCode == Activity.RESULT_OK) {
				// photoUri was set by prepareOutputUri inside cropImage; it is null when external
				// storage was not mounted, and then decoding yields null and no upload starts.
				uploadCover(photoUri);
			}
			break;
		}
	}
	/*
	 * Getters and Setters
	 */
	public Bitmap getCoverBitmap() {
		return coverBitmap;
	}
	
	private void uploadCover(Uri uri) {
		// The previous cover is recycled before the next is decoded, releasing its pixel memory;
		// the upload starts only if decoding yields a bitmap.
		if(coverBitmap != null) {
			if(!coverBitmap.isRecycled()) {
				coverBitmap.recycle();
			}
			coverBitmap = null;
		}
		coverBitmap = decodeBitmapFromUri(getApplicationContext(), uri);
		if(coverBitmap != null) {
			
			progressDialog.setMessage("正在上传......");
			progressDialog.show();
			
			new Thread(new UploadCoverRunnable(this)).start();
		}
	}
	
	private Uri prepareOutputUri(){
		File tempFile = createTempImageFile();
		// Null when no temp file could be made, so cropImage then passes a null EXTRA_OUTPUT.
		photoUri = tempFile != null ? Uri.fromFile(tempFile) : null;
		return photoUri;
	}
	private File createTempImageFile(){
		File tempFile = null;
		if(isSdCardMounted()){
			// Every crop reuses the same temp.jpg and overwrites the last one; createNewFile
			// leaves an existing file alone and an IOException is ignored, so the File is returned
			// either way.
			tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
			try{
				tempFile.createNewFile();
			}catch (IOException e){
			}
		}
		return tempFile;
	}
	
	private boolean isSdCardMounted(){
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
 	
	public Bitmap decodeBitmapFromUri(Context context, Uri uri){
		Bitmap bitmap = null;
		if(context != null && uri != null){
			try{
				// Yields null when the Uri cannot be opened or the stream does not decode to an
				// image.
				bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
			}catch (FileNotFoundException e){
				e.printStackTrace();
			}
		}
		return bitmap;
	}
	
	public void cropImage(Uri source){
		
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(source, "image/*");
		cropIntent.putExtra("crop", "true");
		// Aspect 2:1 with output width screenWidth and height half of it; for a width of 720 the
		// crop is 720 by 360. With return-data false the result is read back from the EXTRA_OUTPUT
		// file, not from the Intent.
		cropIntent.putExtra("aspectX", 2);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", (int) AppConfig.screenWidth);
		cropIntent.putExtra("outputY", (int) (AppConfig.screenWidth / 2.0F));
		cropIntent.putExtra("noFaceDetection", true);
		cropIntent.putExtra("scale", true);
		cropIntent.putExtra("return-data", false);
		cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, prepareOutputUri());
		cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(cropIntent, requestCodeCrop);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Ends the named page started in onResume, after BaseActivity's own onPause report.
		PageStatisticsHelper.onPageEnd("ChangeCoverActivity");
	}


	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("ChangeCoverActivity");//统计页面
	}
}
