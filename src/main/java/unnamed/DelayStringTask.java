/*
 * Sleeps about one second on a worker thread, then on the UI thread tells the activity's
 * pull-to-refresh list to stop its refresh indicator.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

public class DelayStringTask extends AsyncTask<Integer, Integer, String> {
    final ProductSearchActivity activity;

    private DelayStringTask(ProductSearchActivity activity) {
        this.activity = activity;
    }

    // the second argument is not used
    public DelayStringTask(ProductSearchActivity activity, DelayStringTask ignored) {
        this(activity);
    }

    @Override
    protected String doInBackground(Integer... params) {
        return waitOneSecond(params);
    }

    private String waitOneSecond(Integer[] params) {
        try {
            // An interrupt only prints the stack trace; the task still returns "ok", and the
            // refresh still completes.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "ok";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // onPostExecute runs on the UI thread, which is where the list view may be touched.
        ProductSearchActivity.getRefreshListView(activity).onRefreshComplete();
    }
}
