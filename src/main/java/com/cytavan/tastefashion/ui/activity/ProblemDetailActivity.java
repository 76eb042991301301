/*
 * Shows one question with its comments and a focus-image pager. From here the user can like the
 * question, answer it, reply to a comment, copy or delete their own comment, or delete their own
 * question. onCreate reads the question id from the intent bundle and starts three tasks, each
 * handed this activity. Code outside the class reads and changes the private page, loading, count,
 * pager, scheduler and view fields through the public static accessors. replyToId links list
 * clicks to submission: clicking another user's comment sets it to that comment's id, clicking
 * one's own resets it to 0, and the submit button sends it.
 */
package com.cytavan.tastefashion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.FrontData;
import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.model.ShowComment;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ScheduledExecutorService;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CommentAdapter2;
import unnamed.CommentListLoadTask;
import unnamed.CopyTextListener;
import unnamed.DelayedKeyboardTask;
import unnamed.DeleteConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.FrontPageLoadTask;
import unnamed.ImagePagerAdapter;
import unnamed.LikeCountTask;
import unnamed.PagerSwitchHandler;
import unnamed.QuestionLoadTask2;
import unnamed.ReplySubmitTask;
import unnamed.ReportClickListener;
import unnamed.ToastUtils;
import unnamed.ToggleRunnable;
import unnamed.UserProfileClickListener;
import unnamed.ZoomPageTransformer;

/**
 * 【问题详情页】
 */
