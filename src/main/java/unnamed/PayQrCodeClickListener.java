/*
 * Click handler that shows a toast reading "二维码" (QR code) in the context it was built with.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.AlipaySucessActivity;

public class PayQrCodeClickListener implements View.OnClickListener

{

	private final Context context;

	public PayQrCodeClickListener(AlipaySucessActivity alipaySucessActivity,
			Context context) {
		super();
		this.activity = alipaySucessActivity;
		this.context = context;
	}

	final AlipaySucessActivity activity;

	@Override
	public void onClick(View v) {
		Toast.makeText(context, "二维码", 2000).show();
	}

}
