package unnamed;

import android.os.AsyncTask;

import com.easemob.chat.EMChatManager;
import com.cytavan.tastefashion.model.Huanxin;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity1;

/**
 * Gets the chat account for the activity's user, then logs into the chat service with it.
 */
public class ChatLoginTask2 extends AsyncTask<String, Integer, Huanxin> {
    final MerchandiseDetailsActivity1 activity;

    public ChatLoginTask2(MerchandiseDetailsActivity1 activity) {
        this.activity = activity;
    }

    protected Huanxin fetchHuanxinAccount(String... address) {
        return ServiceFactory.getInstance().getUserService()
                .getHuanxinInfo(MerchandiseDetailsActivity1.getUserId(activity));
    }

    protected void loginChat(Huanxin result) {
        // Runs on the UI thread after the account lookup; a null account skips the login.
        super.onPostExecute(result);
        if (result != null) {
            final String username = result.getHxUserName();
            final String password = result.getHxPass();
            // The callback reports success or failure and opens the chat screen or an error on its
            // own.
            EMChatManager.getInstance().login(username, password, new ChatLoginCallback2(this));
        }
    }

    @Override
    protected Huanxin doInBackground(String... strings) {
        return fetchHuanxinAccount(strings);
    }

    @Override
    protected void onPostExecute(Huanxin huanxin) {
        loginChat(huanxin);
    }
}
