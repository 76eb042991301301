/*
 * Confirms receipt of an order in the background through confirmOrderApproach. If the server
 * replies "ok", it returns the activity's module as the result and closes the order-detail screen
 * with a slide-out animation.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class ConfirmReceiptTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {
	
	final OrderDetailActivity activity;
	
	ConfirmReceiptTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(final String... orderNums) {
		return confirmReceipt(orderNums);
	}
	
	protected com.cytavan.tastefashion.model.Status confirmReceipt(final String... orderNums) {
		// Only orderNums[0] is sent; calling execute with no argument fails with an index error.
		return ServiceFactory.getInstance().getProductService().confirmOrderApproach(orderNums[0]);
	}
	
	@Override
	protected void onPostExecute(final com.cytavan.tastefashion.model.Status status) {
		onReceiptResult(status);
	}

	protected void onReceiptResult(final com.cytavan.tastefashion.model.Status status) {
		super.onPostExecute(status);
		// A null status, or any reply other than "ok", leaves the screen open and shows no
		// message.
		if (status != null) {
			if (status.getStatus().equals("ok")) {
				activity.setResult(OrderDetailActivity.getModule(activity));
				activity.finish();
				activity.overridePendingTransition(R.anim.in_from_left,
						R.anim.out_of_right);
			}
		}
	}

}
