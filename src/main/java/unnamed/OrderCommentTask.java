/*
 * Loads evaluation entries for the current user and an integer argument in the background. It
 * appends them to EvaluateOrderActivity's list and then asks the activity to show the whole list.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.EvaluateList;
import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;

public class OrderCommentTask extends
        AsyncTask<Integer, Integer, EvaluateList> {

    final EvaluateOrderActivity activity;

    private OrderCommentTask(EvaluateOrderActivity context) {
        this.activity = context;
    }

    public OrderCommentTask(EvaluateOrderActivity context, OrderCommentTask ignored) {
        this(context);
    }

    @Override
    protected EvaluateList doInBackground(Integer... params) {
        // AppConfig.currentUser must be set before execute, because its user id is read without a
        // null check.
        return ServiceFactory
                .getInstance()
                .getProductService()
                .getProductEvaluates(AppConfig.currentUser.getUserID(),
                        params[0]);
    }

    @Override
    protected void onPostExecute(EvaluateList result) {
        super.onPostExecute(result);
        if (result != null && result.getOrderCommentList() != null) {
            // Appends without clearing, so a second run keeps the first run's entries and adds the
            // new ones after them.
            EvaluateOrderActivity.getOrderEvaluates(activity).addAll(
                    result.getOrderCommentList());
            EvaluateOrderActivity.showEvaluates(activity, EvaluateOrderActivity.getOrderEvaluates(activity));
        }
    }
}
