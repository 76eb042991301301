/*
 * Background task that fetches a Status for the string in params[0] and then updates the result
 * screen of WXPayEntryActivity from its error code. Code -1 shows the failure layout, hides the
 * price, divider and QR views, and marks the payment unsuccessful. Code 1 shows the success layout
 * with the order code and price read from the activity's stored preferences, marks success and
 * starts ProductInfoTask. Any other code, or a null status, leaves the screen unchanged.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.wxapi.WXPayEntryActivity;

public class PayStatusTask extends AsyncTask {

  final WXPayEntryActivity activity;

  private PayStatusTask(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  public PayStatusTask(WXPayEntryActivity activity, PayStatusTask PayStatusTask) {
    this(activity);
  }


  protected com.cytavan.tastefashion.model.Status fetchStatus(String... params) {
    // Needs at least one parameter; an empty array throws ArrayIndexOutOfBoundsException.
    return ServiceFactory.getInstance().getMiscService().sendFeedback(params[0]);
  }

  protected void showResult(com.cytavan.tastefashion.model.Status status) {
    super.onPostExecute(status);
    if (status != null) {
      switch (status.getErrorCode()) {
        case -1:
          WXPayEntryActivity.getResultIcon(activity).setImageResource(R.drawable.congrats_icon);
          // The button text leads back to the payment methods, or to the order list when the
          // payment was for an order.
          if (!WXPayEntryActivity.isOrder(activity)){
            Button btRetryPay = (Button)activity.findViewById(R.id.btPayFinDone);
            btRetryPay.setText("返回支付方式");
          } else {
            Button btRetryPay = (Button)activity.findViewById(R.id.btPayFinDone);
            btRetryPay.setText("返回我的订单");
          }
          activity.setTitle("支付失败");
          WXPayEntryActivity.getStatusView(activity).setText("对不起！支付不成功！");
          activity.findViewById(R.id.llitemPirceTip).setVisibility(View.GONE);
          activity.findViewById(R.id.view2).setVisibility(View.GONE);
          WXPayEntryActivity.setPaySuccess(activity, false);
          activity.findViewById(R.id.imgQrcodeTip).setVisibility(View.GONE);
          WXPayEntryActivity.getQrImageView(activity).setVisibility(View.GONE);
          break;
        case 1:
          new ProductInfoTask(activity).execute(new String[0]);
          WXPayEntryActivity.getResultIcon(activity).setImageResource(R.drawable.complete_icon);
          WXPayEntryActivity.getStatusView(activity).setText("恭喜你！已支付成功！");
          activity.setTitle("支付成功");

          // Stored as the order id, which ProductInfoTask sends in its request.
          WXPayEntryActivity.setOrderId(activity, WXPayEntryActivity.getPrefStore(activity).getValue("orderCode"));
          WXPayEntryActivity.getOrderCodeView(activity).setText(WXPayEntryActivity.getPrefStore(activity).getValue("orderCode"));
          WXPayEntryActivity.getPriceView(activity).setText("¥ " + WXPayEntryActivity.getPrefStore(activity).getValue("orderPrice"));
          WXPayEntryActivity.setPaySuccess(activity, true);
          activity.findViewById(R.id.imgQrcodeTip).setVisibility(View.VISIBLE);
          WXPayEntryActivity.getQrImageView(activity).setVisibility(View.VISIBLE);
          new ProductInfoTask(activity).execute(new String[0]);
          break;
        default:
          break;
      }
    }
  }

  @Override
  protected Object doInBackground(Object[] params) {
    // The cast requires execute to receive an actual String[] array, as with new String[0].
    return fetchStatus((String[]) params);
  }

  @Override
  protected void onPostExecute(Object o) {
    showResult((com.cytavan.tastefashion.model.Status) o);
  }
}
