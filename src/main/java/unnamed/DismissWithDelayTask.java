/*
 * Runnable that waits two seconds, then dismisses the progress dialog of the logout listener's
 * activity and closes that activity with the close animation.
 */
package unnamed;

import com.cytavan.tastefashion.R;

class DismissWithDelayTask implements Runnable {

    final LogoutClickListener holder;

    DismissWithDelayTask(LogoutClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2 * 1000);
            holder.activity.progressDialog.dismiss();
            holder.activity.finish();
            holder.activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        } catch (InterruptedException e) {
            // If the wait is interrupted, the dialog stays open and the activity is not finished.
            e.printStackTrace();
        }
    }
}
