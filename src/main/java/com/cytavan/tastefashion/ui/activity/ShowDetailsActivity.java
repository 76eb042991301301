/*
 * Shows one posted show with its author, text, up to four images, like and comment counts and
 * comment list, and handles liking, commenting and replying, deleting, copying and sharing.
 * onCreate calls initViews, which finds the views, reads the ShowID extra and, when one is given,
 * starts LoadShowInfoTask and LoadCommentsTask2 for that id. Those tasks, the comment adapter and
 * the many small listener classes reach back into this activity through the public static
 * accessors. For example, bindShowInfoFor fills the header and picks an image layout by image
 * count. The data list is shared with the adapter, while replyUserID and commentID carry the
 * current reply target and selected comment between clicks, posting and removal.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiitec.app.ui.ImagePagerActivity;
import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ShowComment;
import com.cytavan.tastefashion.model.ShowImage;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.HideKeyboardTouchListener;
import unnamed.ImagePreviewOneListener;
import unnamed.ImagePreviewTwoListener;
import unnamed.ImagePreviewThreeListener;
import unnamed.KeyboardToggleTask2;
import unnamed.DismissDialogListener3;
import unnamed.ConfirmDeleteClickListener2;
import unnamed.CopyTextListener2;
import unnamed.ConfirmRemoveListener;
import unnamed.ShowQrCodeListener;
import unnamed.OpenUserProfileListener;
import unnamed.ImagePreviewZeroListener;
import unnamed.ImagePreviewZeroAltListener;
import unnamed.ImagePreviewOneAltListener;
import unnamed.ImagePreviewZeroBListener;
import unnamed.ImagePreviewOneBListener;
import unnamed.ImagePreviewTwoAltListener;
import unnamed.ImagePreviewZeroCListener;
import unnamed.ShowCommentAdapter;
import unnamed.ToggleAnimationRunnable;
import unnamed.PostCommentTask2;
import unnamed.LoadCommentsTask2;
import unnamed.LoadShowInfoTask;
import unnamed.LikeShowTask;
import unnamed.ScaleAnimationListener2;
import unnamed.ToastUtils;
import unnamed.AppUtils;
import unnamed.BottomAnimDialog;
import unnamed.PageStatisticsHelper;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import unnamed.AppConfig;

/**
 * Listens for taps and long presses on the comment list; both look up the tapped comment in data
 * by position, so data must stay in step with the adapter.
 */
