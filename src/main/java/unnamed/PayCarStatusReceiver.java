/*
 * Reacts to a payment-status broadcast for the cart activity. payStatus 1 sets result code 2,
 * closes the activity and plays the slide-right animation. payStatus 2 only dismisses the progress
 * dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;

public class PayCarStatusReceiver
        extends BroadcastReceiver {
        final PayCarActivity activity;

        private PayCarStatusReceiver(PayCarActivity activity) {
                this.activity = activity;
        }

        // The second argument only selects this constructor and is not used.
        public PayCarStatusReceiver(PayCarActivity activity, PayCarStatusReceiver unused) {
                this(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
                // A missing extra reads as -1, which is ignored like any value other than 1 or 2.
                int status = intent.getIntExtra("payStatus", -1);

                if (status == 1) {
                        activity.setResult(2);
                        activity.finish();
                        // overridePendingTransition follows finish so that it replaces the default
                        // exit animation.
                        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                } else if (status == 2) {
                        activity.progressDialog.dismiss();

                }

        }
}
