/*
 * Opens the web page of one pager item in WebAdvertisementActivity when that item's view is
 * tapped.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;
import com.cytavan.tastefashion.ui.activity.WebAdvertisementActivity;

class FrontItemClickListener implements View.OnClickListener {
    /**
     * The task is held only to reach its activity.
     */
    final FrontPageLoadTask task;
    private final int position;

    FrontItemClickListener(FrontPageLoadTask task, int position) {
        this.task = task;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(task.activity,
                WebAdvertisementActivity.class);
        // The URL is looked up at click time from the activity's front data list at the captured
        // index, so it reflects the list as it is then.
        intent.putExtra("WebUrl", ProblemDetailActivity.getFrontDataList(task.activity).get(position).getArticleURL());
        task.activity.startActivity(intent);
        task.activity.overridePendingTransition(R.anim.slide_in_activity,
                R.anim.slide_out_activity);
    }
}
