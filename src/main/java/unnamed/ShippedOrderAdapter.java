/*
 * Supplies list rows for shipped orders in WaitGetOrderFragment. Each row is freshly inflated,
 * labelled as shipped with a confirm-receipt button, and given listeners bound to its position.
 * Those listeners read orders through this adapter at click time. The row's nested product list
 * uses ShippedOrderProductAdapter, and tapping any product opens the detail screen for the whole
 * order.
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

class ShippedOrderAdapter extends BaseAdapter {
		/**
		 * Read directly by the row listeners and replaced by setOrders. getCount reads its size,
		 * so it must not be null.
		 */
		List<Order> orders;

		private LayoutInflater inflater;

		public ShippedOrderAdapter(WaitGetOrderFragment fragment, List orders,
				LayoutInflater inflater) {
			super();
			this.fragment = fragment;
			this.orders = orders;
			this.inflater = inflater;
		}

		/**
		 * Replaces the list reference and triggers a redraw. Passing the list already held still
		 * refreshes the rows.
		 */
		final void setOrders(List<Order> orders) {
			this.orders = orders;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return orders.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The id is just the position, so ids do not stay with an order when the list changes.
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			inflater.inflate(R.layout.list_item_order, null);
			View v = inflater.inflate(R.layout.list_item_order, null);
			TextView tvStatus = (TextView) v.findViewById(R.id.tv_status);
			TextView tvTip = (TextView) v.findViewById(R.id.tv_tip);
			Button btnConfirm = (Button) v.findViewById(R.id.btn_confirm);
			Button btnCancel = (Button) v.findViewById(R.id.btn_cancel);
			Button btnPay = (Button) v.findViewById(R.id.btn_pay);
			View vLine = v.findViewById(R.id.v_line);
			NoScrollListView lvOrder = (NoScrollListView) v
					.findViewById(R.id.lv_order);
			// Only the first row shows the top divider line.
			if (position == 0) {
				vLine.setVisibility(View.VISIBLE);
			} else {
				vLine.setVisibility(View.GONE);
			}
			tvTip.setVisibility(View.VISIBLE);
			// Shipped rows hide the cancel button, and the tip view becomes the link to logistics.
			btnCancel.setVisibility(View.GONE);
			tvStatus.setText("卖家已发货");
			btnConfirm.setText("确认收货");
			btnConfirm.setOnClickListener(new ConfirmReceiptClickListener2(this, position));
			tvTip.setOnClickListener(new LogisticsClickListener4(this, position));
			// A null order or a null product list leaves the nested list with no adapter and no
			// item click handler.
			if (orders.get(position) == null
					|| orders.get(position).getOrderList() == null) {

			} else {
				List<OrderProduct> proudcts = orders.get(position).getOrderList();
				lvOrder.setAdapter(new ShippedOrderProductAdapter(fragment, proudcts,
						inflater));
				// The item listener uses the outer row position, so every product in the nested
				// list opens the same order.
				lvOrder.setOnItemClickListener(new ShippedOrderItemClickListener(this, position));
			}
			return v;
		}

		final WaitGetOrderFragment fragment;
	}
