/*
 * Builds one card per order for the awaiting-shipment list: a status label, a remind button and a
 * nested non-scrolling product list whose taps open that order's details. The fragment owns the
 * order list and refreshes it through setOrders.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.model.OrderProduct;

import java.util.List;

class WaitSendOrderAdapter extends BaseAdapter {

	List<Order> orders;
	private LayoutInflater inflater;
	final WaitSendOrderFragment owner;

	/**
	 * orders is kept by reference; the list task later changes this same list in place and passes
	 * it back to setOrders.
	 */
	public WaitSendOrderAdapter(WaitSendOrderFragment owner, List orders, LayoutInflater inflater) {
		this.owner = owner;
		this.orders = orders;
		this.inflater = inflater;
	}

	/**
	 * Replaces the list reference and asks the attached list view to redraw every row.
	 */
	final void setOrders(List<Order> orders) {
		this.orders = orders;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null; rows read orders directly by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		inflater.inflate(R.layout.layout_wait_pay_item, null);
		View v = inflater.inflate(R.layout.layout_wait_pay_item, null);
		TextView tv_order_status = (TextView) v.findViewById(R.id.tv_order_status);
		TextView tv_order_hint = (TextView) v.findViewById(R.id.tv_order_hint);
		Button btn_righting = (Button) v.findViewById(R.id.btn_righting);
		Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
		Button btn_confirm = (Button) v.findViewById(R.id.btn_confirm);
		View header = v.findViewById(R.id.header);
		NoScrollListView listview = (NoScrollListView) v.findViewById(R.id.listview);

		// Only the first card shows the header view.
		if (position == 0) {
			header.setVisibility(View.VISIBLE);
		} else {
			header.setVisibility(View.GONE);
		}

		// INVISIBLE keeps the hint's space in the layout, while GONE removes the cancel button
		// entirely.
		tv_order_hint.setVisibility(View.INVISIBLE);
		btn_cancel.setVisibility(View.GONE);

		tv_order_status.setText("卖家未发货");
		btn_righting.setText("提醒发货");
		// Every card gets its own listener, but all share one stored timestamp, so the reminder
		// limit spans all orders.
		btn_righting.setOnClickListener(new RemindSellerClickListener2(WaitSendOrderAdapter.this));

		// Orders with no product list get no nested adapter or click listener, leaving the inner
		// list empty.
		if (orders.get(position) != null && orders.get(position).getOrderList() != null) {
			List<OrderProduct> products = orders.get(position).getOrderList();
			listview.setAdapter(new WaitSendProductAdapter(owner, products, inflater));
			// position is captured here so a tap on any product opens this card's order.
			listview.setOnItemClickListener(new OrderItemClickListener(WaitSendOrderAdapter.this, position));
		}

		return v;
	}

}
