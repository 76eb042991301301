/*
 * Handles the confirm button of an order-action dialog. It dismisses the dialog and, depending on
 * type, starts either order cancellation or receipt confirmation.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class OrderActionClickListener implements View.OnClickListener {
	
	final OrderDetailActivity activity;
	private final Dialog dialog;
	private final int type;
	private final String orderNum;
	
	public OrderActionClickListener(
            final OrderDetailActivity activity,
            final Dialog dialog,
            final int type,
            final String orderNum) {
		this.activity = activity;

		this.dialog = dialog;
		this.type = type;
		this.orderNum = orderNum;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// Type 1 cancels using the order number given to the constructor. Type 3 confirms receipt
		// using the activity's own order code. Any other type only dismisses the dialog.
		switch (type) {
		case 1:
			new CancelOrderTask(activity).execute(orderNum);
			break;
		case 3:
			new ConfirmReceiptTask(activity).execute(OrderDetailActivity.getOrderCode(activity));
			break;
		}
	}
}
