package unnamed;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.cytavan.huanxin.activity.ChatActivity;
import com.cytavan.tastefashion.R;

/**
 * Handles the chat login result for its task's activity.
 */
class ChatLoginCallback2 implements EMCallBack {
    final ChatLoginTask2 task;

    ChatLoginCallback2(ChatLoginTask2 task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        // On success the chat screen opens with a right-to-left slide.
        final Intent intent = new Intent(task.activity, ChatActivity.class);
        task.activity.startActivity(intent);
        task.activity
                .overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
        try {
            // A failure loading conversations is only logged, the chat screen is already open.
            EMChatManager.getInstance().loadAllConversations();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onError(int i, final String s) {
        // The callback may run off the UI thread, so the error is posted to it.
        task.activity.runOnUiThread(new ChatErrorRunnable(this, s));
    }
}
