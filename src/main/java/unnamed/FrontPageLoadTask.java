/*
 * Loads the question page's front items in the background and builds an auto-advancing image pager
 * from them on the main thread. For each item it inflates a view showing the item's image, title
 * and description, adds it to the activity's view list, and routes taps to FrontItemClickListener.
 * ImagePagerAdapter then serves that view list to the pager. The result also toggles the reply
 * bar, installs ProblemPageChangeListener to track the current page, and starts a single-thread
 * scheduler that runs SlideshowTicker every five seconds. The activity's data and view lists are
 * appended to, never cleared here.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytavan.tastefashion.model.WSFrontPageResult;
import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class FrontPageLoadTask extends AsyncTask<String, Void, WSFrontPageResult> {
    final ProblemDetailActivity activity;

    private FrontPageLoadTask(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    // The second argument is not used
    public FrontPageLoadTask(ProblemDetailActivity activity, FrontPageLoadTask ignored) {
        this(activity);
    }

    /**
     * Only the first string id is used. A logged-out user is sent as user id 0.
     */
    protected WSFrontPageResult fetchFrontPage(String... ids) {
        int user = 0;
        if (AppConfig.currentUser != null) {
            user = AppConfig.currentUser.getUserID();
        }
        return ServiceFactory.getInstance().getQuestionService()
                .getQuestionPage(user,
                        ids[0], AppConfig.address);
    }

    /**
     * A null result leaves the pager, the reply bar and the scheduler as they were.
     */
    protected void showFrontPage(WSFrontPageResult datas) {
        super.onPostExecute(datas);
        if (datas != null) {
            // Items are appended, so any items already in the activity's list stay in front of the
            // new ones.
            ProblemDetailActivity.getFrontDataList(activity).addAll(datas.getData());
            ProblemDetailActivity.setViewPager(activity, (ViewPager) activity
                    .findViewById(R.id.action_panel));
            LayoutInflater inflater = activity.getLayoutInflater();
            // The reply bar is shown when the list has at least one item and hidden when it is
            // empty.
            if (ProblemDetailActivity.getFrontDataList(activity).size() > 0) {
                ProblemDetailActivity.getReplyBar(activity).setVisibility(View.VISIBLE);
                int size = ProblemDetailActivity.getFrontDataList(activity).size();
                // Each view is built for index i and gets a listener holding that same index,
                // which FrontItemClickListener uses to read the URL of data item i.
                for (int i = 0; i < size; i++) {
                    View view = inflater.inflate(
                            R.layout.view_pager_item, null);
                    MyImageView iv_coverImg = (MyImageView) view
                            .findViewById(R.id.coverImg);
                    TextView tv_title = (TextView) view.findViewById(R.id.title);
                    TextView tv_desc = (TextView) view.findViewById(R.id.desc);

                    // Images load asynchronously through ImageLoader using the activity's display
                    // options.
                    ImageLoader.getInstance().displayImage(
                            AppUtils.buildImageUrl(ProblemDetailActivity.getFrontDataList(activity)
                                    .get(i).getTopicImage()), iv_coverImg,
                            ProblemDetailActivity.getImageOptions(activity));
                    tv_title.setText(ProblemDetailActivity.getFrontDataList(activity).get(i).getTitle());
                    tv_desc.setText(ProblemDetailActivity.getFrontDataList(activity).get(i)
                            .getDescription());
                    view.setClickable(true);
                    view.setOnClickListener(new FrontItemClickListener(this, i));
                    ProblemDetailActivity.getViewList(activity).add(view);
                }
            } else {
                ProblemDetailActivity.getReplyBar(activity).setVisibility(View.GONE);
            }

            // A new adapter is built over the activity's view list on each run and set on the
            // pager.
            ProblemDetailActivity.setPanelHelper(activity,
                    new ImagePagerAdapter(activity, ProblemDetailActivity.getViewList(activity)));

            ProblemDetailActivity.getViewPager(activity)
                    .setAdapter(ProblemDetailActivity.getPanelHelper(activity));
            ProblemDetailActivity.getViewPager(activity)
                    .setOnPageChangeListener(new ProblemPageChangeListener(activity));

            // Any earlier scheduler is shut down before a new one is made. Shutting it down stops
            // the earlier ticker from repeating, so at most one ticker runs per activity.
            if (ProblemDetailActivity.getScheduler(activity) != null)
                ProblemDetailActivity.getScheduler(activity).shutdown();

            ProblemDetailActivity.setScheduler(activity, Executors.newSingleThreadScheduledExecutor());
            // The first tick runs five seconds after scheduling and then every five seconds on the
            // scheduler's own thread, not the main thread.
            ProblemDetailActivity.getScheduler(activity).scheduleAtFixedRate(new SlideshowTicker(activity), 5, 5,
                    TimeUnit.SECONDS);
        }
    }

    @Override
    protected WSFrontPageResult doInBackground(String... params) {
        return fetchFrontPage(params);
    }

    @Override
    protected void onPostExecute(WSFrontPageResult result) {
        showFrontPage(result);
    }
}
