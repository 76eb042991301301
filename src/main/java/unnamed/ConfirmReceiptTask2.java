/*
 * Confirms receipt of one order on a background thread and reacts on the main thread. On success
 * it resets paging and reloads the list through LoadOrderListTask3. Error codes lead to the
 * session-expired handler or a toast. With no current user the order service is not called; a
 * local Status with code -3 is returned instead, which the handler treats like -2.
 */
package unnamed;

import android.os.AsyncTask;

class ConfirmReceiptTask2 extends AsyncTask<String, Void, com.cytavan.tastefashion.model.Status> {
		@Override
		protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
			return requestConfirmReceipt(params);
		}

		@Override
		protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
			handleReceiptResult(result);
		}

		private com.cytavan.tastefashion.model.Status requestConfirmReceipt(String... params) {
			com.cytavan.tastefashion.model.Status status = null;
			// Without a user there is no user ID to send, so the request is skipped and -3 is
			// returned directly.
			if (AppConfig.currentUser == null) {
				status = new com.cytavan.tastefashion.model.Status();
				status.setErrorCode(-3);
			} else {
				status = ServiceFactory.getInstance().getOrderService()
						.confirmReceipt(
								params[0],
								AppConfig.currentUser.getUserID(),
								AppConfig.maxImageCount,
								AppConfig.address,
								AppConfig.deviceToken);
			}
			return status;
		}

		private void handleReceiptResult(com.cytavan.tastefashion.model.Status status) {
			super.onPostExecute(status);
			if (status != null) {
				if (status.getErrorCode() == 1) {
					// Reset to page 1 so the reload replaces the list, because LoadOrderListTask3
					// clears fragment.orders only when pageIndex is 1. The argument 3 is forwarded
					// to getOrderList as its second parameter.
					fragment.pageIndex = 1;
					new LoadOrderListTask3(fragment).execute(3);
				} else if (status.getErrorCode() == -2) {
					AppUtils.handleSessionExpired(fragment.getActivity());
				} else if (status.getErrorCode() == -1) {
					ToastUtils.showToast(fragment.getActivity(), status.getStatus());
				} else if (status.getErrorCode() == -3) {
					AppUtils.handleSessionExpired(fragment.getActivity());
				}
			} else {
				ToastUtils.showToast(fragment.getActivity(), "取消订单失败~");
			}
		}

		final WaitGetOrderFragment fragment;

		ConfirmReceiptTask2(WaitGetOrderFragment orderlistfragment1) {
			super();
			fragment = orderlistfragment1;
		}
}
