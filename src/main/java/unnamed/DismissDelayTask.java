package unnamed;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity1;

/**
 * Meant to run off the UI thread, since it sleeps for two seconds before dismissing the dialog.
 */
public class DismissDelayTask implements Runnable {
    final MerchandiseDetailsActivity1 activity;

    public DismissDelayTask(MerchandiseDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            activity.progressDialog.dismiss();
        } catch (final InterruptedException e) { // 捕获异常
            e.printStackTrace();
        }
    }
}