public class ProblemDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	//适配器
	private CommentAdapter2 adapter;
	/**
	 * A new SpringSystem is stored here on every toggleReplyPanel call, replacing the previous
	 * one.
	 */
	private SpringSystem animatorManager;
	/**
	 * Assigned only through setPanelHelper; nothing in this class creates it.
	 */
	private ImagePagerAdapter panelHelper;
	//请求页码、请求状态
	private int page = 1;
	/**
	 * Nothing in this class changes this flag; it is read and set only through isLoading and
	 * setLoading.
	 */
	private boolean loading = false;
	//问题ID、被点击的评论ID、回复的评论ID、选中的位置、提问者的userID
	private int questionId, selectedCommentId = -1, replyToId = 0, selectedIndex = -1, questionUserId = 0;
	//评论数、点赞数
	private int commentCount, agreeCount;
	//数据源
	private List<ShowComment> comments;
	//焦点图数据源
	private List<FrontData> frontDataList;
	//焦点图自动刷新计时器
	private ScheduledExecutorService scheduler;
	//焦点图当前位置、被点击的评论位置
	private int pendingPosition, clickedPosition;
	//滚动处理
	@SuppressLint("HandlerLeak")
	private Handler handler = new PagerSwitchHandler(this);
	//控件
	private TextView userNameView, dateView, contentView, agreeView, commentView;
	private ImageView hotBadge, deleteButton;
	private CircleImageView avatarView;
	private ViewPager viewPager;
	private EditText inputField;
	private LinearLayout replyBar;
	private List<View> viewList;
	private NoScrollListView listView;
	//图片显示配置
	private DisplayImageOptions imageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_problem_detail);
		initViews();
	}

	/**
	 * The scheduler is shut down before the handler queue is cleared, so it can post no new pager
	 * message after removeCallbacksAndMessages(null) has dropped every pending one.
	 */
	@Override
	protected void onDestroy() {
		if (scheduler != null) {
			scheduler.shutdownNow();
			scheduler = null;
		}
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	/**
	 * The lists must exist before the adapter is built, and questionId must be read before
	 * QuestionLoadTask2 is started with it.
	 */
	private void initViews() {
		comments = new ArrayList<ShowComment>();
		frontDataList = new ArrayList<FrontData>();

		imageOptions = AppUtils.getImageOptions();

		inputField = (EditText) findViewById(R.id.reply_input_et);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		listView = (NoScrollListView) findViewById(R.id.listview);
		//问题标头
		userNameView = (TextView) findViewById(R.id.question_username_tv);
		avatarView = (CircleImageView) findViewById(R.id.question_avatar_civ);
		dateView = (TextView) findViewById(R.id.question_date_tv);
		contentView = (TextView) findViewById(R.id.question_content_tv);
		hotBadge = (ImageView) findViewById(R.id.question_isgood_iv);
		replyBar = (LinearLayout) findViewById(R.id.bottom_layout);
		agreeView = (TextView) findViewById(R.id.question_zan_tv);
		commentView = (TextView) findViewById(R.id.question_huida_tv);
		deleteButton = (ImageView) findViewById(R.id.question_delete_iv);
//获取问题列表点中问题的ID
		Bundle bundle = getIntent().getBundleExtra("INTENT_BUNDLE");
		// With no bundle, questionId keeps its default of 0 and that value is what gets loaded.
		if(bundle != null){
			questionId = bundle.getInt("QuestionID");
		}
		viewList = new ArrayList<View>();

		setTitleText("问题详情");

		adapter = new CommentAdapter2(this, comments, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		// The three loads are started in a row and run independently; none waits for another.
		new QuestionLoadTask2(this).execute(questionId);//加载帖子数据
		new CommentListLoadTask(this, null).execute(2);//加载评论
		new FrontPageLoadTask(this, null).execute("");
	}

	@Override
	public void onClick_Event(View view) 
	{
		super.onClick_Event(view);
		switch (view.getId()) {
		case R.id.item1_layout:
			// The toggle animation runs before the login check, so it plays even when the user is
			// then sent to LoginActivity.
			toggleReplyPanel(findViewById(R.id.llItem2));
			if(AppConfig.currentUser== null){
				launchActivity(getApplicationContext(), LoginActivity.class);
				return;
			}
			new LikeCountTask(this, null).execute();//点赞
			break;
		case R.id.reply_submit_btn://回复
			// Answering needs a logged-in user. Empty input is refused after trimming, so "   "
			// trims to "" and shows the toast without starting a task.
			if(AppConfig.currentUser== null){
				launchActivity(getApplicationContext(), LoginActivity.class);
				return;
			}
			if (inputField.getText().toString().trim().equals("")) {
				ToastUtils.showToast(getApplicationContext(), "请先填写回答~");
				return;
			}
			// replyToId is 0 for a plain answer or the clicked comment's id for a reply, as set in
			// onItemClick.
			new ReplySubmitTask(this, null).execute(replyToId);//提交回答
			//显示软键盘
			showInputDelayed(inputField,"");
			((Button)findViewById(R.id.reply_submit_btn)).setFocusable(false);
			((Button)findViewById(R.id.reply_submit_btn)).setFocusableInTouchMode(false);
			break;
		// The keyboard is requested immediately here, unlike the 300 ms delay used elsewhere, and
		// the reply layout is made visible.
		case R.id.item2_layout2://回复
			toggleReplyPanel(findViewById(R.id.llItem1));
			((InputMethodManager) inputField.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE)).showSoftInput(inputField, 0);
			inputField.setHint("回答 ");
			findViewById(R.id.reply_layout).setVisibility(View.VISIBLE);
			break;
		// The animation targets the delete icon itself before the confirmation dialog opens.
		case R.id.question_delete_iv:
			toggleReplyPanel(findViewById(R.id.question_delete_iv));
			showDeleteDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * This and the static methods below are the only route from outside the class to its private
	 * state and to bindQuestion and toggleReplyPanel; each one takes the activity instance
	 * explicitly.
	 */
	public static void bindQuestionFrom(ProblemDetailActivity problemdetailactivity, Question question) {
		problemdetailactivity.bindQuestion(question);
	}

	public static void toggleReplyPanelFrom(ProblemDetailActivity problemdetailactivity, View view) {
		problemdetailactivity.toggleReplyPanel(view);
	}

	public static boolean isLoading(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.loading;
	}

	public static int getPage(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.page;
	}

	public static int getQuestionId(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.questionId;
	}

	public static List<ShowComment> getComments(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.comments;
	}

	public static CommentAdapter2 getAdapter(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.adapter;
	}

	public static EditText getInputField(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.inputField;
	}

	public static int getQuestionUserId(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.questionUserId;
	}

	/**
	 * Only the field changes; the text of commentView is updated separately through
	 * getCommentView.
	 */
	public static void setCommentCount(ProblemDetailActivity problemdetailactivity, int commentCount) {
		problemdetailactivity.commentCount = commentCount;
	}

	public static int getCommentCount(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.commentCount;
	}

	public static TextView getCommentView(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.commentView;
	}

	/**
	 * Like setCommentCount, this leaves agreeView's text unchanged.
	 */
	public static void setAgreeCount(ProblemDetailActivity problemdetailactivity, int agreeCount) {
		problemdetailactivity.agreeCount = agreeCount;
	}

	public static int getAgreeCount(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.agreeCount;
	}

	public static TextView getAgreeView(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.agreeView;
	}

	/**
	 * 设置新的评论页码
	 * @param page
	 */
	public static void setPage(ProblemDetailActivity problemdetailactivity, int page) {
		problemdetailactivity.page = page;
	}

	/**
	 * 设置正在加载评论
	 */
	public static void setLoading(ProblemDetailActivity problemdetailactivity, boolean loading) {
		problemdetailactivity.loading = loading;
	}

	/**
	 * 设置焦点图当前位置
	 * @param pendingPosition
	 */
	public static void setPendingPosition(ProblemDetailActivity problemdetailactivity, int pendingPosition) {
		problemdetailactivity.pendingPosition = pendingPosition;
	}

	public static void setPanelHelper(ProblemDetailActivity problemdetailactivity, ImagePagerAdapter panelHelper) {
		problemdetailactivity.panelHelper = panelHelper;
	}

	public static int getSelectedIndex(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.selectedIndex;
	}

	public static void setSelectedIndex(ProblemDetailActivity problemdetailactivity, int selectedIndex) {
		problemdetailactivity.selectedIndex = selectedIndex;
	}

	public static List<FrontData> getFrontDataList(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.frontDataList;
	}

	public static List getViewList(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.viewList;
	}

	public static ViewPager getViewPager(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.viewPager;
	}

	/**
	 * Only the field is replaced; no adapter or listener is attached to the new pager here.
	 */
	public static void setViewPager(ProblemDetailActivity problemdetailactivity, ViewPager viewPager) {
		problemdetailactivity.viewPager = viewPager;
	}

	public static ImagePagerAdapter getPanelHelper(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.panelHelper;
	}

	public static DisplayImageOptions getImageOptions(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.imageOptions;
	}

	public static LinearLayout getReplyBar(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.replyBar;
	}

	public static int getPendingPosition(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.pendingPosition;
	}

	/**
	 * 显示问题信息
	 */
	private void bindQuestion(final Question question) {
		//填充问题数据
		userNameView.setText(question.getUserName());
		// Each count label puts the word and the number on separate lines. For example, 12 likes
		// becomes "赞", a line break, then "12". The counts are also cached so later setters start
		// from the loaded values.
		contentView.setText(question.getQuestion());
		dateView.setText(AppUtils.formatDate(question.getPubDate()));//发表时间
		agreeView.setText("赞\r\n" + question.getAgreeCount());
		commentView.setText("回答\r\n" + question.getCommentCount());
		agreeCount = question.getAgreeCount();
		commentCount = question.getCommentCount();
		questionUserId = question.getUserID();
		//头像
		avatarView.setImageUrl(AppUtils.getImageUrl(question.getHeadUrl()));
		//是否隐藏精华标识
		if (question.isAreHot()) {
			// The "good" badge is shown only when isAreHot() is true and is explicitly hidden
			// otherwise, so a reused view never keeps a stale state.
			hotBadge.setVisibility(View.VISIBLE);
		}else
			hotBadge.setVisibility(View.GONE);
		//用户自己发帖，显示删除按钮
		if (AppConfig.currentUser != null
				&& AppConfig.currentUser.getUserID() == question.getUserID()) {
			// The delete icon shows only for a logged-in user whose id equals the question's
			// userID; when logged out it stays GONE.
			deleteButton.setVisibility(View.VISIBLE);
		}else
			deleteButton.setVisibility(View.GONE);
		
		// The avatar listener is given the whole question, so it acts on the question's poster.
		avatarView.setClickable(true);
		avatarView.setOnClickListener(new UserProfileClickListener(this,question));
	}

	public static Handler getHandler(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.handler;
	}

	public static ScheduledExecutorService getScheduler(ProblemDetailActivity problemdetailactivity) {
		return problemdetailactivity.scheduler;
	}

	/**
	 * A scheduler installed here is shut down and cleared in onDestroy.
	 */
	public static void setScheduler(ProblemDetailActivity problemdetailactivity, ScheduledExecutorService scheduler) {
		problemdetailactivity.scheduler = scheduler;
	}

	/**
	 * 弹出删除对话框
	 */
	private void showDeleteDialog(){
		// show() comes before setContentView on the window, so the inflated layout replaces the
		// content the AlertDialog creates when shown. Touching outside dismisses it.
		LinearLayout menuView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.detail_delete_dialog, null);
		final Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(menuView);
		dialog.setCanceledOnTouchOutside(true);

		TextView messageView = (TextView) menuView.findViewById(R.id.commit_tv);
		TextView cancelView = (TextView) menuView.findViewById(R.id.dialog_left_tv);
		TextView confirmView = (TextView) menuView.findViewById(R.id.dialog_right_tv);

		messageView.setText("确定删除提问吗？");
		cancelView.setText("取消");
		confirmView.setText("确认");

		// Both listeners receive the dialog so they can dismiss it.
		cancelView.setOnClickListener(new DialogDismissListener(this,dialog));

		confirmView.setOnClickListener(new DeleteConfirmListener(this, dialog));
	}

	/**
	 * Each call builds a new SpringSystem and Spring. The listener drives the given view from the
	 * spring's value, and the end value is set, with the runnable posted 50 ms later on a Handler
	 * bound to the calling thread.
	 */
	private void toggleReplyPanel(View animationView2) {
		// 设置动画，切换面板显示
		animatorManager = SpringSystem.create();
		Spring animatedValue = animatorManager.createSpring();
		animatedValue.setSpringConfig(AppConfig.defaultSpringConfig);
		animatedValue.addListener(new ZoomPageTransformer(
				this, animationView2));
		ToggleRunnable toggleRunnable = new ToggleRunnable(
				this, animatedValue);
		if (animatedValue.getCurrentValue() == 0.0) {// 最初状态
			animatedValue.setEndValue(1.0);
			new Handler().postDelayed(toggleRunnable, 50);
		} else {
			animatedValue.setEndValue(0.0);
			new Handler().postDelayed(toggleRunnable, 50);
		}
	}

	/**
	 * 显示或隐藏虚拟键盘
	 */
	public static void showInputDelayed(EditText mInputEdit, String content) {
		// Each call starts its own Timer. DelayedKeyboardTask runs about 300 ms later on that
		// Timer's background thread, not on the UI thread.
		Timer timer = new Timer();
		timer.schedule(new DelayedKeyboardTask(mInputEdit,content), 300);
	}

	/**
	 * good is 0 when no one is logged in. For a logged-out user, a comment with userID 57 differs
	 * from 0 and takes the reply branch, but a comment with userID 0 is treated as the user's own.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter,
			View arg1, int position, long arg3) {
		int good = 0;
		if (AppConfig.currentUser != null) {
			good = AppConfig.currentUser.getUserID();
		}	
		// 点击他人的评论和回复
		if (comments.get(position).getUserID() != good) {
			// Replying to someone else clears the input, labels it with their name and stores
			// their comment id as the reply target.
			inputField.setHint("回复 "
					+ comments.get(position).getUserName() + ": ");
			// 设置隐藏的评论ID
			replyToId = comments.get(position).getId();
			// 清空文字
			inputField.setText("");
			// 弹出键盘
			InputMethodManager imm = (InputMethodManager) inputField
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(inputField, 0);
		}
		// 自己
		else if (comments.get(position).getUserID() == good) {
			// On one's own comment, the position and id are remembered for the menu, the reply
			// target falls back to 0, and the keyboard opens after the timer delay.
			clickedPosition = position;
			// 存储当前被点击的评论id
			selectedCommentId = comments.get(position).getId();
			// 弹出菜单
			showCommentMenu(
					comments.get(position).getContent(),
					comments.get(position).getUserID(),
					comments.get(position).getId());
			inputField.setHint("回答: ");
			replyToId = 0;
			// 弹出键盘
			showInputDelayed(inputField,"");
		}
		// Runs for both branches, so the reply area is visible after any item click.
		findViewById(R.id.reply_layout).setVisibility(View.VISIBLE);
	}
	/**
	 * Returns true even when no menu opens, consuming the long press so it does not also count as
	 * a click.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		if (AppConfig.currentUser != null
				&& AppConfig.currentUser.getUserID() == comments
				.get(position).getUserID()) {
			clickedPosition = position;
			// 存储被点击的评论ID
			selectedCommentId = comments.get(position).getId();
			// 弹出编辑菜单
			showCommentMenu(
					comments.get(position).getContent(),
					comments.get(position).getUserID(),
					comments.get(position).getId());
		}
		return true;
	}

	/**
	 * 长按或点击弹出删除评论对话框
	 * 
	 * @param commentText
	 * @param commentUserID
	 */
	private void showCommentMenu(String commentText,
			int commentUserID, final int id) {
		// The local deleteButton shadows the question's delete icon field and refers to the menu's
		// delete row.
		LinearLayout menuView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.detail_commentmenu_dialog, null);
		final Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(menuView);
		dialog.setCanceledOnTouchOutside(true);

		LinearLayout copyButton = (LinearLayout) menuView.findViewById(R.id.commit_copy_tv);
		LinearLayout deleteButton = (LinearLayout) menuView.findViewById(R.id.commit_delete_tv);

		// Both callers pass the comment's own userID, so this check mostly matters for a
		// logged-out user clicking a comment with userID 0: the menu opens with delete and its
		// divider hidden, leaving only copy. Copy gets the text and the dialog, and delete gets
		// the dialog and the comment id.
		if (AppConfig.currentUser != null && commentUserID == AppConfig.currentUser.getUserID()) {
			deleteButton.setVisibility(View.VISIBLE);
			menuView.findViewById(R.id.commit_driver_iv).setVisibility(View.VISIBLE);
		} else {
			deleteButton.setVisibility(View.GONE);
			menuView.findViewById(R.id.commit_driver_iv).setVisibility(View.GONE);
		}

		// 点击复制
		copyButton.setOnClickListener(new CopyTextListener(this,commentText,dialog));
		// 点击删除
		deleteButton.setOnClickListener(new ReportClickListener(this,dialog,id));
	}
}
