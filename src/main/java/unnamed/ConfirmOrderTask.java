/*
 * Confirms receipt of an order in the background and, on success, reloads the order list of the
 * owning OrderListFragment. doInBackground copies its Object arguments into a String array for
 * confirmOrder. The Status that confirmOrder returns reaches handleConfirmResult on the main
 * thread through onPostExecute. The first argument goes to confirmReceipt together with the
 * current user's ID and several AppConfig values.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Status;

class ConfirmOrderTask extends AsyncTask
{

    protected com.cytavan.tastefashion.model.Status confirmOrder(String as[])
    {
        com.cytavan.tastefashion.model.Status status;
        // With no logged-in user the service is not called; the locally built Status carries -3, a
        // code that handleConfirmResult sends to the login screen.
        if(AppConfig.currentUser == null)
        {
            status = new com.cytavan.tastefashion.model.Status();
            status.setErrorCode(-3);
        } else
        {
            status = ServiceFactory.getInstance().getOrderService().confirmReceipt(as[0], AppConfig.currentUser.getUserID(), AppConfig.maxImageCount, AppConfig.address, AppConfig.deviceToken);
        }
        return status;
    }

    protected void handleConfirmResult(com.cytavan.tastefashion.model.Status status)
    {
        super.onPostExecute(status);
        if(status != null)
        {
            // Code 1 sets the fragment back to page 1 before the reload, so LoadOrderListTask
            // clears the shown orders instead of appending. This branch does not return, but none
            // of the later checks can match 1.
            if(status.getErrorCode() == 1)
            {
                fragment.pageNumber = 1;
                (new LoadOrderListTask(fragment)).execute(new Integer[] {
                    Integer.valueOf(100)
                });
            } else
            if(status.getErrorCode() == -2)
            {
                AppUtils.goToLogin(fragment.getActivity());
                return;
            }
            if(status.getErrorCode() == -1)
            {
                ToastUtils.showToast(fragment.getActivity(), status.getStatus());
                return;
            }
            if(status.getErrorCode() == -3)
            {
                AppUtils.goToLogin(fragment.getActivity());
                return;
            }
        } else
        {
            // A null Status, meaning the service gave no result, shows a fixed toast.
            ToastUtils.showToast(fragment.getActivity(), "\u786E\u8BA4\u8BA2\u5355\u5931\u8D25~");
            return;
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        // The task uses the raw AsyncTask type, so its arguments arrive as Object[]; Arrays.copyOf
        // turns them into a String[] and throws ArrayStoreException if any argument is not a
        // String.
        return confirmOrder(java.util.Arrays.copyOf(aobj, aobj.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        handleConfirmResult((com.cytavan.tastefashion.model.Status)obj);
    }

    final OrderListFragment fragment;

    ConfirmOrderTask(OrderListFragment orderlistfragment)
    {
        fragment = orderlistfragment;
    }
}
