/*
 * Click handler that shows a fixed toast text through the context given at construction; the click
 * does nothing else.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;

public class QrCodeClickListener9 implements View.OnClickListener {

	final EvaluateOrderActivity activity;
	private final Context context;

	public QrCodeClickListener9(EvaluateOrderActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(context, "二维码", 2000).show();
	}
}
