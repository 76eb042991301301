/*
 * Uploads a show's JSON in the background, then reports the outcome on the picture-sending
 * activity. On a non-null status, onPostExecute dismisses the progress dialog. Error code 1 counts
 * as success: it toasts, sets result 2 and finishes. Any other code, or a null status, toasts
 * failure.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.SendPictureActivity;

public class SubmitShowTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {
	SubmitShowTask(final SendPictureActivity activity) {
		this.activity = activity;
	}

	protected com.cytavan.tastefashion.model.Status submitShow(String... args) {
		// The <= check passes when the index equals the list size, which is the state
		// UploadPictureTask reaches after its last image.
		if (SendPictureActivity.getSelectedIndex(activity) <= SendPictureActivity.getImagePaths(activity).size()) {
			return ServiceFactory.getInstance().getShowService().uploadShowInfo(args[0]);
		} else {
			return null;
		}
	}

	protected void onShowSubmitted(com.cytavan.tastefashion.model.Status data) {
		super.onPostExecute(data);
		if (data != null) {
			activity.progressDialog.dismiss();
			if (data.getErrorCode() == 1) {
				ToastUtils.showToast(activity, "上传成功");
				activity.setResult(2);
				activity.finish();
				activity.overridePendingTransition(R.anim.fade_out, R.anim.hold);
			} else {
				ToastUtils.showToast(activity, "上传失败");
			}

		} else {
			ToastUtils.showToast(activity, "上传失败");
		}
	}

	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(String... args) {
		return submitShow(args);
	}

	@Override
	protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
		onShowSubmitted(result);
	}

	final SendPictureActivity activity;
}
