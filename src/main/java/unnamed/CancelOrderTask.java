/*
 * Cancels an order on a background thread, then on the UI thread closes the order-detail screen if
 * the server answers "ok". Only the first order number passed to execute is sent.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class CancelOrderTask extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {
	
	final OrderDetailActivity activity;

	CancelOrderTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(final String... orderNums) {
		return cancelOrder(orderNums);
	}
	
	protected com.cytavan.tastefashion.model.Status cancelOrder(final String... orderNums) {
		// orderNums[0] requires at least one argument to execute; calling it with none fails with
		// an index error in the background.
		return ServiceFactory.getInstance().getProductService().cancelOrder(orderNums[0]);
	}
	
	@Override
	protected void onPostExecute(final com.cytavan.tastefashion.model.Status status) {
		onCancelResult(status);
	}

	protected void onCancelResult(final com.cytavan.tastefashion.model.Status status) {
		super.onPostExecute(status);
		// A null status is treated as a failed request and shows the "cancel order failed" toast;
		// a non-null status other than "ok" is ignored without feedback.
		if (status != null) {
			if (status.getStatus().equals("ok")) {
				// setResult is called before finish(), because a result set after finishing is not
				// delivered to the caller.
				activity.setResult(OrderDetailActivity.getModule(activity));
				activity.finish();
				activity.overridePendingTransition(R.anim.in_from_left,
						R.anim.out_of_right);
			}
		} else {
			ToastUtils.showToast(activity.getApplicationContext(), "取消订单失败~");
		}
	}

}
