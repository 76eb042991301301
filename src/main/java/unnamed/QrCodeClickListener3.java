package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Shows a short toast when the QR code view is tapped.
 */
public class QrCodeClickListener3 implements View.OnClickListener {
    private final Context context;

    public QrCodeClickListener3(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The duration is passed as a raw number of milliseconds.
        Toast.makeText(context, "二维码", 2000).show();
    }

}
