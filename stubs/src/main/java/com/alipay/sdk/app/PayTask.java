// Stand-in for the Alipay mobile payment SDK, which no registry serves: billing is not reachable, so every payment comes back cancelled.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * pay answers in the SDK's result format, resultStatus={..};memo={..};result={..}. The answer is
 * 6001 (cancelled by the user) unless a test has called answerPaidForTests(true), which makes it
 * 9000 (paid).
 */
public class PayTask {

	private static boolean answerPaid;

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** For tests only: whether later payments are answered as paid. */
	public static void answerPaidForTests(boolean paid) {
		answerPaid = paid;
	}

	/** Pays for the signed order string; blocks in the real SDK, so it is called off the main thread. */
	public String pay(String orderInfo) {
		Log.i("PayTask", "pay requested from " + activity.getClass().getSimpleName() + ": " + orderInfo);
		// Answers at once; the real pay blocks until the user finishes paying.
		if (answerPaid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
