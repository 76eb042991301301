/*
 * Loads one page of product evaluations in the background. It merges the page into the medium
 * list, adapter, tab label and pull-to-refresh list that EvaluateListActivity exposes through
 * static accessors.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ProductEvaluateList;
import com.cytavan.tastefashion.ui.activity.EvaluateListActivity;

public class MediumEvaluateTask extends
		AsyncTask<String, Void, ProductEvaluateList> {

	final EvaluateListActivity activity;

	private MediumEvaluateTask(EvaluateListActivity context) {
		this.activity = context;
	}

	/**
	 * The second argument is never read; it only selects this public constructor.
	 */
	public MediumEvaluateTask(EvaluateListActivity context, MediumEvaluateTask ignored) {
		this(context);
	}

	@Override
	protected ProductEvaluateList doInBackground(String... params) {
		// Requests 8 evaluations for the activity's current medium page and passes params[0] last,
		// so execute needs at least one string.
		return ServiceFactory.getInstance().getProductService().getProductEvaluateList(
				EvaluateListActivity.getProductId(activity), 8,
				EvaluateListActivity.getMediumPage(activity), params[0]);
	}

	@Override
	protected void onPostExecute(ProductEvaluateList result) {
		super.onPostExecute(result);

		if (result != null && result.getData() != null) {
			// Page 1 clears the list so a refresh replaces earlier rows; later pages append. For
			// example, 8 items and then 2 more give 10 rows.
			if (EvaluateListActivity.getMediumPage(activity) == 1) {
				EvaluateListActivity.getMediumList(activity).clear();
			}
			EvaluateListActivity.getMediumList(activity).addAll(result.getData());
			EvaluateListActivity.getMediumAdapter(activity).setData(
					EvaluateListActivity.getMediumList(activity));
			EvaluateListActivity
					.getMediumRadio(activity)
					.setText(
							"中评（" + String.valueOf(result.getCommentCount())
									+ "）");
		}
		// Runs whether or not data arrived, so the refresh indicator is always released.
		EvaluateListActivity.getMediumListView(activity).onRefreshComplete();
	}
}
