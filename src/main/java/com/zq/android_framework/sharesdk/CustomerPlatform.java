package com.zq.android_framework.sharesdk;

import android.view.View;

/**
 * An extra entry of the share sheet that is not a ShareSDK platform (e.g. "二维码"): its logo
 * (a drawable name), its label, and what happens when it is tapped.
 */
public class CustomerPlatform {

	private String customerLogo;
	private String customerName;
	private View.OnClickListener customerListener;

	public CustomerPlatform() {
	}

	public String getCustomerLogo() {
		return customerLogo;
	}

	/** Name of the drawable shown as the entry's logo, e.g. "logo_code". */
	public void setCustomerLogo(String customerLogo) {
		this.customerLogo = customerLogo;
	}

	public String getCustomerName() {
		return customerName;
	}

	/**
	 * Shown as the entry's label in the share sheet.
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public View.OnClickListener getCustomerListener() {
		return customerListener;
	}

	/**
	 * ShareTo calls it with a new, unattached View tagged with customerName, not with a view from
	 * the sheet.
	 */
	public void setCustomerListener(View.OnClickListener customerListener) {
		this.customerListener = customerListener;
	}
}
