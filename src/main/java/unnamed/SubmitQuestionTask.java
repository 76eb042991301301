/*
 * Submits a question for the current user in the background, then updates the questioning
 * activity. doInBackground sends the first argument and the user id to the question service. When
 * the status is "ok", onPostExecute dismisses the progress dialog, sets result 3 and finishes. For
 * any other non-null status it toasts that status and makes the submit button focusable again.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.QuestioningActivity;

public class SubmitQuestionTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {

    private SubmitQuestionTask(final QuestioningActivity activity) {
		this.activity = activity;
	}

    /**
     * Public constructor whose second argument is ignored; it delegates to the private one.
     */
    public SubmitQuestionTask(final QuestioningActivity activity, SubmitQuestionTask ignored) {
		this(activity);
	}

	protected com.cytavan.tastefashion.model.Status submitQuestion(String... args) {
        // AppConfig.currentUser must be set before execute, or this background call fails.
        return ServiceFactory.getInstance().getQuestionService().submitQuestion(AppConfig.currentUser.getUserID(), args[0]);
    }

    protected void onQuestionSubmitted(com.cytavan.tastefashion.model.Status data) {
        super.onPostExecute(data);
        // A null status leaves the progress dialog showing and the button unchanged.
        if (data != null) {
        	if(data.getStatus().equals("ok")){
        		activity.progressDialog.dismiss();
        		activity.setResult(3);
        		activity.finish();
        		activity.overridePendingTransition(R.anim.fade_out,R.anim.hold);
        	}else{
        		activity.progressDialog.dismiss();
        		ToastUtils.showToast(activity.getApplicationContext(), data.getStatus());
        		QuestioningActivity.getSubmitButton(activity).setFocusable(true);
        		QuestioningActivity.getSubmitButton(activity).setFocusableInTouchMode(true);
        	}
        }
    }
    
	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
        return submitQuestion(params);
	}
    
	@Override
	protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
		onQuestionSubmitted(result);
	}
	
    final QuestioningActivity activity;
}
