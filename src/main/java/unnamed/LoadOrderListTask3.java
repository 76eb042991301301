/*
 * Loads one page of orders for WaitGetOrderFragment in the background and merges it into the
 * fragment's list on the main thread. The page number is read from fragment.pageIndex when the
 * task runs, so callers must set pageIndex before execute. Page 1 replaces the list and later
 * pages append to it. The integer argument is forwarded to the order service, and 8 orders are
 * requested per page.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.OrderList;

class LoadOrderListTask3 extends AsyncTask<Integer, Void, OrderList> {

		@Override
		protected OrderList doInBackground(Integer... params) {
			return requestOrderList(params);
		}

		@Override
		protected void onPostExecute(OrderList orderList) {
			handleOrderListResult(orderList);
		}

		private OrderList requestOrderList(Integer... params) {
			OrderList orderList = null;
			// The user check runs on the background thread; with no user the service is skipped
			// and -3 is returned.
			if (AppConfig.currentUser == null) {
				orderList = new OrderList();
				orderList.setErrorCode(-3);
			} else {
				// The arguments are user ID, params[0], page size 8 and fragment.pageIndex. For
				// example, with pageIndex 3 the call carries 3 as the page argument.
				orderList = ServiceFactory.getInstance().getOrderService()
						.getOrderList(
								AppConfig.currentUser.getUserID(),
								params[0],
								8,
								fragment.pageIndex,
								AppConfig.maxImageCount,
								AppConfig.address,
								AppConfig.deviceToken);
			}
			return orderList;
		}

		private void handleOrderListResult(OrderList orderList) {
			super.onPostExecute(orderList);
			if (orderList != null) {
				if (orderList.getErrorCode() == 1) {
					// ConfirmReceiptTask2 sets pageIndex to 1 before running this task, so old
					// rows are cleared before the fresh page is added. Any later page keeps
					// earlier rows and appends.
					if (fragment.pageIndex == 1) {
						fragment.orders.clear();
					}
					fragment.orders.addAll(orderList.getOrderList());
					// Passes the fragment's own list back to its adapter so the rows are redrawn.
					fragment.adapter.setOrders(fragment.orders);
				} else if (orderList.getErrorCode() == -2) {
					AppUtils.handleSessionExpired(fragment.getActivity());
				} else if (orderList.getErrorCode() == -1) {
					ToastUtils.showToast(fragment.getActivity(), orderList.getStatus());
				} else if (orderList.getErrorCode() == -3) {
					AppUtils.handleSessionExpired(fragment.getActivity());
				}
			}
			// Ends the pull-to-refresh spinner for every result, errors and null included.
			fragment.listView.onRefreshComplete();
		}

		final WaitGetOrderFragment fragment;

		LoadOrderListTask3(WaitGetOrderFragment orderlistfragment1) {
			super();
			fragment = orderlistfragment1;
		}
}
