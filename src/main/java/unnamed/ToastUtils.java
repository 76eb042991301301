package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Static helper for showing short toasts.
 */
public class ToastUtils {

	
	public static void showToast(Context context, String msg) {
		// Short duration; the context must be able to show a toast.
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	
}
