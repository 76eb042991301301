/*
 * Lists questions in a pull-to-refresh list and lets the user open, ask, search and delete their
 * own questions. QuestionListAdapter2 renders the questions list it shares with this fragment.
 * Each QuestionLoadTask3 is started with isRefresh: pulling down sets it true and page to 1, and
 * pulling up sets it false and advances page. Deletion runs from a row's icon through
 * showDeleteDialog, DeleteConfirmClickListener and DeleteQuestionTask2, with pendingDeleteId
 * carrying the chosen ID. The ask button and the delete icon also play a spring animation through
 * toggleBarAnimation.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ProblemFragment extends Fragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    private ImageButton actionButton;
    private EditText searchBox;
    PullToRefreshListView listView;

    int page = 1;
    boolean isRefresh = true;
    QuestionListAdapter2 adapter;
    List<Question> questions;
    List<Question> secondaryQuestions;
    SharedParams progressHelper;

    /**
     * -1 means no delete is pending. A row's delete icon sets it, and DeleteQuestionTask2 resets
     * it after a successful delete; a later tap overwrites it.
     */
    int pendingDeleteId = -1;

    private SpringSystem animatorManager;

    void toggleBarAnimation(View v) {
        // A new SpringSystem and spring are created on every call and stored over the previous
        // one, so no spring is shared between taps.
        animatorManager = SpringSystem.create();
        Spring animatedValue = animatorManager.createSpring();
        animatedValue.setSpringConfig(AppConfig.defaultSpringConfig);
        animatedValue.addListener(new ScaleAnimationListener4(this, v));
        ToggleAnimationTask2 task = new ToggleAnimationTask2(this, animatedValue);
        // Move toward the opposite end value; the delayed task flips it back
        if (animatedValue.getCurrentValue() == 0.0) {
            animatedValue.setEndValue(1.0);
            new Handler().postDelayed(task, 50);
        } else {
            animatedValue.setEndValue(0);
            new Handler().postDelayed(task, 50);
        }
    }

    private void initViews(View v, LayoutInflater inflater) {
        progressHelper = SharedParams.getInstance(getActivity());
        questions = new ArrayList<Question>();
        secondaryQuestions = new ArrayList<Question>();

        searchBox = (EditText) v.findViewById(R.id.searchbox);

        ((ImageButton) v.findViewById(R.id.actionbutton_icon)).setImageResource(R.drawable.add_btn);

        listView = (PullToRefreshListView) v.findViewById(R.id.pull_refresh_list);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        // The adapter keeps this same list object, so removeQuestion's edits appear once the
        // adapter is notified.
        adapter = new QuestionListAdapter2(this, questions, getActivity());
        listView.setAdapter(adapter);

        actionButton = (ImageButton) v.findViewById(R.id.actionbutton_icon);
        // This button gets the add image above and is then hidden; asking goes through btn_ask
        // instead.
        actionButton.setVisibility(View.INVISIBLE);
        ((TextView) v.findViewById(R.id.btn_ask)).setOnClickListener(new ProblemAddClickListener(this));
        searchBox.setOnClickListener(new ProductSearchClickListener(this));
    }

    void showDeleteDialog(int questionId) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_yes_no, null);
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        // Content is set after show(), because an AlertDialog builds its own content when first
        // shown and would replace a view set earlier.
        dialog.getWindow().setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);

        TextView tipView = (TextView) layout.findViewById(R.id.tip);
        TextView btnCancel = (TextView) layout.findViewById(R.id.btn_cancel);
        TextView btnOk = (TextView) layout.findViewById(R.id.btn_ok);

        tipView.setText("确定删除提问吗？");
        btnCancel.setText("取消");
        btnOk.setText("确认");

        btnCancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
        // The dialog is passed in so the OK handler can dismiss it before starting the delete.
        btnOk.setOnClickListener(new DeleteConfirmClickListener(this, dialog, questionId));
    }

    public void loadQuestions() {
        // Reloads with the current isRefresh and page, without resetting either.
        new QuestionLoadTask3(this).execute(isRefresh);
    }

    /**
     * Scans questions for a matching ID, removes it and notifies the adapter, which sees the
     * change because it holds this same list.
     */
    public void removeQuestion(int questionId) {
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getQuestionID() == questionId) {
                questions.remove(i);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        isRefresh = true;
        page = 1;

        new QuestionLoadTask3( this).execute(isRefresh);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        page++;
        isRefresh = false;
        new QuestionLoadTask3(this).execute(isRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_problem, null);
        initViews(v, inflater);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // The pull-to-refresh list counts a header row at position 0, so click position 1 maps to
        // questions.get(0).
        bundle.putInt("QuestionID", questions.get(i - 1).getQuestionID());
        Intent intent = new Intent(getActivity(), ProblemDetailActivity.class);
        // The ID is nested in a Bundle under INTENT_BUNDLE with the key QuestionID, so the detail
        // screen must read it from there.
        intent.putExtra("INTENT_BUNDLE", bundle);
        startActivityForResult(intent, 4);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired: onResume starts and onPause ends the page named
        // ProblemFragment.
        PageStatisticsHelper.onPageEnd("ProblemFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatisticsHelper.onPageStart("ProblemFragment");
    }

}
