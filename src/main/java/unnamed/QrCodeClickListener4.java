/*
 * Click handler whose only effect is a toast with fixed text, shown through the context given to
 * its constructor; it opens no screen and changes no state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;

public class QrCodeClickListener4 implements View.OnClickListener {
    final OrderDetailActivity activity;

    private final Context context;

    public QrCodeClickListener4(OrderDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(context, "二维码", 2000)
                .show();
    }
}
