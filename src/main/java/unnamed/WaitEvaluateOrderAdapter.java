/*
 * Builds the rows of WaitEvaluateOrderFragment's order list. Every row gets the same status text,
 * an evaluate button, a logistics link and a nested product list. Its click listeners capture the
 * row position and read orders again when clicked. The fragment owns the list, and setOrderList
 * swaps in the reference and redraws.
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

class WaitEvaluateOrderAdapter extends BaseAdapter {
    final WaitEvaluateOrderFragment fragment;

    List<Order> orders;

    private LayoutInflater inflater;

    public WaitEvaluateOrderAdapter(WaitEvaluateOrderFragment waitEvaluateOrderFragment, List list, LayoutInflater layoutInflater) {
        fragment = waitEvaluateOrderFragment;
        orders = list;
        inflater = layoutInflater;
    }

    /**
     * LoadOrderListTask2 passes the fragment's own orderList here, so orders and the fragment's
     * list stay the same object.
     */
    public void setOrderList(List<Order> list) {
        this.orders = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row; convertView is not reused.
        View view = inflater.inflate(R.layout.item_listview_order, null);
        TextView orderStatus = (TextView) view.findViewById(R.id.order_status);
        TextView orderLogistics = (TextView) view.findViewById(R.id.order_logistics);
        Button btnEvaluateOrder = (Button) view.findViewById(R.id.btn_evaluate_order);
        Button btnConfirmReceipt = (Button) view.findViewById(R.id.btn_confirm_receipt);
        Button btnCancelOrder = (Button) view.findViewById(R.id.btn_cancel_order);
        View divider = (View) view.findViewById(R.id.divider_bar);
        NoScrollListView productList = (NoScrollListView) view.findViewById(R.id.lv_product_detail);
        // Only the first row shows its divider bar; all others hide it.
        if (position == 0)
            divider.setVisibility(View.VISIBLE);
        else
            divider.setVisibility(View.GONE);
        orderLogistics.setVisibility(View.VISIBLE);
        btnConfirmReceipt.setVisibility(View.GONE);
        orderStatus.setText("已签收");
        btnEvaluateOrder.setText("我要评价");
        btnEvaluateOrder
                .setOnClickListener(new EvaluateOrderClickListener2(this, position));
        orderLogistics.setOnClickListener(new LogisticsClickListener3(this, position));
        // A null order or a null product list leaves the nested list without an adapter, so the
        // row shows no products.
        if (orders.get(position) != null) {
            if (orders.get(position).getOrderList() != null) {
                List<OrderProduct> products = orders.get(position)
                        .getOrderList();
                OrderProductAdapter2 productAdapter = new OrderProductAdapter2(fragment, products, inflater);
                productList.setAdapter(productAdapter);
                productList
                        .setOnItemClickListener(new OrderDetailItemClickListener2(this, position));
            }
        }
        return view;
    }
}
