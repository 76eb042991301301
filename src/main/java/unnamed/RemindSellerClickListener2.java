/*
 * Limits how often the remind-seller button succeeds, using a millisecond timestamp stored under
 * the preference key tixing.
 */
package unnamed;

import android.view.View;

class RemindSellerClickListener2 implements View.OnClickListener {

	final WaitSendOrderAdapter owner;

	RemindSellerClickListener2(WaitSendOrderAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		String tixing = AppUtils.getPreference(owner.owner.getActivity(), "tixing");
		// With an empty stored value the press succeeds and stores the current time.
		if (tixing.equals("")) {
			ToastUtils.showToast(owner.owner.getActivity(), "提醒卖家成功");
			AppUtils.savePreference(owner.owner.getActivity(), "tixing", System.currentTimeMillis() + "");
		} else {
			// minutes since the last reminder
			int sen = (int) ((System.currentTimeMillis() - Long.valueOf(AppUtils.getPreference(owner.owner.getActivity(), "tixing"))) / (1000 * 60));

			// Minutes are truncated, so a press succeeds only 4 or more whole minutes after the
			// last success; 3 min 59 s gives sen 3 and is refused. A refused press leaves the
			// stored time unchanged.
			if (sen > 3) {
				ToastUtils.showToast(owner.owner.getActivity(), "提醒卖家成功");
				AppUtils.savePreference(owner.owner.getActivity(), "tixing", System.currentTimeMillis() + "");
			} else {
				ToastUtils.showToast(owner.owner.getActivity(), "提醒太频繁了，请稍后再提醒卖家");
			}
		}
	}

}
