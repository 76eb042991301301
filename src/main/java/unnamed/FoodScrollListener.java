/*
 * Pauses FoodActivity's image loader while the user drags the list and resumes it once the list
 * comes to rest.
 */
package unnamed;

import android.widget.AbsListView;

import com.cytavan.tastefashion.ui.activity.FoodActivity;

public class FoodScrollListener implements AbsListView.OnScrollListener {

    final FoodActivity activity;

    public FoodScrollListener(FoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                FoodActivity.getImageLoader(activity).resume();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                FoodActivity.getImageLoader(activity).pause();
                break;
            // A fling lands here and changes nothing, so a pause set by the preceding drag lasts
            // until the list is idle.
            default:
                break;
        }

    }
}
