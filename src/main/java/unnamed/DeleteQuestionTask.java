/*
 * Deletes a question on the server for the current user. On success it finishes the detail
 * activity with result code 5 and returns the question's ID in the "QuestionID" extra, using the
 * close animation.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class DeleteQuestionTask extends AsyncTask<Integer, Void, com.cytavan.tastefashion.model.Status> {
    
    final ProblemDetailActivity activity;

    DeleteQuestionTask(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
        // params[0] is the question ID. AppConfig.currentUser must be non-null.
        return ServiceFactory.getInstance().getQuestionService().deleteQuestion
                (params[0], AppConfig.currentUser.getUserID());
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
        super.onPostExecute(status);

        // Error code 1 means success. On a null result or any other code the activity stays open
        // and nothing is shown.
        if (status != null && status.getErrorCode() == 1) {
            Intent intent = new Intent();
            intent.putExtra("QuestionID", ProblemDetailActivity.getQuestionId(activity));
            activity.setResult(5, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_close_enter,
                R.anim.activity_close_exit);
        }
    }
}
