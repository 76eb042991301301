/*
 * Builds one row per order for the fragment's pull-to-refresh list. Each row sets the visibility
 * of its logistics link and buttons from the order status and attaches listeners that keep the
 * adapter and row position; those listeners later read adapter.orders and adapter.fragment
 * directly. setOrders replaces the list and redraws.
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

/**
 * Adapter of orders ListView
 *
 */
class OrderListAdapter extends BaseAdapter {
	
	final OrderListFragment fragment;
	
	/**
	 * Starts as the same list object the fragment passes in initViews; listeners index into
	 * whatever list this field holds when clicked.
	 */
	List<Order> orders;
	
	private LayoutInflater inflater;			// 用于生成每一行的View
	
	public OrderListAdapter(OrderListFragment fragment, List orders, LayoutInflater inflater) {
		this.fragment = fragment;
		this.orders = orders;
		this.inflater = inflater;
	}

	/**
	 * Replaces only this reference and triggers a redraw; the fragment's own orders field is left
	 * as it was.
	 */
	final void setOrders(List<Order> orders) {
		this.orders = orders;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return orders.size();						// 返回数据集的数量
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so visibility starts
		// from the layout defaults each time, which the status cases below rely on.
		View rowView = inflater.inflate(R.layout.account_order_list_item, null);
		NoScrollListView productList = (NoScrollListView) rowView.findViewById(R.id.productList);
		TextView status = (TextView) rowView.findViewById(R.id.status);
		TextView logistics = (TextView) rowView.findViewById(R.id.logistics);
		
		Button buyButton = (Button) rowView.findViewById(R.id.buyButton);
		Button cancelButton = (Button) rowView.findViewById(R.id.cancelButton);
		Button returnButton = (Button) rowView.findViewById(R.id.returnButton);
		if(position==0){
			rowView.findViewById(R.id.background).setVisibility(View.VISIBLE);
		}else{
			rowView.findViewById(R.id.background).setVisibility(View.GONE);
		}
		// Status 1 keeps the cancel button (type 1 dialog) and makes the buy button open the
		// payment choice; 2 reminds the seller; 3 confirms receipt (type 3); 4 opens evaluation; 5
		// shows only logistics and the return button. Other values keep the layout defaults
		// without button listeners.
		switch (orders.get(position).getStatus()) {
			case 1:
				logistics.setVisibility(View.INVISIBLE);
				status.setText("");
				buyButton.setText("");
				cancelButton.setOnClickListener(new ConfirmOrderClickListener(this, position));
				buyButton.setOnClickListener(new OrderPayClickListener(this, position));
				break;
			case 2:
				logistics.setVisibility(View.INVISIBLE);
				cancelButton.setVisibility(View.GONE);
				status.setText("");
				buyButton.setText("");
				buyButton.setOnClickListener(new RemindSellerClickListener(this));
				break;
			case 3:
				logistics.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				status.setText("");
				buyButton.setText("");
				buyButton.setOnClickListener(new ReceiveOrderClickListener(this, position));
				break;
			case 4:
				logistics.setVisibility(View.VISIBLE);
				status.setText("");
				cancelButton.setVisibility(View.GONE);
				buyButton.setText("");
				buyButton.setOnClickListener(new EvaluateOrderClickListener(this, position));
				break;
			case 5:
				logistics.setVisibility(View.VISIBLE);
				returnButton.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				buyButton.setVisibility(View.GONE);
				status.setText("");
				break;
			default:
				break;
		}
		
		// Rows whose order has no product list get no nested adapter or item listener, so their
		// product area stays empty.
		if (orders.get(position) != null && orders.get(position).getOrderList() != null) {
			List<OrderProduct> productsOfOrder = orders.get(position).getOrderList();
			// Each row gets its own adapter for the nested NoScrollListView; taps on its items go
			// to OrderDetailItemClickListener, not to the outer list.
			productList.setAdapter(new OrderProductAdapter3(fragment, productsOfOrder, inflater));
			
			productList.setOnItemClickListener(new OrderDetailItemClickListener(this, position));
		}
		logistics.setOnClickListener(new LogisticsClickListener2(this, position));
		return rowView;
	}
	
}
