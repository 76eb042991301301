package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

/**
 * Waits about one second off the main thread, then tells the refresh list view to finish via onRefreshComplete().
 */
public class DelayTask extends AsyncTask<Integer, Integer, Integer> {
    final ProductSearchActivity activity;

    private DelayTask(ProductSearchActivity activity) {
        this.activity = activity;
    }

    // the second argument is not used
    public DelayTask(ProductSearchActivity activity, DelayTask ignored) {
        this(activity);
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        waitOneSecond(params);
        return 1;
    }

    private Integer waitOneSecond(Integer[] params) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        ProductSearchActivity.getRefreshListView(activity).onRefreshComplete();
    }
}
