/*
 * Shows messages through one shared Toast that is reused across calls and cancelled 5 seconds
 * after the latest call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil2 {

	static Toast toast;
	public static int longDuration = Toast.LENGTH_LONG;
	public static int shortDuration = Toast.LENGTH_SHORT;

	private static Handler handler = new Handler();
	private static Runnable cancelRunnable = new ToastCancelTask();

	public static Toast showToast(Context context, String text, int duration) {

		// Removing the pending cancel restarts the 5000 ms countdown. Only the first call's
		// context and duration create the toast. Later calls only replace its text.
		handler.removeCallbacks(cancelRunnable);
		if (toast != null) {
			toast.setText(text);
		} else {
			toast = Toast.makeText(context, text, duration);
		}
		handler.postDelayed(cancelRunnable, 5000);
		return toast;
	}

	public static void showMessage(Context context, String text) {
		Toast toast = showToast(context, text, longDuration);
		toast.show();
	}

}
