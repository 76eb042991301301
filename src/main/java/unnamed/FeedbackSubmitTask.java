/*
 * Sends user feedback in the background. Status code 1 closes the screen with a slide-back
 * animation, and -3 opens the login screen. A null result or any other code leaves the screen as
 * it is.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.FeedbackActivity;

public class FeedbackSubmitTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {

    final FeedbackActivity activity;

    private FeedbackSubmitTask(FeedbackActivity context) {
        this.activity = context;
    }

    public FeedbackSubmitTask(FeedbackActivity context, FeedbackSubmitTask ignored) {
        this(context);
    }

    @Override
    protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        com.cytavan.tastefashion.model.Status status;
        // With no user, no request is made; a local Status with code -3 marks the not-logged-in
        // case.
        if (AppConfig.currentUser != null) {
            // params[0] is sent with the user id and AppConfig's maxImageCount, address and guid
            // values.
            status = ServiceFactory
                    .getInstance()
                    .getUserService()
                    .userFeedback(AppConfig.currentUser.getUserID(),
                            params[0], AppConfig.maxImageCount,
                            AppConfig.address, AppConfig.guid);
        } else {
            status = new com.cytavan.tastefashion.model.Status();
            status.setErrorCode(-3);
        }
        return status;
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
        super.onPostExecute(result);
        if (result != null) {
            switch (result.getErrorCode()) {
                case 1:
                    activity.finish();
                    // Must follow finish so the slide-back animations replace the default exit
                    // transition.
                    activity.overridePendingTransition(
                            R.anim.activity_slide_back_in,
                            R.anim.activity_slide_back_out);
                    break;
                case -3:
                    AppUtils.toLogin(activity);
                    break;
            }
        }
    }
}
