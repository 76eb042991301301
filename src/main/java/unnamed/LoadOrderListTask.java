/*
 * Fetches a page of orders for OrderListFragment in the background and merges it into the
 * fragment's orders list, which orderAdapter shows. The request uses the fragment's pageNumber and
 * a page size of 8, so page 1 replaces the list and later pages append. Codes -2 and -3 send the
 * user to login and -1 shows the server's status text.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.OrderList;

class LoadOrderListTask extends AsyncTask
{

    protected OrderList loadOrders(Integer ainteger[])
    {
        OrderList orderlist;
        if(AppConfig.currentUser == null)
        {
            orderlist = new OrderList();
            orderlist.setErrorCode(-3);
        } else
        {
            // The first task argument becomes the second parameter of getOrderList; callers in
            // this code pass 100.
            orderlist = ServiceFactory.getInstance().getOrderService().getOrderList(AppConfig.currentUser.getUserID(), ainteger[0].intValue(), 8, fragment.pageNumber, AppConfig.maxImageCount, AppConfig.address, AppConfig.deviceToken);
        }
        return orderlist;
    }

    protected void onOrdersLoaded(OrderList orderlist)
    {
        super.onPostExecute(orderlist);
        if(orderlist != null)
        {
            if(orderlist.getErrorCode() == 1)
            {
                if(fragment.pageNumber == 1)
                    fragment.orders.clear();
                fragment.orders.addAll(orderlist.getOrderList());
                fragment.orderAdapter.setOrders(fragment.orders);
            } else
            if(orderlist.getErrorCode() == -2)
            {
                AppUtils.goToLogin(fragment.getActivity());
            } else
            if(orderlist.getErrorCode() == -1)
            {
                ToastUtils.showToast(fragment.getActivity(), orderlist.getStatus());
            } else
            if(orderlist.getErrorCode() == -3)
            {
                AppUtils.goToLogin(fragment.getActivity());
            }
        }
        // Because this call sits outside the checks, the pull indicator also closes for null and
        // error results.
        fragment.orderListView.onRefreshComplete();
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        // Arrays.copyOf turns the raw Object[] arguments into the Integer[] that loadOrders
        // expects.
        return loadOrders(java.util.Arrays.copyOf(aobj, aobj.length, Integer[].class));
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onOrdersLoaded((OrderList)obj);
    }

    final OrderListFragment fragment;

    LoadOrderListTask(OrderListFragment orderlistfragment)
    {
        fragment = orderlistfragment;
    }
}
