/*
 * Click handler that first dismisses the dialog it was built with, then shows
 * EvaluateOrderActivity's loading dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;

public class DismissAndShowDialogListener implements View.OnClickListener {

	final EvaluateOrderActivity activity;
	private final Dialog dialog;

	public DismissAndShowDialogListener(EvaluateOrderActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
		EvaluateOrderActivity.getLoadingDialog(activity).show();
	}
}
