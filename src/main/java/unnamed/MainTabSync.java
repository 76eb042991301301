/*
 * Keeps the main screen's bottom tab buttons in step with its five-page pager. Each selected page
 * checks its tab button and records a tab number one higher than the page index. The category,
 * discover and ask pages load their content only on their first visit, guarded by flags kept on
 * the activity. The last page needs a signed-in user: without one it opens login and moves the
 * pager back.
 */
package unnamed;

import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.MainActivity;

public class MainTabSync implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public MainTabSync(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pageId) {
        switch (pageId) {
            case 0:

                MainActivity.getHomeTab(activity).setChecked(true);
                // Stored tab numbers run 1 to 4, so page 0 records 1 and page 3 records 4.
                MainActivity.setCurrentTab(activity, 1);
                break;
            case 1:
                MainActivity.getCategoryTab(activity).setChecked(true);
                MainActivity.setCurrentTab(activity, 2);
                if (!MainActivity.isCategoryLoaded(activity)) {
                    // The flag is set before the null check, so if the fragment is missing the
                    // page still counts as loaded and later visits skip the load.
                    MainActivity.setCategoryLoaded(activity, true);
                    if (MainActivity.getCategoryFragment(activity) != null) {
                        MainActivity.getCategoryFragment(activity).loadDishes();
                    }
                }
                break;
            case 2:
                MainActivity.getDiscoverTab(activity).setChecked(true);
                MainActivity.setCurrentTab(activity, 3);
                if (!MainActivity.isDiscoverLoaded(activity)) {
                    MainActivity.setDiscoverLoaded(activity, true);
                    if (MainActivity.getCollectFragment(activity) != null) {
                        MainActivity.getCollectFragment(activity).loadShows();
                    }
                }
                break;
            case 3:
                MainActivity.getAskTab(activity).setChecked(true);
                MainActivity.setCurrentTab(activity, 4);
                if (!MainActivity.isAskLoaded(activity)) {
                    MainActivity.setAskLoaded(activity, true);
                    if (MainActivity.getQuestionFragment(activity) != null) {
                        MainActivity.getQuestionFragment(activity).loadQuestions();
                    }
                }

                break;
            case 4:

                // Selecting the mine page never changes the stored tab number, so it keeps the
                // number of the page shown before.
                if (AppConfig.currentUser == null) {
                    // Passes 3 as the request code for the login result.
                    activity.launchActivityForResult(activity, LoginActivity.class, null, 3);
                    MainActivity.getViewPager(activity).setCurrentItem(3);
                    // Checks the button for the stored tab number; values outside 1 to 4 leave the
                    // buttons as they are.
                    switch (MainActivity.getCurrentTab(activity)) {
                        case 1:
                            MainActivity.getHomeTab(activity).setChecked(true);
                            break;
                        case 2:
                            MainActivity.getCategoryTab(activity).setChecked(true);
                            break;
                        case 3:
                            MainActivity.getDiscoverTab(activity).setChecked(true);
                            break;
                        case 4:
                            MainActivity.getAskTab(activity).setChecked(true);
                            break;

                        default:
                            break;
                    }
                } else {
                    MainActivity.getMineTab(activity).setChecked(true);
                    // Reloads the user and then the unread count, each only when the fragment
                    // exists.
                    if (MainActivity.getMineFragment(activity) != null) {
                        MainActivity.getMineFragment(activity).loadUser();
                    }
                    if (MainActivity.getMineFragment(activity) != null) {
                        MainActivity.getMineFragment(activity).refreshUnreadCount();

                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
