/*
 * Click handler that shows a "二维码" (QR code) toast in its stored context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class QrCodeClickListener8 implements View.OnClickListener {

	private final Context context;

	public QrCodeClickListener8(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(context, "二维码", 2000).show();
	}

}
