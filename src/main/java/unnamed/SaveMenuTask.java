/*
 * Submits the menu form data, passed as one string, on a worker thread. On success it shows a
 * saved toast, marks the activity as saved, stores the menu id returned by the server and calls
 * the activity's save callback. The progress dialog is dismissed on every outcome, so it must
 * already be showing before execute.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class SaveMenuTask extends AsyncTask<String, Integer, com.cytavan.tastefashion.model.Status> {

    final PublishMenuActivity activity;

    private SaveMenuTask(PublishMenuActivity activity) {
        this.activity = activity;
    }

    // the second argument is not used
    public SaveMenuTask(PublishMenuActivity activity, SaveMenuTask ignored) {
        this(activity);
    }


    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        return saveMenu(params);
    }

    private com.cytavan.tastefashion.model.Status saveMenu(String[] params) {
        return ServiceFactory.getInstance().getMenuService().submitMenuData(params[0]);
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);
        activity.progressDialog.dismiss();
        if (status != null && status.getErrorCode() == 1) {
            ToastUtils.showToast(activity.getApplicationContext(), "保存成功~");
            PublishMenuActivity.setSaved(activity, true);
            // The server's status field must be a decimal integer string; for example, "42" sets
            // menu id 42, and anything else makes Integer.valueOf throw NumberFormatException.
            PublishMenuActivity.setMenuId(activity, Integer.valueOf(status.getStatus()));
            PublishMenuActivity.onSaveSuccess(activity);
        }
    }
}
