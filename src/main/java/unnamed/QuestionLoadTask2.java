/*
 * Fetches one question by id in the background and hands it to the activity to bind on the main
 * thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;

public class QuestionLoadTask2 extends AsyncTask<Integer, Void, Question> {
    final ProblemDetailActivity activity;

    public QuestionLoadTask2(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first id is used. A logged-out user is sent as user id 0.
     */
    protected Question fetchQuestion(Integer... id) {
        int userId = 0;
        if (AppConfig.currentUser != null) {
            userId = AppConfig.currentUser.getUserID();
        }
        return ServiceFactory.getInstance().getQuestionService()
                .getQuestion(userId,
                        id[0]);
    }

    /**
     * A null question binds nothing, leaving the screen as it was.
     */
    protected void showQuestion(Question questionData) {
        super.onPostExecute(questionData);
        if (questionData != null) {
            ProblemDetailActivity.bindQuestionFrom(activity, questionData);
        }
    }

    @Override
    protected Question doInBackground(Integer... urls) {
        return fetchQuestion(urls);
    }

    @Override
    protected void onPostExecute(Question result) {
        showQuestion(result);
    }
}
