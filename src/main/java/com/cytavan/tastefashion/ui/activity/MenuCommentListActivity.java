/*
 * Lists the comments of one menu, whose id comes from the "MenuID" extra (-1 if absent), and lets
 * the user post comments and replies. initViews binds a MenuCommentAdapter to the comments list
 * and starts MenuCommentLoadTask. Pull-down reloads from page 1, and pull-up advances currentPage
 * and then reloads. Tapping another user's comment stores its id in replyToId and opens the
 * keyboard. Tapping or long-pressing one's own comment opens an options dialog whose delete row is
 * visible only to the author. Submit passes replyToId to AddCommentTask, and static accessors
 * share the paging, selection and list state with outside code.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuComment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.AddCommentTask;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CommentActionClickListener;
import unnamed.DeleteCommentClickListener;
import unnamed.MenuCommentLoadTask;
import unnamed.MenuCommentAdapter;
import unnamed.PageTracker;
import unnamed.ShowKeyboardTask;
import unnamed.ToastUtils;

// 全部评论
public class MenuCommentListActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * This is a 1-based page counter that is reset to 1 on pull-down. Outside code can read or set
     * it through the static accessors.
     */
    private int currentPage = 1;

    /**
     * Starts at 0, Java's int default. A tap on another user's comment sets it to that comment's
     * id, and a tap on one's own comment sets it back to 0.
     */
    private int replyToId;

    private PullToRefreshListView commentList;

    private List<MenuComment> comments;

    private MenuCommentAdapter commentAdapter;

    private DisplayImageOptions displayOptions;

    private EditText commentInput;

    private int menuId;

    /**
     * -1 means that no comment is selected. It is set before the options dialog opens, and
     * getSelectedCommentId exposes it.
     */
    private int selectedCommentId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_menu_comment2);
        initViews();
    }

    private void initViews() {
        commentList = (PullToRefreshListView) findViewById(R.id.listView);
        menuId = getIntent().getIntExtra("MenuID", -1);
        comments = new ArrayList<MenuComment>();
        commentAdapter = new MenuCommentAdapter(this, comments, this);
        commentList.setAdapter(commentAdapter);
        commentList.setOnItemClickListener(this);
        // The long-click listener goes on the ListView wrapped by the pull-to-refresh view.
        commentList.getRefreshableView().setOnItemLongClickListener(this);
        commentInput = (EditText) findViewById(R.id.menucomment_add_comment);
        setTitleText("全部评论");
        displayOptions = AppUtils.createDisplayOptions();
        commentList.setOnRefreshListener(this);
        MenuCommentLoadTask task = new MenuCommentLoadTask(this, null);
        task.execute(new Integer[0]);
    }

    @Override
    public void onClick_Event(View view) {
        super.onClick_Event(view);
        switch (view.getId()) {
            case R.id.menucomment_add_comment_submit:
                //加一级评论或加二级评论
                if (AppConfig.currentUser == null) {
                    launchActivity(getApplicationContext(), LoginActivity.class);
                    return;
                }
                // The login check comes first. After it, an input that is empty or only whitespace
                // is rejected with a toast before any task starts.
                if (commentInput.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(getApplicationContext(), "请先填写评论信息");
                    return;
                }
                AddCommentTask addTask = new AddCommentTask(this, null);
                // The reply target is boxed as the task's only parameter.
                addTask.execute(new Integer[]{Integer.valueOf(replyToId)});
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //加2级评论或弹框
        int index = position - 1;
        // currentUserId stays 0 when no user is logged in, so every comment whose author id is not
        // 0 takes the reply branch.
        int currentUserId = 0;
        if (AppConfig.currentUser != null) {
            currentUserId = AppConfig.currentUser.getUserID();
        }
        // A comment by someone else starts a reply: the hint names its author and the input gets
        // focus. A comment of one's own clears the reply target and opens the options dialog.
        if (comments.get(index).getUserID() != currentUserId) {
            commentInput.setHint("回复 " + comments.get(index).getUserName() + " :");
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            commentInput.requestFocus();
            // Requesting focus alone does not raise the keyboard, so showSoftInput asks for it
            // explicitly.
            InputMethodManager imm = (InputMethodManager) commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(commentInput, 0);
            replyToId = comments.get(index).getCommmentID();
        } else {
            commentInput.setHint("我想说两句：");
            replyToId = 0;
            selectedCommentId = comments.get(index).getCommmentID();
            showCommentDialog(comments.get(index).getComment(),
                    comments.get(index).getUserID(), selectedCommentId);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        //弹框
        if (AppConfig.currentUser != null) {
            // The list's header takes position 0, as onItemClick reckons.
            position = position - 1;
            // The dialog opens only on a long press of one's own comment. Logged-out users and
            // other authors' comments get no action.
            if (AppConfig.currentUser.getUserID() == comments.get(position).getUserID()) {
                selectedCommentId = comments.get(position).getCommmentID();
                showCommentDialog(comments.get(position).getComment(),
                        comments.get(position).getUserID(), selectedCommentId);
            }
        }
        // Returning true consumes the long press for every position, whether or not a dialog
        // opened.
        return true;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        currentPage = 1;
        MenuCommentLoadTask task = new MenuCommentLoadTask(this, null);
        task.execute(new Integer[0]);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        currentPage++;
        MenuCommentLoadTask task = new MenuCommentLoadTask(this, null);
        task.execute(new Integer[0]);
    }

    /**
     * 弹出评论选项的dialog
     *
     * @param comment         评论内容
     * @param commentUserId   评论用户id
     * @param OtherCommmentID 评论id
     */
    private void showCommentDialog(String comment, int commentUserId, int OtherCommmentID) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_menuitem, null);
        Dialog dialogAlert = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is set; after show(), the inflated layout
        // replaces the AlertDialog's own content.
        dialogAlert.show();
        Window window = dialogAlert.getWindow();
        window.setContentView(view);
        dialogAlert.setCanceledOnTouchOutside(true);

        LinearLayout commentLayout = (LinearLayout) view.findViewById(R.id.dialog_menu_reply);
        LinearLayout deleteLayout = (LinearLayout) view.findViewById(R.id.dialog_menu_delete);
        // The delete row and its divider are visible only when the logged-in user wrote the
        // comment; otherwise both are GONE.
        if (AppConfig.currentUser != null && commentUserId == AppConfig.currentUser.getUserID()) {
            deleteLayout.setVisibility(View.VISIBLE);
            view.findViewById(R.id.divideline03).setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
            view.findViewById(R.id.divideline03).setVisibility(View.GONE);
        }
        // Both listeners receive the dialog; the reply listener also gets the comment text, and
        // the delete listener the comment id.
        commentLayout.setOnClickListener(new CommentActionClickListener(this, comment, dialogAlert));
        deleteLayout.setOnClickListener(new DeleteCommentClickListener(this, dialogAlert, OtherCommmentID));
    }

    public static List getComments(MenuCommentListActivity menuCommentListActivity) {
        return menuCommentListActivity.comments;
    }

    public static int getCurrentPage(MenuCommentListActivity menuCommentListActivity) {
        return menuCommentListActivity.currentPage;
    }

    public static MenuCommentAdapter getCommentAdapter(MenuCommentListActivity menuCommentListActivity) {
        return menuCommentListActivity.commentAdapter;
    }

    public static int getSelectedCommentId(MenuCommentListActivity menuCommentListActivity) {
        return menuCommentListActivity.selectedCommentId;
    }

    public static int getMenuId(MenuCommentListActivity menuCommentListActivity) {
        return menuCommentListActivity.menuId;
    }

    public static EditText getCommentInput(MenuCommentListActivity menuCommentListActivity) {
        return menuCommentListActivity.commentInput;
    }

    public static void setCurrentPage(MenuCommentListActivity menuCommentListActivity, int i) {
        menuCommentListActivity.currentPage = i;
    }

    public static void setReplyToId(MenuCommentListActivity menuCommentListActivity, int i) {
        menuCommentListActivity.replyToId = i;
    }

    public static void setSelectedCommentId(MenuCommentListActivity menuCommentListActivity, int i) {
        menuCommentListActivity.selectedCommentId = i;
    }

    public static void removeCommentById(MenuCommentListActivity menuCommentListActivity, int commentID) {
        menuCommentListActivity.removeComment(commentID);
    }

    /**
     * Scans the list for entries with the given comment id, skipping null entries. Each match is
     * removed and the adapter is notified.
     */
    private void removeComment(int commentID){
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i) != null) {
                if (comments.get(i).getCommmentID() == commentID) {
                    comments.remove(i);
                    commentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public static PullToRefreshListView getCommentList(MenuCommentListActivity menuCommentListActivity) {
        return menuCommentListActivity.commentList;
    }

    /**
     * Each call creates a new Timer and runs ShowKeyboardTask after 300 ms on that Timer's own
     * thread.
     */
    public static void showKeyboardDelayed(EditText view, String content) {
        Timer timer = new Timer();
        timer.schedule(new ShowKeyboardTask(view, content), 300L);
    }

    public static DisplayImageOptions getDisplayOptions(MenuCommentListActivity menuCommentListActivity){
        return menuCommentListActivity.displayOptions;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The PageTracker end and start calls pair up across onPause and onResume under this
        // activity's name.
        PageTracker.onPageEnd("MenuCommentListActivity");
    }


    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("MenuCommentListActivity");
    }
}
