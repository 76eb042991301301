/*
 * Shows a toast with a fixed label on the given context when the view is clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;

public class QrCodeClickListener2 implements View.OnClickListener {
	
	final MerchandiseDetailsActivity activity;
	private final Context context;
	
	public QrCodeClickListener2 (MerchandiseDetailsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(context, "二维码", 2000).show();
	}

}
