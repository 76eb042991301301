/*
 * Shows a short toast with fixed text when the view it is attached to is clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class QrCodeClickListener implements View.OnClickListener {

	private final Context context;
	final MenuDetailsActivity activity;

	public QrCodeClickListener(final MenuDetailsActivity activity, Context context) {
		this.activity = activity;
		this.context=context;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(context, "二维码",
				2000).show();
	}
}
