/*
 * Searches questions on a worker thread and merges the result into one of two views on the
 * activity. In list mode page 1 replaces the question list and later pages append to it. A single
 * null entry stands for "nothing found", which QuestionAdapter draws as a not-found row. In home
 * mode each result becomes one more section of the home items. Both paths end by stopping the
 * pull-to-refresh indicator. The page number is read from the activity, so it must be set before
 * execute.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.model.QuestionList;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

import java.util.List;

public class LoadQuestionsTask extends AsyncTask<String, Integer, QuestionList> {
    final ProductSearchActivity activity;

    private LoadQuestionsTask(ProductSearchActivity activity) {
        this.activity = activity;
    }

    // the second argument is not used
    public LoadQuestionsTask(ProductSearchActivity activity, LoadQuestionsTask ignored) {
        this(activity);
    }

    @Override
    protected com.cytavan.tastefashion.model.QuestionList doInBackground(String... params) {
        return loadQuestions(params);
    }

    private com.cytavan.tastefashion.model.QuestionList loadQuestions(String[] params) {
        // A missing current user is sent as user id 0; the search text is the first parameter,
        // followed by the fixed argument 8 and the activity's current page.
        int userId = AppConfig.currentUser == null ? 0 : AppConfig.currentUser.getUserID();
        return ServiceFactory.getInstance().getQuestionService().searchQuestion(userId, AppConfig.guid,
                AppConfig.address, params[0], 8, ProductSearchActivity.getPage(activity));
    }

    @Override
    protected void onPostExecute(com.cytavan.tastefashion.model.QuestionList result) {
        super.onPostExecute(result);
        if (!ProductSearchActivity.isHomeMode(activity)) {
            if (null != result && null != result.getQlist()) {
                // Page 1 clears the list and leaves problem mode, so a new search replaces the old
                // results. For example, page 1 with 8 results gives 8 entries, and page 2 with 5
                // more gives 13.
                if (ProductSearchActivity.getPage(activity) == 1) {
                    ProductSearchActivity.setProblemMode(activity, false);
                    ProductSearchActivity.getQuestions(activity).clear();
                }
                ProductSearchActivity.getQuestions(activity).addAll(result.getQlist());
                QuestionAdapter adapter = ProductSearchActivity.getQuestionAdapter(activity);
                List<Question> questions = ProductSearchActivity.getQuestions(activity);
                adapter.setQuestions(questions);
            }
            // An empty or failed page 1 leaves a list of exactly one null, so the adapter's count
            // is 1 and it shows the not-found row; an empty later page leaves the list unchanged.
            if ((result == null || result.getQlist() == null || result.getQlist().size() == 0)
                    && ProductSearchActivity.getPage(activity) == 1) {
                ProductSearchActivity.getQuestions(activity).clear();
                ProductSearchActivity.setProblemMode(activity, true);
                ProductSearchActivity.getQuestions(activity).add(null);
                QuestionAdapter adapter = ProductSearchActivity.getQuestionAdapter(activity);
                List<Question> questions = ProductSearchActivity.getQuestions(activity);
                adapter.setQuestions(questions);
            }
        } else {
            ProductSearchActivity.setChefMode(activity, false);
            // Home mode adds exactly one element per call: the question list, or null when nothing
            // came back. Section order therefore follows the order of completed calls.
            if (result == null || result.getQlist() == null || result.getQlist().size() == 0) {
                ProductSearchActivity.setProblemMode(activity, true);
                ProductSearchActivity.getHomeItems(activity).add(null);
            } else {
                ProductSearchActivity.getHomeItems(activity).add(result.getQlist());
            }
            ProductSearchActivity.getHomeAdapter(activity).setSections(ProductSearchActivity.getHomeItems(activity));
        }
        // This line runs on every path, including failures, so the refresh spinner is stopped
        // either way.
        ProductSearchActivity.getRefreshListView(activity).onRefreshComplete();
    }
}
