/*
 * Answers a tap on the share panel's custom entry with a toast of that entry's label, shown in the
 * context passed in.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class QrCodeClickListener6 implements View.OnClickListener {
    final MenuFragment fragment;

    private final Context context;

    QrCodeClickListener6(final MenuFragment fragment, final Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(context,"二维码",2000).show();
    }
}
