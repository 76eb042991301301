package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.ui.activity.MainActivity;

/**
 * Reloads MainActivity after the user signs out (MainActivity.loadData, run by LogoutRunnable):
 * once signed out it goes back to the home tab and hides the unread dot; in any case it reloads
 * the tabs already loaded, whose rows depend on who is signed in (likes, delete buttons on
 * one's own shows and questions).
 * The background step only waits for the sign-out to be complete (AppConfig.currentUser
 * cleared), so the reloads run as a signed-out user.
 */
public class MainDataTask extends AsyncTask<Integer, Void, Boolean> {

    final MainActivity activity;

    private MainDataTask(MainActivity activity) {
        this.activity = activity;
    }

    public MainDataTask(MainActivity activity, MainDataTask unused) {
        this(activity);
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        // The sign-out clears the user on the UI thread; give it up to a second.
        for (int i = 0; i < 10 && AppConfig.currentUser != null; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait ends early.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // This is true once the user is cleared. It is false if the user is still set after about
        // ten 100 ms waits, one second in all.
        return AppConfig.currentUser == null;
    }

    @Override
    protected void onPostExecute(Boolean signedOut) {
        super.onPostExecute(signedOut);
        // A finishing activity's tabs and views are left alone.
        if (activity.isFinishing()) {
            return;
        }
        // This guards a null Boolean before unboxing.
        if (signedOut != null && signedOut) {
            // The Mine tab needs a signed-in user, so leave it for the home tab.
            MainActivity.setCurrentTab(activity, 1);
            MainActivity.getHomeTab(activity).setChecked(true);
            // Pager item 0 is the home page. false switches to it without the scroll animation.
            MainActivity.getViewPager(activity).setCurrentItem(0, false);
            activity.setRedDotVisible(false);
        }
        // Only tabs already loaded are reloaded. The others are left alone.
        if (MainActivity.isCategoryLoaded(activity) && MainActivity.getCategoryFragment(activity) != null) {
            MainActivity.getCategoryFragment(activity).loadDishes();
        }
        if (MainActivity.isDiscoverLoaded(activity) && MainActivity.getCollectFragment(activity) != null) {
            MainActivity.getCollectFragment(activity).loadShows();
        }
        if (MainActivity.isAskLoaded(activity) && MainActivity.getQuestionFragment(activity) != null) {
            MainActivity.getQuestionFragment(activity).loadQuestions();
        }
    }
}
