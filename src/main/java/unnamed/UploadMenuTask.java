/*
 * Publishes a menu by id for the current user on a worker thread, then always dismisses the
 * activity's progress dialog. On error code 1 it shows an uploaded toast, returns result code 3
 * and closes the activity with the left slide animation. On any other outcome the user stays on
 * the screen with no message.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class UploadMenuTask extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {

    final PublishMenuActivity activity;

    private UploadMenuTask(PublishMenuActivity activity) {
        this.activity = activity;
    }

    // the second argument is not used
    public UploadMenuTask(PublishMenuActivity activity, UploadMenuTask ignored) {
        this(activity);
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... id_menu) {
        return uploadMenu(id_menu);
    }

    private com.cytavan.tastefashion.model.Status uploadMenu(Integer[] id_menu) {
        // AppConfig.currentUser must be set before execute; only the first id passed to execute is
        // used.
        int userId = AppConfig.currentUser.getUserID();
        return ServiceFactory.getInstance().getMenuService().publishMenuInfo(userId, id_menu[0]);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);
        activity.progressDialog.dismiss();
        if (status != null && status.getErrorCode() == 1) {
            ToastUtils.showToast(activity.getApplicationContext(), "上传成功~");
            activity.setResult(3);
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
        }
    }
}
