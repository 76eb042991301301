/*
 * Uploads one image for the menu-publishing screen in the background, then records the returned
 * URLs on the activity. doInBackground sends the first execute argument to the menu service.
 * onPostExecute dismisses the progress dialog. For a non-null result in multi-image mode it stores
 * a map of thumbnail URL, fine URL and selected index; in single mode it shows the thumbnail
 * directly. After either path it clears the activity's upload flag.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.MenuImage;
import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class PublishMenuImageTask extends AsyncTask<String, Void, MenuImage> {
	PublishMenuImageTask(final PublishMenuActivity activity) {
		this.activity = activity;
	}

	protected MenuImage uploadImage(String... args) {
		// Calling execute with no arguments makes args[0] throw ArrayIndexOutOfBoundsException.
		return ServiceFactory.getInstance().getMenuService().uploadImage(args[0], "ddd.jpg", 0x522);
	}

	protected void onImageUploaded(MenuImage data) {
		super.onPostExecute(data);
		activity.progressDialog.dismiss();
		// A null result only dismisses the dialog and leaves the upload flag unchanged.
		if (data != null) {
			if (PublishMenuActivity.isMultiImageMode(activity)) {
				// With an editing index of -1, the new map is appended to the list.
				if (PublishMenuActivity.getEditingIndex(activity) == -1) {
					PublishMenuActivity.setImageUrlAt(activity, data.getThumailImgUrl(), PublishMenuActivity.getSelectedIndex(activity));
					Map imageMap = new HashMap();
					imageMap.put("ThumailImgUrl", data.getThumailImgUrl());
					imageMap.put("FineImgUrl", data.getFineImgUrl());
					// click_IMGNum holds the selected index as text, for example 2 becomes "2".
					imageMap.put("click_IMGNum", new StringBuilder(String.valueOf(PublishMenuActivity.getSelectedIndex(activity))).toString());
					PublishMenuActivity.getImageMaps(activity).add(imageMap);
				} else if (PublishMenuActivity.getSelectedIndex(activity) < PublishMenuActivity.getImageMaps(activity).size()) {
					PublishMenuActivity.setImageUrlAt(activity, data.getThumailImgUrl(), PublishMenuActivity.getSelectedIndex(activity));
					Map imageMap = new HashMap();
					imageMap.put("ThumailImgUrl", data.getThumailImgUrl());
					imageMap.put("FineImgUrl", data.getFineImgUrl());
					imageMap.put("click_IMGNum", new StringBuilder(String.valueOf(PublishMenuActivity.getSelectedIndex(activity))).toString());
					PublishMenuActivity.getImageMaps(activity).set(PublishMenuActivity.getSelectedIndex(activity), imageMap);
				} else {
					PublishMenuActivity.setImageUrlAt(activity, data.getThumailImgUrl(), PublishMenuActivity.getSelectedIndex(activity));
					Map imageMap = new HashMap();
					imageMap.put("ThumailImgUrl", data.getThumailImgUrl());
					imageMap.put("FineImgUrl", data.getFineImgUrl());
					imageMap.put("click_IMGNum", new StringBuilder(String.valueOf(PublishMenuActivity.getSelectedIndex(activity))).toString());
					PublishMenuActivity.getImageMaps(activity).add(imageMap);
				}
			} else {
				ImageLoader.getInstance().displayImage(AppUtils.buildImageUrl(data.getThumailImgUrl()), PublishMenuActivity.getImageView(activity), PublishMenuActivity.getDisplayOptions(activity));
				PublishMenuActivity.setThumbnailUrl(activity, data.getThumailImgUrl());
			}
			PublishMenuActivity.setUploadFlag(activity, false);
		}
	}

	@Override
	protected MenuImage doInBackground(String... args) {
		return uploadImage(args);
	}

	@Override
	protected void onPostExecute(MenuImage result) {
		onImageUploaded(result);
	}

	final PublishMenuActivity activity;
}
