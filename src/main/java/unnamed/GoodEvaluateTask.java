/*
 * Loads one page of product evaluations in the background. It merges the page into the good list,
 * adapter, tab label and pull-to-refresh list that EvaluateListActivity exposes through static
 * accessors.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ProductEvaluateList;
import com.cytavan.tastefashion.ui.activity.EvaluateListActivity;

public class GoodEvaluateTask extends
		AsyncTask<String, Void, ProductEvaluateList> {

	final EvaluateListActivity activity;

	private GoodEvaluateTask(EvaluateListActivity context) {
		this.activity = context;
	}

	/**
	 * The second argument is never read; it only selects this public constructor.
	 */
	public GoodEvaluateTask(EvaluateListActivity context, GoodEvaluateTask ignored) {
		this(context);
	}

	@Override
	protected ProductEvaluateList doInBackground(String... params) {
		// Requests 8 evaluations for the activity's current good page, with params[0] as the last
		// argument, so execute needs at least one string.
		return ServiceFactory.getInstance().getProductService().getProductEvaluateList(
				EvaluateListActivity.getProductId(activity), 8,
				EvaluateListActivity.getGoodPage(activity), params[0]);
	}

	@Override
	protected void onPostExecute(ProductEvaluateList result) {
		super.onPostExecute(result);

		if (result != null && result.getData() != null) {
			// Page 1 clears the list so a refresh starts fresh; later pages append. For example, 8
			// items and then 3 more give 11 rows.
			if (EvaluateListActivity.getGoodPage(activity) == 1) {
				EvaluateListActivity.getGoodList(activity).clear();
			}
			EvaluateListActivity.getGoodList(activity).addAll(result.getData());
			EvaluateListActivity.getGoodAdapter(activity).setData(
					EvaluateListActivity.getGoodList(activity));
			EvaluateListActivity
					.getGoodRadio(activity).setText(
							"好评（" + String.valueOf(result.getCommentCount())
									+ "）");
		}
		// Called on every outcome, including a null result, so the pull-to-refresh spinner never
		// stays running.
		EvaluateListActivity.getGoodListView(activity).onRefreshComplete();
	}
}
