/*
 * Reacts to a payment status broadcast for OrderListFragment. Status 1 reloads the order list from
 * page 1 and closes the progress dialog, status 2 only closes the dialog, and a missing or other
 * value is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayStatusReceiver2 extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A missing extra reads as -1 and falls to the default case.
        switch(intent.getIntExtra("payStatus", -1))
        {
        case 1:
            fragment.pageNumber = 1;
            (new LoadOrderListTask(fragment)).execute(new Integer[] {
                Integer.valueOf(100)
            });
            fragment.progressDialog.dismiss();
            break;

        case 2:
            fragment.progressDialog.dismiss();
            break;

        default:
            break;
        }
    }

    final OrderListFragment fragment;

    PayStatusReceiver2(OrderListFragment orderlistfragment)
    {
        fragment = orderlistfragment;
    }
}
