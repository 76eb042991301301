/*
 * Uploads the picture-sending screen's images one at a time, then submits the whole show. Each
 * task uploads one encoded image and appends a ShowImage with its stripped URLs and 1-based
 * sequence. It then advances the shared selected index and asks the activity to upload the next
 * path. Once the index reaches the path count, it builds a Showinfo from the collected images, the
 * comment and the current user, serialises it to JSON and hands it to SubmitShowTask.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.model.ShowImage;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.ui.activity.SendPictureActivity;

import java.util.ArrayList;
import java.util.List;

public class UploadPictureTask extends AsyncTask<String, Void, MenuImage> {
	UploadPictureTask(final SendPictureActivity activity) {
		this.activity = activity;
	}

	protected MenuImage uploadPhoto(String... args) {
		// The index check ends the chain once every path has been handled; the task then yields
		// null.
		if (SendPictureActivity.getSelectedIndex(activity) < SendPictureActivity.getImagePaths(activity).size()) {
			return ServiceFactory.getInstance().getShowService().uploadShowImage(args[0], "e.jpg");
		} else {
			return null;
		}
	}

	protected void onPhotoUploaded(MenuImage data) {
		super.onPostExecute(data);
		// A null result stops the chain without submitting and leaves the dialog showing.
		if (data != null) {
			// Example: index 0 with 3 paths shows 上传（1/3）...
			activity.progressDialog.setMessage("上传（" + (SendPictureActivity.getSelectedIndex(activity) + 1) + "/" + SendPictureActivity.getImagePaths(activity).size() + "）...");
			ShowImage showImage = new ShowImage();
			showImage.setSeq(SendPictureActivity.getSelectedIndex(activity) + 1);
			showImage.setImgURL(AppUtils.stripImageHost(data.getFineImgUrl()));
			showImage.setSImageUrl(AppUtils.stripImageHost(data.getThumailImgUrl()));
			SendPictureActivity.getShowImages(activity).add(showImage);
			// The index must advance before the next upload starts, since the next task reads it
			// in doInBackground.
			SendPictureActivity.setSelectedIndex(activity, SendPictureActivity.getSelectedIndex(activity) + 1);
			if (SendPictureActivity.getSelectedIndex(activity) < SendPictureActivity.getImagePaths(activity).size()) {
				activity.uploadImage((String) SendPictureActivity.getImagePaths(activity).get(SendPictureActivity.getSelectedIndex(activity)));
			}

			// Example: with 3 paths, the third upload moves the index to 3, no further upload
			// starts and the show is submitted.
			if (SendPictureActivity.getSelectedIndex(activity) == SendPictureActivity.getImagePaths(activity).size()) {
				Showinfo showInfo = new Showinfo();
				showInfo.setImgList(SendPictureActivity.getShowImages(activity));
				showInfo.setComment(AppUtils.encodeText(SendPictureActivity.getContentEdit(activity).getText().toString().trim()));
				showInfo.setUserID(AppConfig.currentUser.getUserID());
				showInfo.setShowID(-1);
				showInfo.setNickName(AppConfig.currentUser.getUserNickName());
				List<Class> clazzList = new ArrayList();
				clazzList.add(Showinfo.class);
				// Reflection failures while serialising are only logged, and then no show is
				// submitted.
				try {
					String json = AppUtils.toJsonString(showInfo, clazzList);
					new SubmitShowTask(activity).execute(json);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}

				activity.progressDialog.setMessage("晒图正在上传");
			}
		}
	}

	@Override
	protected MenuImage doInBackground(String... args) {
		return uploadPhoto(args);
	}

	@Override
	protected void onPostExecute(MenuImage result) {
		onPhotoUploaded(result);
	}

	final SendPictureActivity activity;
}
