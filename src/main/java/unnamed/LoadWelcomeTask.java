/*
 * Fetches the welcome page data in the background. On success, it stores the image URL through a
 * static setter on the welcome activity, for WelcomeImageHandler to display later. When the data
 * carries a non-empty jump link, the splash image becomes clickable and opens that link through
 * WelcomeAdClickListener.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.Welcome;
import com.cytavan.tastefashion.ui.activity.WelcomeActivity;

public class LoadWelcomeTask extends AsyncTask<Integer, Integer, Welcome> {
    final WelcomeActivity activity;

    public LoadWelcomeTask(WelcomeActivity activity) {
        this.activity = activity;
    }
    public LoadWelcomeTask(WelcomeActivity activity, LoadWelcomeTask unused) { this(activity); }

    @Override
    protected Welcome doInBackground(Integer... params) {
        return ServiceFactory.getInstance().getFrontPageService().getWelcome();
    }

    @Override
    protected void onPostExecute(Welcome result) {
        super.onPostExecute(result);
        if (result != null) {
            WelcomeActivity.setCachedCity(AppUtils.getImageUrl(result
                    .getWelcomePageUrl()));
            // A null or empty jump link leaves the splash unclickable.
            if (result.getWelcomePageJump() != null && !result.getWelcomePageJump().equals("")) {
                WelcomeActivity.getSplashImage(activity).setClickable(true);
                WelcomeActivity.getSplashImage(activity)
                        .setOnClickListener(new WelcomeAdClickListener(this, result));
            }
        }
    }
}
