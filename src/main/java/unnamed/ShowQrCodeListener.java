/*
 * On click, shows a toast reading 二维码 (QR code) through the stored context; the activity field is
 * not read.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

public class ShowQrCodeListener implements View.OnClickListener {

    private final Context context;
    final ShowDetailsActivity activity;

    public ShowQrCodeListener(ShowDetailsActivity activity, Context context1) {
        this.activity = activity;
        this.context = context1;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(context, "二维码", 2000).show();
    }
}
