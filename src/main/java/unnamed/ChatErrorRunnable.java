package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity1;

/**
 * Restarts the details screen and shows the chat login error message.
 */
class ChatErrorRunnable implements Runnable {
    final ChatLoginCallback2 callback;
    private final String message;

    ChatErrorRunnable(ChatLoginCallback2 callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        final Intent intent = new Intent();
        // Starting a fresh details screen before finishing this one replaces the current instance.
        intent.setClass(callback.task.activity.getApplication(), MerchandiseDetailsActivity1.class);
        callback.task.activity.startActivity(intent);
        callback.task.activity.finish();
        // The application context keeps the toast valid after the activity finishes.
        Toast.makeText(callback.task.activity.getApplicationContext(),
                "联系客服失败" + message, 0).show();
    }
}
