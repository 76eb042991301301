/*
 * Lists the comments of one article, chosen by the "firstArticleID" extra, in a pull-to-refresh
 * list and lets the user post a comment or a reply. The page counter and article id drive
 * LoadCommentsTask3: pull down restarts at page 1 and pull up asks for the next page. Tapping
 * another user's comment focuses the input, shows the keyboard and stores that comment's id as the
 * reply target; tapping one's own comment clears it to 0. Once the input holds non-blank text, the
 * send button passes the current reply target to SendCommentTask.
 */
package com.cytavan.tastefashion.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ShowComment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CommentInputTouchListener;
import unnamed.CommentListAdapter;
import unnamed.LoadCommentsTask3;
import unnamed.PageStatisticsHelper;
import unnamed.SendCommentTask;
import unnamed.SoftInputTask;
import unnamed.ToastUtils;

/**
 * 评论列表(The activity of show a list of comment)
 * 
 */

public class StarChefCommentListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	private PullToRefreshListView commentListView;
	private DisplayImageOptions imageOptions;// Image显示相关配置信息
	private CommentListAdapter commentAdapter;
	private List<ShowComment> commentList;
	private LinearLayout commentLayout;
	private int articleId;// 当前页面的文章ID
	private EditText commentInput;
	/**
	 * onItemClick and setReplyToId change it, and SendCommentTask receives its value at the moment
	 * of sending.
	 */
	private int replyCommentId = 0;// 回复评论的ID
	private int page = 1;// 评论的页码

	/**
	 * 延时300毫秒后执行输入框任务
	 */
	public static void showSoftInputDelayed(EditText editText, String text) {
		// java.util.Timer runs the task on the timer's own background thread rather than the main
		// thread, and every call creates a new Timer.
		new Timer().schedule(new SoftInputTask(editText, text), 300);
	}

	/** Same as showSoftInputDelayed: after 300 ms the input gets text and the keyboard toggles. */
	public static void setTextDelayed(EditText editText, String text) {
		showSoftInputDelayed(editText, text);
	}

	// Accessors for the load/send tasks, the adapter and the input's touch listener.
	public static PullToRefreshListView getCommentList(StarChefCommentListActivity activity) {
		return activity.commentListView;
	}

	public static List<ShowComment> getComments(StarChefCommentListActivity activity) {
		return activity.commentList;
	}

	public static CommentListAdapter getCommentAdapter(StarChefCommentListActivity activity) {
		return activity.commentAdapter;
	}

	public static EditText getCommentInput(StarChefCommentListActivity activity) {
		return activity.commentInput;
	}

	public static DisplayImageOptions getAvatarOptions(StarChefCommentListActivity activity) {
		return activity.imageOptions;
	}

	/** The id of the chef's article the comments belong to. */
	public static int getFirstArticleId(StarChefCommentListActivity activity) {
		return activity.articleId;
	}

	public static int getPage(StarChefCommentListActivity activity) {
		return activity.page;
	}

	/** The comment the next comment replies to; 0 when it is no reply. */
	public static void setReplyToId(StarChefCommentListActivity activity, int commentId) {
		activity.replyCommentId = commentId;
	}

	/**
	 * 当activity被创建时信息调用方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_chef_comment_list);
		initViews();
	}

	/**
	 * 初始化用户界面元素
	 */
	private void initViews() {
		commentListView = (PullToRefreshListView) findViewById(R.id.listview_Comment);
		commentLayout = (LinearLayout) findViewById(R.id.layout_Comment);
		// Without the extra the id is -1, and that value is passed unchanged to each
		// LoadCommentsTask3 run.
		articleId = getIntent().getIntExtra("firstArticleID", -1);
		commentList = new ArrayList<ShowComment>();
		// 实例化评论适配器
		commentAdapter = new CommentListAdapter(this, commentList, this);
		// 设置列表适配器
		commentListView.setAdapter(commentAdapter);
		// 设置单击事件
		commentListView.setOnItemClickListener(this);
		commentInput = (EditText) findViewById(R.id.tv_input_comment);
		setTitleText("全部评论");// 设置页面标题
		imageOptions = AppUtils.getImageOptions();// 加载Image配置信息
		commentListView.setOnRefreshListener(this);
		// 加载评论列表
		new LoadCommentsTask3(this, null).execute(articleId);
		// Touches on the comment bar go to CommentInputTouchListener, which is given this
		// activity.
		commentLayout.setOnTouchListener(new CommentInputTouchListener(this));
	}

	/**
	 * 下拉刷新时，从第一页重新加载评论
	 * 
	 * @param refreshView
	 *            下拉刷新的控件
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Setting the page back to 1 before the task starts means getPage returns 1 during the
		// load, even after pages 1 to 3 were loaded.
		page = 1;
		// 加载评论列表
		new LoadCommentsTask3(this, null).execute(articleId);
	}

	/**
	 * 上拉加载时，请求下一页评论
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is raised before the task starts: from page 2, a pull up makes it 3.
		page += 1;
		// 加载评论列表
		new LoadCommentsTask3(this, null).execute(articleId);
	}

	/**
	 * 当按钮或控件被点击时信息调用方法
	 * 
	 * @param v
	 *            View控件
	 */
	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.button_Comment_Send:
			// The text is trimmed first, so input of only spaces counts as empty and shows the
			// toast instead of sending.
			if (commentInput.getText().toString().trim().equals("")) {
				ToastUtils.showToast(getApplicationContext(), "请先填写评论信息");
			} else {
				// 发送评论内容
				new SendCommentTask(this, null).execute(replyCommentId);
			}
			break;
		}
	}

	/**
	 * 列表项被单击时信息调用方法
	 * 
	 * @param adapterView
	 *            View控件
	 * @param view
	 *            AdapterView底层视图
	 * @param position
	 *            该控件在所在组中的位置
	 * @param id
	 *            AdapterView底层视图的id
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// With no signed-in user, userID stays 0, so any comment whose author id is not 0 is
		// treated as another user's.
		int userID = 0;
		if (AppConfig.currentUser != null) {
			userID = AppConfig.currentUser.getUserID();
		}
		// List positions run one ahead of the comment list: the row at position 1 maps to
		// commentList.get(0).
		if (commentList.get(position - 1).getUserID() != userID) {
			commentInput.setHint("回复 " + commentList.get(position - 1).getUserName() + " :");
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) commentInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(commentInput, 0);
			// The tapped comment's id makes the next send a reply to it; tapping the row at
			// position 3 stores commentList.get(2).getId().
			replyCommentId = commentList.get(position - 1).getId();
		} else {
			commentInput.setHint("我想说两句：");
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) commentInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(commentInput, 0);
			// Tapping one's own comment does not start a reply to oneself: the hint goes back to
			// the plain prompt and the reply target is cleared.
			replyCommentId = 0;
		}
	}

	/**
	 * 后台暂停时调用
	 */
	@Override
	public void onPause() {
		super.onPause();
		// onPageEnd here and onPageStart in onResume use the same name,
		// "StarChefCommentListActivity", so the two reports match.
		PageStatisticsHelper.onPageEnd("StarChefCommentListActivity");
	}

	/**
	 * 页面重新获取焦点时调用
	 */
	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("StarChefCommentListActivity");
	}
}