public class ShowDetailsActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Image slots for the four layouts: singleImg for one picture, first and second for two, left,
	 * middle and right for three, and the four corners for four; leftImg alone is a plain
	 * ImageView.
	 */
	private MyImageView singleImg;
	private MyImageView firstImg;
	private MyImageView secondImg;
	private ImageView leftImg;
	private MyImageView middleImg;
	private MyImageView rightImg;
	private MyImageView topLeftImg;
	private MyImageView topRightImg;
	private MyImageView bottomLeftImg;
	private MyImageView bottomRightImg;
	private NoScrollListView commentLv;
	private CircleImageView headImg;
	private TextView nickNameTv, commentTv, titleTv, timeTv, agreeTv,
			commentCountTv;
	private EditText commentEt;
	private DisplayImageOptions options;
	private DisplayImageOptions headOptions;
	/**
	 * Comments shown by adapter; the same list object is handed to the adapter and exposed through
	 * getComments, so changes to it must be followed by notifyDataSetChanged.
	 */
	private List<ShowComment> data;
	private ShowCommentAdapter adapter;
	/**
	 * showID comes from the ShowID extra and is -1 when missing; userID is the poster's id, set in
	 * bindShowInfo.
	 */
	private int showID, userID;
	/**
	 * imgUrl stays null until a show with at least one image is bound; shareTitle and shareContent
	 * are also set in bindShowInfo and used by every share button.
	 */
	private String imgUrl, shareTitle, shareContent;
	/**
	 * Counts kept beside their labels so that tasks can change them through the setters and redraw
	 * agreeTv or commentCountTv.
	 */
	private int agreeCount, commentCount;
	private boolean hasAgree = false;

	/**
	 * Reply target sent to PostCommentTask2; 0 with an empty name means a plain comment on the
	 * show, which is what the comment button resets it to.
	 */
	private int replyUserID = 0;
	private String replyUserName = "";
	private ImageView agreeIcon, removeIcon;
	/**
	 * Id of the comment picked for the copy/remove menu, -1 until one is picked;
	 * removeSelectedComment matches entries against it.
	 */
	private int commentID = -1;

	/**
	 * Replaced with a fresh SpringSystem on each toggleMenu call.
	 */
	private SpringSystem mAnimatorHelper;
	/**
	 * Root layout whose touches go to HideKeyboardTouchListener.
	 */
	private LinearLayout touchView;

	// Accessors for the tasks, adapters and listeners that work on this screen.
	public static int getShowId(ShowDetailsActivity activity) {
		return activity.showID;
	}

	/** The id of the user who posted the show. */
	public static int getOwnerId(ShowDetailsActivity activity) {
		return activity.userID;
	}

	/** The show's first image, sent along with likes and comments. */
	public static String getImageUrl(ShowDetailsActivity activity) {
		return activity.imgUrl;
	}

	/**
	 * Static bridge to the private bindShowInfo so code outside the class can fill the screen from
	 * a loaded Showinfo.
	 */
	public static void bindShowInfoFor(ShowDetailsActivity activity, Showinfo showInfo) {
		activity.bindShowInfo(showInfo);
	}

	public static int getAgreeCount(ShowDetailsActivity activity) {
		return activity.agreeCount;
	}

	public static void setAgreeCount(ShowDetailsActivity activity, int agreeCount) {
		activity.agreeCount = agreeCount;
	}

	public static TextView getAgreeText(ShowDetailsActivity activity) {
		return activity.agreeTv;
	}

	public static void setHasAgreed(ShowDetailsActivity activity, boolean hasAgree) {
		activity.hasAgree = hasAgree;
	}

	public static int getCommentCount(ShowDetailsActivity activity) {
		return activity.commentCount;
	}

	public static void setCommentCount(ShowDetailsActivity activity, int commentCount) {
		activity.commentCount = commentCount;
	}

	public static TextView getCommentCountText(ShowDetailsActivity activity) {
		return activity.commentCountTv;
	}

	public static EditText getCommentInput(ShowDetailsActivity activity) {
		return activity.commentEt;
	}

	public static List<ShowComment> getComments(ShowDetailsActivity activity) {
		return activity.data;
	}

	public static ShowCommentAdapter getCommentAdapter(ShowDetailsActivity activity) {
		return activity.adapter;
	}

	public static DisplayImageOptions getImageOptions(ShowDetailsActivity activity) {
		return activity.options;
	}

	public static int getSelectedCommentId(ShowDetailsActivity activity) {
		return activity.commentID;
	}

	/**
	 * Removes the comment chosen when the menu last opened, so it relies on an earlier onItemClick
	 * or onItemLongClick having set commentID.
	 */
	public static void removeSelectedCommentOf(ShowDetailsActivity activity) {
		activity.removeSelectedComment();
	}

	public static void setReplyUserId(ShowDetailsActivity activity, int userId) {
		activity.replyUserID = userId;
	}

	public static void setReplyUserName(ShowDetailsActivity activity, String userName) {
		activity.replyUserName = userName;
	}

	public static void openImagePagerFor(ShowDetailsActivity activity, Context context, List<String> images,
			int position) {
		activity.openImagePager(context, images, position);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.show_details);
		initViews();
	}

	/**
	 * 打开图片浏览页
	 */
	private void openImagePager(Context context, List<String> images,
			int position) {
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("position", position);
		intent.putStringArrayListExtra("images", (ArrayList<String>) images);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Runs KeyboardToggleTask2 once after 300 ms on a new Timer, so it runs on the Timer's own
	 * thread; the comment button passes "open", while back and post pass an empty string.
	 */
	public static void showKeyboardDelayed(EditText editor, String text) {
		Timer timer = new Timer();
		timer.schedule(new KeyboardToggleTask2(editor, text), 300);

	}

	/**
	 * Fills the header from a loaded show: avatar, nickname, text, formatted date and the two
	 * count labels, each a word, a line break and the number. The counts and hasAgree are copied
	 * into fields so later like and comment tasks update from them. The remove icon is shown only
	 * when a logged-in user is the poster; it is hidden for a logged-out viewer or anyone else.
	 * The liked icon is only switched on here, never back off. Images go to bindImages, and
	 * tapping the avatar runs OpenUserProfileListener with this show.
	 */
	private void bindShowInfo(Showinfo showInfo) {
		ImageLoader.getInstance().displayImage(
				AppUtils.getFullImageUrl(showInfo.getHeadImage()), headImg,
				headOptions);
		nickNameTv.setText(showInfo.getNickName());
		commentTv.setText(showInfo.getComment());
		hasAgree = showInfo.isHasAgree();
		timeTv.setText(AppUtils.formatDate(showInfo.getCreateDate()));
		agreeTv.setText("赞\r\n" + showInfo.getAgreeCount());
		commentCountTv.setText("评论\r\n" + showInfo.getCommentCount());
		agreeCount = showInfo.getAgreeCount();
		commentCount = showInfo.getCommentCount();
		if (AppConfig.currentUser != null) {
			if (AppConfig.currentUser.getUserID() == showInfo.getUserID()) {
				removeIcon.setVisibility(View.VISIBLE);
			} else {
				removeIcon.setVisibility(View.GONE);
			}
		} else {
			removeIcon.setVisibility(View.GONE);
		}
		if (showInfo.isHasAgree()) {
			agreeIcon.setImageResource(R.drawable.btn_praise_a_);
		}
		bindImages(showInfo.getImgList());
		userID = showInfo.getUserID();
		// Share image is the first picture's small URL, set only when the show has images.
		if (showInfo.getImgList() != null && !showInfo.getImgList().isEmpty()) {
			imgUrl = AppUtils.getFullImageUrl(showInfo.getImgList().get(0)
					.getSImageUrl());
		}
		// Until this runs, shareTitle and shareContent are null.
		shareTitle = "从 " + showInfo.getNickName() + " 飘出来的足迹";
		shareContent = showInfo.getComment();
		headImg.setClickable(true);
		headImg.setOnClickListener(new OpenUserProfileListener(
				ShowDetailsActivity.this, showInfo));
	}

	/**
	 * 绑定图片
	 */
	private void bindImages(final List<ShowImage> imgList) {
		if (imgList != null) {
			switch (imgList.size()) {
			case 1: // 插入一张图
				findViewById(R.id.iv_one_image).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_small_two).setVisibility(View.GONE);
				findViewById(R.id.rl_small_three).setVisibility(View.GONE);
				findViewById(R.id.ll_medium_four).setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(0).getSImageUrl()),
						singleImg, options);
				singleImg.setOnClickListener(new ImagePreviewZeroListener(
						ShowDetailsActivity.this, imgList));
				break;
			case 2: // 插入两张图
				findViewById(R.id.iv_one_image).setVisibility(View.GONE);
				findViewById(R.id.ll_small_two).setVisibility(View.VISIBLE);
				findViewById(R.id.rl_small_three).setVisibility(View.GONE);
				findViewById(R.id.ll_medium_four).setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(0).getSImageUrl()),
						firstImg, options);
				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(1).getSImageUrl()),
						secondImg, options);
				firstImg.setOnClickListener(new ImagePreviewZeroAltListener(
						ShowDetailsActivity.this, imgList));
				secondImg.setOnClickListener(new ImagePreviewOneAltListener(
						ShowDetailsActivity.this, imgList));
				break;
			case 3: // 插入三张图
				findViewById(R.id.iv_one_image).setVisibility(View.GONE);
				findViewById(R.id.ll_small_two).setVisibility(View.GONE);
				findViewById(R.id.rl_small_three).setVisibility(
						View.VISIBLE);
				findViewById(R.id.ll_medium_four).setVisibility(View.GONE);

				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(0).getSImageUrl()),
						leftImg, options);
				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(1).getSImageUrl()),
						middleImg, options);
				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(2).getSImageUrl()),
						rightImg, options);
				leftImg.setOnClickListener(new ImagePreviewZeroBListener(
						ShowDetailsActivity.this, imgList));
				middleImg.setOnClickListener(new ImagePreviewOneBListener(
						ShowDetailsActivity.this, imgList));
				rightImg.setOnClickListener(new ImagePreviewTwoAltListener(
						ShowDetailsActivity.this, imgList));
				break;
			case 4: // 插入四张图
				findViewById(R.id.iv_one_image).setVisibility(View.GONE);
				findViewById(R.id.ll_small_two).setVisibility(View.GONE);
				findViewById(R.id.rl_small_three).setVisibility(View.GONE);
				findViewById(R.id.ll_medium_four).setVisibility(
						View.VISIBLE);

				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(0).getSImageUrl()),
						topLeftImg, options);
				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(1).getSImageUrl()),
						topRightImg, options);
				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(2).getSImageUrl()),
						bottomLeftImg, options);
				ImageLoader.getInstance().displayImage(
						AppUtils.getFullImageUrl(imgList.get(3).getSImageUrl()),
						bottomRightImg, options);
				topLeftImg.setOnClickListener(new ImagePreviewZeroCListener(
						ShowDetailsActivity.this, imgList));
				topRightImg.setOnClickListener(new ImagePreviewOneListener(
						ShowDetailsActivity.this, imgList));
				bottomLeftImg.setOnClickListener(new ImagePreviewTwoListener(
						ShowDetailsActivity.this, imgList));
				bottomRightImg
						.setOnClickListener(new ImagePreviewThreeListener(
								ShowDetailsActivity.this, imgList));

				break;
			default:
				break;
			}
		} else {
			// 不插入图
			findViewById(R.id.iv_one_image).setVisibility(View.GONE);
			findViewById(R.id.ll_small_two).setVisibility(View.GONE);
			findViewById(R.id.rl_small_three).setVisibility(View.GONE);
			findViewById(R.id.ll_medium_four).setVisibility(View.GONE);

		}
	}

	/**
	 * Order matters: data is created before the adapter that wraps it, and the adapter and list
	 * listeners are in place before the loading tasks start, so their results have a list to land
	 * in. The single-image container starts visible until bindImages chooses a layout.
	 */
	private void initViews() {
		setTitleText("详情");
		findViewById(R.id.iv_one_image).setVisibility(View.VISIBLE);
		data = new ArrayList<ShowComment>();
		showID = getIntent().getIntExtra("ShowID", -1);
		options = AppUtils.getDisplayOptions();
		headOptions = AppUtils.getAvatarOptions();
		singleImg = (MyImageView) findViewById(R.id.iv_one_image_item);
		firstImg = (MyImageView) findViewById(R.id.iv_one);
		secondImg = (MyImageView) findViewById(R.id.iv_two);
		leftImg = (ImageView) findViewById(R.id.iv_left);
		middleImg = (MyImageView) findViewById(R.id.iv_middle);
		rightImg = (MyImageView) findViewById(R.id.iv_right);
		topLeftImg = (MyImageView) findViewById(R.id.iv_top_left);
		topRightImg = (MyImageView) findViewById(R.id.iv_top_right);
		bottomLeftImg = (MyImageView) findViewById(R.id.iv_bottom_left);
		bottomRightImg = (MyImageView) findViewById(R.id.iv_bottom_right);
		commentLv = (NoScrollListView) findViewById(R.id.lv_comments);
		touchView = (LinearLayout) findViewById(R.id.ll_root);
		agreeIcon = (ImageView) findViewById(R.id.iv_agree);
		removeIcon = (ImageView) findViewById(R.id.iv_remove);
		headImg = (CircleImageView) findViewById(R.id.civ_head);
		nickNameTv = (TextView) findViewById(R.id.tv_nickname);
		commentTv = (TextView) findViewById(R.id.tv_show_comment);
		titleTv = (TextView) findViewById(R.id.tv_topbar);
		timeTv = (TextView) findViewById(R.id.tv_time);
		agreeTv = (TextView) findViewById(R.id.tv_agree);
		commentCountTv = (TextView) findViewById(R.id.tv_comment_count);
		commentEt = (EditText) findViewById(R.id.et_comment);
		adapter = new ShowCommentAdapter(this, data, this);
		commentLv.setAdapter(adapter);
		commentLv.setOnItemClickListener(this);
		commentLv.setOnItemLongClickListener(this);
		((ImageButton)findViewById(R.id.ib_logo)).setImageResource(R.drawable.share_btn_n_);
		// Without a ShowID extra nothing is loaded and the screen stays empty.
		if (showID != -1) {
			new LoadShowInfoTask(this, null).execute(showID);
			new LoadCommentsTask2(this, null).execute(showID);
		}
		touchView.setOnTouchListener(new HideKeyboardTouchListener(this));
		initShareDialog();
	}

	/**
	 * Handles a tap on a comment; currentID is 0 when nobody is logged in. The comment box is
	 * shown if hidden, then focused. The final if/else decides the result and overwrites the
	 * fields set before it. For another user's comment it sets the reply name and id, shows the
	 * soft keyboard and a reply hint. For the user's own comment it clears the reply target,
	 * restores the default hint, stores commentID and opens the copy/remove menu.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int currentID;
		if (AppConfig.currentUser != null) {
			currentID = AppConfig.currentUser.getUserID();
		} else {
			currentID = 0;
		}
		if (data.get(position).getUserID() != currentID) {
			commentEt.setHint("回复 " + data.get(position).getUserName() + ": ");
		}
		commentEt.setText("");
		if (findViewById(R.id.rl_comment).getVisibility() == View.GONE) {
			replyUserName = data.get(position).getUserName();
			replyUserID = data.get(position).getUserID();
			findViewById(R.id.rl_comment).setVisibility(View.VISIBLE);
			commentEt.setFocusable(true);
			commentEt.setFocusableInTouchMode(true);
			commentEt.requestFocus();
			if (data.get(position).getUserID() != currentID) {
				commentEt.setHint("回复 " + data.get(position).getUserName()
						+ ": ");
			}
		} else {
			replyUserName = data.get(position).getUserName();
			replyUserID = data.get(position).getUserID();
			commentEt.setFocusable(true);
			commentEt.setFocusableInTouchMode(true);
			commentEt.requestFocus();
			if (data.get(position).getUserID() != currentID) {
				commentEt.setHint("回复 " + data.get(position).getUserName()
						+ ": ");
			}
		}
		if (data.get(position).getUserID() != currentID) {
			replyUserName = data.get(position).getUserName();
			replyUserID = data.get(position).getId();
			InputMethodManager imm = (InputMethodManager) commentEt
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(commentEt, 0);
			commentEt.setHint("回复 " + data.get(position).getUserName() + ": ");
		} else {
			replyUserName = "";
			replyUserID = 0;
			commentEt.setHint("我想说两句");
			commentID = data.get(position).getId();
			showCommentMenu(data.get(position).getContent(), data.get(position)
					.getUserID(), commentID);
		}

	}

	/**
	 * Opens the copy/remove menu only for the logged-in user's own comments. Returning true in
	 * every case consumes the long press, so onItemClick does not also fire for it.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (AppConfig.currentUser != null) {
			if (data.get(position).getUserID() == AppConfig.currentUser
					.getUserID()) {
				commentID = data.get(position).getId();
				showCommentMenu(data.get(position).getContent(), data.get(position)
						.getUserID(), commentID);
			}
		}
		return true;

	}

	/**
	 * Routes clicks by view id after BaseActivity has handled them. Like, comment and remove first
	 * run the toggleMenu scale animation on their own view, and like and post send logged-out
	 * users to LoginActivity instead of acting.
	 */
	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.tv_agree: // 点赞按钮
			toggleMenu(findViewById(R.id.tv_agree));
			if (AppConfig.currentUser != null) {
				new LikeShowTask(this, null).execute();
			} else {
				launchActivity(getApplicationContext(), LoginActivity.class);
			}

			break;
		// Back finishes with a slide-down transition, then runs the delayed keyboard task with an
		// empty string.
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.stay,
					R.anim.down_out);
			showKeyboardDelayed(commentEt, "");
			break;
		case R.id.tv_comment_count: // 评论按钮
			toggleMenu(findViewById(R.id.tv_comment_count));
			// Only opens the box when it is hidden, and then resets the reply target so a reply
			// started earlier is not reused; an already open box is left as it is.
			if (findViewById(R.id.rl_comment).getVisibility() == View.GONE) {
				findViewById(R.id.rl_comment).setVisibility(View.VISIBLE);
				commentEt.setHint("我想说两句");
				replyUserName = "";
				replyUserID = 0;
				commentEt.setFocusable(true);
				commentEt.setFocusableInTouchMode(true);
				commentEt.requestFocus();
				showKeyboardDelayed(commentEt, "open");
			}
			break;
		case R.id.iv_remove:
			toggleMenu(findViewById(R.id.iv_remove));
			showDeleteDialog();
			break;
		case R.id.iv_post_comment:
			if (AppConfig.currentUser == null) {
				launchActivity(getApplicationContext(), LoginActivity.class);
			} else {
				// Whitespace-only text trims and normalizes to empty and gets a toast instead of a
				// post. Otherwise the comment is posted to replyUserID (0 for a plain comment) and
				// the box is hidden.
				if (AppUtils.normalizeText(commentEt.getText().toString()
								.trim()).equals("")) {
					ToastUtils.showToast(getApplicationContext(), "请先填写评论");
				} else {
					new PostCommentTask2(this, null).execute(replyUserID);
					findViewById(R.id.rl_comment).setVisibility(View.GONE);
					showKeyboardDelayed(commentEt, "");
				}
			}

			break;
		case R.id.ib_logo:
			shareDialog.show();
			break;
		// Each share button passes its platform name and a link ending in showID; imgUrl may be
		// null for a show without images.
		case R.id.share_weixin:
			shareTo("Wechat", this, shareTitle,
					"http://m.shop.example/personal/showImg/showCom.aspx?id=" + showID,
					shareContent, null, imgUrl);
			break;
		case R.id.share_weixin_circle:
			shareTo("WechatMoments", this, shareTitle,
					"http://m.shop.example/personal/showImg/showCom.aspx?id=" + showID,
					shareContent, null, imgUrl);
			break;
		case R.id.share_weibo:
			shareTo("SinaWeibo", this, shareTitle,
					"http://m.shop.example/personal/showImg/showCom.aspx?id=" + showID,
					shareContent, null, imgUrl);
			break;
		case R.id.share_qq_weibo:
			shareTo("TencentWeibo", this, shareTitle,
					"http://m.shop.example/personal/showImg/showCom.aspx?id=" + showID,
					shareContent, null, imgUrl);
			break;
		case R.id.share_qq:
			shareTo("QQ", this, shareTitle,
					"http://m.shop.example/personal/showImg/showCom.aspx?id=" + showID,
					shareContent, null, imgUrl);
			break;
		case R.id.share_qq_zone:
			shareTo("QZone", this, shareTitle,
					"http://m.shop.example/personal/showImg/showCom.aspx?id=" + showID,
					shareContent, null, imgUrl);
			break;
		}

	}

	/**
	 * Scans data for entries whose id equals commentID, removing a match and redrawing the list
	 * each time one is found.
	 */
	private void removeSelectedComment() {
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getId() == commentID) {
				data.remove(i);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Asks to confirm deleting the whole show. The custom layout is set on the window after
	 * show(), since AlertDialog builds its own content while showing and would replace content set
	 * earlier. Cancel goes to DismissDialogListener3 and confirm to ConfirmDeleteClickListener2,
	 * both given the dialog.
	 */
	private void showDeleteDialog() {
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.simple_dialog, null);
		Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(linearLayout);
		dialog.setCanceledOnTouchOutside(true);
		TextView info = (TextView) linearLayout
				.findViewById(R.id.tv_dialog_hint);
		TextView cancel = (TextView) linearLayout
				.findViewById(R.id.tv_dialog_cancel);
		TextView confirm = (TextView) linearLayout
				.findViewById(R.id.tv_dialog_confirm);
		info.setText("确定删除晒图吗？");
		cancel.setText("取消");
		confirm.setText("确认");
		cancel.setOnClickListener(new DismissDialogListener3(this, dialog));
		confirm.setOnClickListener(new ConfirmDeleteClickListener2(this, dialog));
	}

	/**
	 * Menu for one comment: copy is always offered, while remove and its divider line show only
	 * when the logged-in user wrote the comment. commentId and content are handed to the
	 * listeners, so the menu acts on the comment chosen when it opened.
	 */
	private void showCommentMenu(String content, int commentUserID,
			int commentId) {
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.dialog_menu, null);
		Dialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(linearLayout);
		dialog.setCanceledOnTouchOutside(true);
		LinearLayout copyBt = (LinearLayout) linearLayout
				.findViewById(R.id.ll_copy);
		LinearLayout removeBt = (LinearLayout) linearLayout
				.findViewById(R.id.ll_remove);
		if (AppConfig.currentUser != null) {
			if (commentUserID == AppConfig.currentUser.getUserID()) {
				removeBt.setVisibility(View.VISIBLE);
				linearLayout.findViewById(R.id.line_remove).setVisibility(View.VISIBLE);
			}else{
				removeBt.setVisibility(View.GONE);
				linearLayout.findViewById(R.id.line_remove).setVisibility(View.GONE);
			}
		}else{
			removeBt.setVisibility(View.GONE);
			linearLayout.findViewById(R.id.line_remove).setVisibility(View.GONE);
		}

		copyBt.setOnClickListener(new CopyTextListener2(this, content, dialog));
		removeBt.setOnClickListener(new ConfirmRemoveListener(this, dialog, commentId));
	}

	/**
	 * Closes the share menu first, then fills ShareInfo for the chosen platform, using the same
	 * link as both url and web url. It also adds one custom entry that opens a QR code through
	 * ShowQrCodeListener. Callers pass null for imagePath, so only imageUrl carries a picture.
	 */
	private void shareTo(String platform, final Context context, String title,
			String titleUrl, String content, String imagePath, String imageUrl) {
		shareDialog.dismiss();
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setAppName("食潮汇"); // 应用在分享页面显示的名称
		shareInfo.setCode("");
		shareInfo.setContent(content); // 文本分享时使用的内容
		shareInfo.setIconId(R.drawable.ic_launcher); // 应用在分享页面显示的Logo
		shareInfo.setContext(context); // 上下文
		shareInfo.setImgPath(imagePath); // 图片本地地址
		shareInfo.setImgUrl(imageUrl); // 图片网络地址
		shareInfo.setPlatform(platform); // 分享平台的名称(SinaWeibo, Wechat, TencentWeibo等)
		shareInfo.setShareTitle(title); // 分享标题
		shareInfo.setSilent(false);
		shareInfo.setUrl(titleUrl); // 分享链接
		shareInfo.setWebUrl(titleUrl); // 链接地址（同上一字段）
		shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC); // 分享主题
		List<CustomerPlatform> customers = new ArrayList<CustomerPlatform>();
		CustomerPlatform customerPlatform = new CustomerPlatform();
		customerPlatform.setCustomerLogo("logo_code");
		customerPlatform.setCustomerName("二维码");
		customerPlatform.setCustomerListener(new ShowQrCodeListener(this, context));
		customers.add(customerPlatform);
		shareInfo.setPlatforms(customers);
		shareInfo.setHasButton(false);
		shareInfo.setHasTopTitle(true);
		ShareTo.showOnekeyshare(shareInfo);
	}

	/**
	 * 分享 菜单
	 */
	private BottomAnimDialog shareDialog;

	public void initShareDialog() {
		shareDialog = new BottomAnimDialog(this, R.style.MyDialog);
		shareDialog.setCancelable(true);
		shareDialog.setCanceledOnTouchOutside(true);
	}

	/**
	 * Animates startV's scale: the value flips between 0 and 1, and the animation starts 50 ms
	 * later on the main-thread Handler. The spring config is AppConfig.defaultSpringConfig.
	 */
	private void toggleMenu(View startV) {
		mAnimatorHelper = SpringSystem.create();
		final Spring animatedValue = mAnimatorHelper
				.createSpring();
		animatedValue.setSpringConfig(AppConfig.defaultSpringConfig);
		animatedValue.addListener(new ScaleAnimationListener2(this,
				startV));
		final ToggleAnimationRunnable animationRunnable = new ToggleAnimationRunnable(
				this, animatedValue);
		Handler handler;
		// A new Spring is made on every call, so which branch runs depends only on what
		// createValue starts with.
		if (animatedValue.getCurrentValue() == 0.0) {
			animatedValue.setEndValue(1.0);
			handler = new Handler();

			handler.postDelayed(animationRunnable, 50);
		} else {
			animatedValue.setEndValue(0.0);
			handler = new Handler();

			handler.postDelayed(animationRunnable, 50);
		}
	}

	/**
	 * Ends the page-statistics session opened in onResume under the same page name.
	 */
	@Override
	public void onPause() {
		super.onPause();
		PageStatisticsHelper.onPageEnd("ShowDetailsActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("ShowDetailsActivity");
	}
}
