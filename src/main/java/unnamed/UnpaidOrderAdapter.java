/*
 * Supplies rows for unpaid orders in WaitPayOrderFragment. Each freshly inflated row is labelled
 * unpaid; its btn_confirm view acts as the pay button and btn_cancel as cancel. Each button gets a
 * listener bound to the row position, and those listeners call back into the fragment to open the
 * pay or cancel dialog. The nested product list uses UnpaidOrderProductAdapter with an item
 * listener that opens the order detail.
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

class UnpaidOrderAdapter extends BaseAdapter {
		List<Order> orders;

		private LayoutInflater inflater;

		public UnpaidOrderAdapter(WaitPayOrderFragment fragment, List orders,
				LayoutInflater inflater) {
			super();
			this.fragment = fragment;
			this.orders = orders;
			this.inflater = inflater;
		}
		
		/**
		 * Replaces the list reference and redraws. The fragment passes its own list here, so one
		 * list object is shared by both.
		 */
		final void setOrders(List<Order> orders){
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
			// The id is the position itself, so it changes when rows shift.
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			inflater.inflate(R.layout.list_item_order, null);
			View v = inflater.inflate(R.layout.list_item_order, null);
			TextView tvStatus = (TextView) v.findViewById(R.id.tv_status);
			TextView tvTip = (TextView) v.findViewById(R.id.tv_tip);
			// Here btn_confirm becomes the pay button and btn_pay is held as btnConfirm. The view
			// IDs, not the variable names, decide which button does what.
			Button btnPay = (Button) v.findViewById(R.id.btn_confirm);
			Button btnCancel = (Button) v.findViewById(R.id.btn_cancel);
			Button btnConfirm = (Button) v.findViewById(R.id.btn_pay);
			View vLine = v.findViewById(R.id.v_line);
			NoScrollListView lvOrder = (NoScrollListView) v.findViewById(R.id.lv_order);
			if (position == 0) {
				vLine.setVisibility(View.VISIBLE);
			} else {
				vLine.setVisibility(View.GONE);
			}

			// A null order or a null product list leaves the nested list with no adapter or item
			// listener. The buttons below are still wired.
			if (orders.get(position) == null
					|| orders.get(position).getOrderList() == null) {

			} else {
				List<OrderProduct> proudcts = orders.get(position)
						.getOrderList();
				lvOrder.setAdapter(new UnpaidOrderProductAdapter(fragment, proudcts, inflater));
				lvOrder.setOnItemClickListener(new UnpaidItemClickListener(this, position));
			}
			// INVISIBLE keeps the tip's space in the layout, unlike GONE.
			tvTip.setVisibility(View.INVISIBLE);
			tvStatus.setText("未付款");
			btnPay.setText("去付款");
			btnPay.setOnClickListener(new PayOrderClickListener(this, position));
			btnCancel.setOnClickListener(new CancelOrderClickListener2(this, position));
			return v;
		}

		final WaitPayOrderFragment fragment;
	}
