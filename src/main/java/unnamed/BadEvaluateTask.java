/*
 * Loads one page of product evaluations in the background. It merges the page into the bad list,
 * adapter, tab label and pull-to-refresh list, all reached through EvaluateListActivity's static
 * accessors.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.ProductEvaluateList;
import com.cytavan.tastefashion.ui.activity.EvaluateListActivity;

public class BadEvaluateTask extends
		AsyncTask<String, Void, ProductEvaluateList> {

	final EvaluateListActivity activity;

	private BadEvaluateTask(EvaluateListActivity context) {
		this.activity = context;
	}

	/**
	 * The second argument is never read; it only sets this public constructor apart from the
	 * private one.
	 */
	public BadEvaluateTask(EvaluateListActivity context, BadEvaluateTask ignored) {
		this(context);
	}

	@Override
	protected ProductEvaluateList doInBackground(String... params) {
		// Requests 8 evaluations for the activity's current bad page and forwards params[0] as the
		// last argument, so execute needs at least one string.
		return ServiceFactory.getInstance().getProductService().getProductEvaluateList(
				EvaluateListActivity.getProductId(activity), 8,
				EvaluateListActivity.getBadPage(activity), params[0]);
	}

	@Override
	protected void onPostExecute(ProductEvaluateList result) {
		super.onPostExecute(result);

		if (result != null && result.getData() != null) {
			// On page 1 the list is cleared first, so a refresh replaces the old rows. For
			// example, page 1 with 8 items gives 8 rows, and then page 2 with 5 items gives 13.
			if (EvaluateListActivity.getBadPage(activity) == 1) {
				EvaluateListActivity.getBadList(activity).clear();
			}
			EvaluateListActivity.getBadList(activity).addAll(result.getData());
			EvaluateListActivity.getBadAdapter(activity).setData(
					EvaluateListActivity.getBadList(activity));
			EvaluateListActivity
					.getBadRadio(activity)
					.setText(
							"差评（" + String.valueOf(result.getCommentCount())
									+ "）");
		}
		// Runs even when the result or its data is null, so the refresh indicator stops after a
		// failed load too.
		EvaluateListActivity.getBadListView(activity).onRefreshComplete();
	}
}
