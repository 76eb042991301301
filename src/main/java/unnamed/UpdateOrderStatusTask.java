/*
 * Sends one order code to the order service's cancelOrder off the main thread and acts on the
 * returned Status on the main thread. Without a logged-in user it builds a Status with code -3
 * locally instead of calling the service. Code 1 reloads page 1 of the list, -2 and -3 open login,
 * and -1 shows the server's status text.
 */
package unnamed;

import android.os.AsyncTask;

class UpdateOrderStatusTask extends AsyncTask<String, Integer, com.cytavan.tastefashion.model.Status> {

	final OrderListFragment fragment;
	
	UpdateOrderStatusTask(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	protected com.cytavan.tastefashion.model.Status updateOrderStatus(String... params) {
		com.cytavan.tastefashion.model.Status rs;
		if(AppConfig.currentUser==null){
			// 未登录
			rs=new com.cytavan.tastefashion.model.Status();
			rs.setErrorCode(-3);
		}else{
			// Only params[0] is read; the other arguments come from AppConfig.
			rs = ServiceFactory.getInstance().getOrderService().cancelOrder(params[0], AppConfig.currentUser.getUserID(), AppConfig.maxImageCount, AppConfig.address, AppConfig.deviceToken);
		}
		return rs;
	}

	protected void handleStatusResult(com.cytavan.tastefashion.model.Status result) {
		super.onPostExecute(result);
		if(result != null) {
			// Error codes other than 1, -1, -2 and -3 end here with no feedback.
			if(result.getErrorCode() == 1){
				//刷新订单列表
				fragment.pageNumber = 1;
				new LoadOrderListTask(fragment).execute(Integer.valueOf(100));
			}else if(result.getErrorCode() == -2){
				AppUtils.goToLogin(fragment.getActivity());
			}else if(result.getErrorCode() == -1){
				ToastUtils.showToast(fragment.getActivity(), result.getStatus());
	       }else if (result.getErrorCode() == -3) {
	    	   AppUtils.goToLogin(fragment.getActivity());
			}
		}  else {
			ToastUtils.showToast(fragment.getActivity(), "");
		}
	}
	
	@Override
	protected com.cytavan.tastefashion.model.Status doInBackground(String... params) {
		return updateOrderStatus(params);
	}
	
	@Override
	protected void onPostExecute(com.cytavan.tastefashion.model.Status result) {
		handleStatusResult(result);
	}
}
