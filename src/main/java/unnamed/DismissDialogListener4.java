/*
 * Click handler that only dismisses the dialog passed to its constructor, so each instance acts on
 * exactly one dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;

public class DismissDialogListener4 implements View.OnClickListener {

	final EvaluateOrderActivity activity;
	private final Dialog dialog;

	public DismissDialogListener4(EvaluateOrderActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
