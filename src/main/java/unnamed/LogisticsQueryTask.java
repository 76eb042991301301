package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.DeliveryStatus;
import com.cytavan.tastefashion.ui.activity.LogisticsActivity;

/**
 * Looks up the tracking records of one order (the order code is the execute argument;
 * ProductService.getDeliveryStatus, op getLogistics) and shows them in LogisticsActivity's list,
 * newest first. The progress dialog is closed whatever the answer; with no records a toast says
 * why.
 */
public class LogisticsQueryTask extends AsyncTask<String, Void, DeliveryStatus> {
    final LogisticsActivity activity;

    private LogisticsQueryTask(LogisticsActivity activity) {
        this.activity = activity;
    }

    public LogisticsQueryTask(LogisticsActivity activity, LogisticsQueryTask unused) {
        this(activity);
    }

    @Override
    protected DeliveryStatus doInBackground(String... params) {
        // A missing or null argument sends no request and ends in the connection toast.
        String orderCode = params.length > 0 ? params[0] : null;
        if (orderCode == null) {
            return null;
        }
        return ServiceFactory.getInstance().getProductService().getDeliveryStatus(orderCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(DeliveryStatus result) {
        super.onPostExecute(result);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            // The dialog is dismissed before any early return, so it never stays open.
            activity.progressDialog.dismiss();
        }
        if (result == null) {
            ToastUtils.showToast(activity, "无法连接到服务器，请查看网络连接...");
            return;
        }
        // The tracking number is kept even when there are no records.
        if (result.getTrackingNumber() != null) {
            LogisticsActivity.setTrackingNumber(activity, result.getTrackingNumber());
        }
        // The list is cleared first, so a failed or empty answer never leaves an earlier order's
        // records on screen.
        LogisticsActivity.getDeliveries(activity).clear();
        if (result.getErrorCode() == 1 && result.getData() != null && !result.getData().isEmpty()) {
            LogisticsActivity.getDeliveries(activity).addAll(result.getData());
        } else {
            String reason = result.getStatus();
            // This shows the server's status text, or "暂无物流信息" when that text is null or empty.
            ToastUtils.showToast(activity, reason == null || reason.length() == 0 ? "暂无物流信息" : reason);
        }
        // Both branches change the list, so the adapter is told either way.
        LogisticsActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
