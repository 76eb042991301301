/*
 * Rate-limits the remind-seller toast with a timestamp saved under the preference key tixing: a
 * reminder is accepted the first time or after more than three whole minutes, and each accepted
 * one stores the current time.
 */
package unnamed;

import android.view.View;

class RemindSellerClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	
	RemindSellerClickListener(OrderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String currentTime = AppUtils.getPreference(adapter.fragment.getActivity(),"tixing");
		if (currentTime.equals("") ) {
			ToastUtils.showToast(adapter.fragment.getActivity(), "\u63d0\u9192\u5356\u5bb6\u6210\u529f");
			AppUtils.putPreference(adapter.fragment.getActivity(), "tixing", System.currentTimeMillis()+"");
		} else {
			// 距上次提醒的分钟数
			int time =(int)((System.currentTimeMillis() - Long.valueOf(AppUtils.getPreference(adapter.fragment.getActivity(),"tixing")))/60000);
			
			// time is truncated to whole minutes: after 3 min 59 s it is 3 and the reminder is
			// refused; from 4 minutes it is 4 and accepted.
			if (time > 3) {
				ToastUtils.showToast(adapter.fragment.getActivity(), "\u63d0\u9192\u5356\u5bb6\u6210\u529f");
				AppUtils.putPreference(adapter.fragment.getActivity(), "tixing", System.currentTimeMillis()+"");
			} else {
				ToastUtils.showToast(adapter.fragment.getActivity(), "\u63d0\u9192\u592a\u9891\u7e41\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u63d0\u9192\u5356\u5bb6");
			}
		}
	}

}
