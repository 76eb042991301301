/*
 * Handles broadcasts carrying a payStatus extra for the pay-waiting fragment, reloading its list
 * or only closing its progress dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayResultReceiver extends BroadcastReceiver {

    final WaitPayOrderFragment owner;

    PayResultReceiver(WaitPayOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1 and, like any value other than 1 or 2, does nothing.
        int status = intent.getIntExtra("payStatus", -1);
        switch (status) {
            case 1:// 成功
                // Setting pageIndex to 1 first makes the task clear the list and load the first
                // page.
                owner.pageIndex = 1;
                new RefreshOrderListTask(owner).execute(1);
                owner.progressDialog.dismiss();
                break;
            case 2:
                owner.progressDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
