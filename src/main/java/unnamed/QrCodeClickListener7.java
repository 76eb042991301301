/*
 * Click handler used on WXPayEntryActivity: a tap shows a short toast with a fixed text and does
 * nothing else.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cytavan.tastefashion.wxapi.WXPayEntryActivity;

public class QrCodeClickListener7 implements View.OnClickListener {

  final WXPayEntryActivity activity;
  private final Context context;

  public QrCodeClickListener7(WXPayEntryActivity activity,
                              Context context) {
    this.activity = activity;
    this.context = context;
  }

  @Override
  public void onClick(View v) {
    // The toast is shown through the context passed in.
    Toast.makeText(context, "二维码", 2000).show();
  }
}
