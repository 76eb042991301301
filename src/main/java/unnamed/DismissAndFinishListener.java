/*
 * Clicking the button closes the dialog and then the pay-car screen. overridePendingTransition
 * runs right after finish() so the exit uses the left-in/right-out animations instead of the
 * default transition.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;

/**
 * 处理提示窗口按钮的点击：消除窗口并结束Activity
 * 
 */
public class DismissAndFinishListener implements View.OnClickListener {
	final PayCarActivity activity;
	private final Dialog dialog;

	public DismissAndFinishListener(final PayCarActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {
		// The dialog is dismissed before the activity finishes, so it is not left attached to a
		// closing window.
		dialog.dismiss();
		activity.finish();
		activity.overridePendingTransition(R.anim.in_from_left,
				R.anim.out_of_right);
	}
}
