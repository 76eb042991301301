/*
 * After closing the dialog, action type 1 starts UpdateOrderStatusTask and type 3 starts
 * ConfirmOrderTask, each with the order code; any other type only closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 确认对话框的确认按钮点击事件
 * 按操作类型执行对应的订单任务
 * */
class OrderActionClickListener2 implements View.OnClickListener {

	final OrderListFragment fragment;
	
	private final int actionType;
	
	private final String orderCode;
	
	private final Dialog dialog;
	
	OrderActionClickListener2(OrderListFragment fragment, Dialog dialog, int actionType, String orderCode) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.actionType = actionType;
		this.orderCode = orderCode;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		switch (actionType) {
			case 1:{
				new UpdateOrderStatusTask(fragment).execute(orderCode);
				break;
			}
			case 3:{
				new ConfirmOrderTask(fragment).execute(orderCode);
				break;
			}
			default:
				break;
		}
	}
}
