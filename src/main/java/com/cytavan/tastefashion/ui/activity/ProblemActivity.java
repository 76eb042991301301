/*
 * Shows a pull-to-refresh list of questions loaded page by page, with a top-right popup menu.
 * QuestionLoadTask does the loading, driven by the firstPage flag it receives; the activity owns
 * page, firstPage, questions and pendingQuestions and exposes them through static accessors so the
 * task can read and change them. Pulling down resets to page 1, pulling up moves to the next page,
 * and returning with result 3 from the question form reloads from page 1. Tapping a row opens that
 * question's detail screen.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Question;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CloseProblemClickListener;
import unnamed.LoginOrProfileClickListener;
import unnamed.QuestionListAdapter;
import unnamed.QuestionLoadTask;

public class ProblemActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    private PullToRefreshListView listView;
    private QuestionListAdapter adapter;
    private List<Question> questions, pendingQuestions;
    private PopupWindow menuPopup;

    /**
     * page starts at 1; firstPage true asks the next load for the first page, false asks for a
     * further page.
     */
    private int page = 1;
    private boolean firstPage = true;

    // Accessors for the load task and the popup menu's listeners.
    public static PullToRefreshListView getListView(ProblemActivity activity) {
        return activity.listView;
    }

    public static QuestionListAdapter getAdapter(ProblemActivity activity) {
        return activity.adapter;
    }

    public static List<Question> getQuestions(ProblemActivity activity) {
        return activity.questions;
    }

    public static List<Question> getPendingQuestions(ProblemActivity activity) {
        return activity.pendingQuestions;
    }

    public static void setPendingQuestions(ProblemActivity activity, List<Question> questions) {
        activity.pendingQuestions = questions;
    }

    public static PopupWindow getMenuPopup(ProblemActivity activity) {
        return activity.menuPopup;
    }

    public static int getPage(ProblemActivity activity) {
        return activity.page;
    }

    public static void setPage(ProblemActivity activity, int page) {
        activity.page = page;
    }

    public static boolean isFirstPage(ProblemActivity activity) {
        return activity.firstPage;
    }

    public static void setFirstPage(ProblemActivity activity, boolean firstPage) {
        activity.firstPage = firstPage;
    }

    private void initViews() {
        questions = new ArrayList<Question>();
        pendingQuestions = new ArrayList<Question>();

        ImageButton rightButton = (ImageButton) findViewById(R.id.rightTitleBar);
        rightButton.setImageResource(R.drawable.home);

        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        // The adapter is built on the questions list, and this activity is passed to it twice.
        adapter = new QuestionListAdapter(this,questions,this);
        listView.setAdapter(adapter);

        initMenuPopup();

        // The first load runs at creation with firstPage true.
        new QuestionLoadTask(this,null).execute(new Boolean[] { firstPage });
    }

    /**
     * 初始化弹出菜单视图
     *
     */
    private void initMenuPopup() {//右上角
        View view = getLayoutInflater().inflate(R.layout.activity_popup_menu, null);
        // The popup is half the screen width (in pixels) wide, e.g. 720 becomes 360.
        menuPopup = new PopupWindow(view, (int) AppConfig.screenWidth >> 1, LayoutParams.WRAP_CONTENT);

        // Focusable with a non-null background lets the popup close on an outside touch or the
        // back key.
        menuPopup.setFocusable(true);
        menuPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        menuPopup.setBackgroundDrawable(new PaintDrawable(0));
        LinearLayout titleLayout = (LinearLayout) view.findViewById(R.id.titleLayer);

        LinearLayout homeBar = (LinearLayout) view.findViewById(R.id.homeBar);
        ImageView homeIcon = (ImageView) homeBar.findViewById(R.id.iconImageView);
        TextView barName = (TextView) homeBar.findViewById(R.id.barTextView);
        homeIcon.setImageResource(R.drawable.home_white);
        barName.setText("首页");

        titleLayout.setOnClickListener(new LoginOrProfileClickListener(this));
        homeBar.setOnClickListener(new CloseProblemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_layout);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position is reduced by one because the pull-to-refresh list has a header row at position
        // 0, so the first question arrives at position 1.
        bundle.putInt("QuestionID", questions.get(position - 1).getQuestionID());
        launchActivityWithBundle(getApplicationContext(), ProblemDetailActivity.class, bundle);
    }

    @Override
    public void onClick_Event(View v) {
        super.onClick_Event(v);
        switch (v.getId()) {
        case R.id.rightTitleBar:
            // The popup opens as a drop-down under the right title button.
            menuPopup.showAsDropDown(findViewById(R.id.rightTitleBar));
            break;
        case R.id.titleTextView:
            if (AppConfig.currentUser == null) {
                launchActivity(getApplicationContext(), LoginActivity.class);
            } else {
                // Started with request code 1; onActivityResult reacts only to result code 3.
                startActivityForResult(new Intent(getApplicationContext(), QuestioningActivity.class),1);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
        case 3:
            // Result 3 resets paging and reloads from the first page.
            page = 1;
            firstPage = true;
            new QuestionLoadTask(this,null).execute(new Boolean[] { firstPage });
            break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down resets paging the same way as result 3 and reloads from page 1.
        firstPage = true;
        page = 1;
        new QuestionLoadTask(this,null).execute(new Boolean[] { firstPage });
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page is moved forward before loading; QuestionLoadTask moves it back if the load fails.
        page += 1;
        firstPage = false;
        new QuestionLoadTask(this,null).execute(new Boolean[] { firstPage });
    }


}
