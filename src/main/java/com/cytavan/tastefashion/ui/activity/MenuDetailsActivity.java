/*
 * Shows one recipe, picked by the MenuID intent extra, with its materials, steps and comments, and
 * lets the user like, unlike, comment, reply and share it. initViews builds the lists and
 * adapters, then starts LoadMenuInfoTask and LoadCommentsTask. Those tasks and the helper
 * listeners reach the activity's private state through the static accessors, and fillMenuInfo
 * copies a loaded MenuInfo into the views and fields. Tapping a comment either enters reply mode,
 * where commentId holds the target, or opens the own-comment dialog, where selectedCommentId holds
 * the comment to copy or delete. The share sheet is built once in createProgressDialog, opened by
 * share_btn and dismissed by shareMenu.
 */
package com.cytavan.tastefashion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Material;
import com.cytavan.tastefashion.model.MenuComment;
import com.cytavan.tastefashion.model.MenuInfo;
import com.cytavan.tastefashion.model.Steplist;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.cytavan.tastefashion.widgets.MyScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StepItemClickListener;
import unnamed.QrCodeClickListener;
import unnamed.CopyTextClickListener;
import unnamed.ConfirmDeleteClickListener;
import unnamed.LikeMenuTask;
import unnamed.CancelLikeMenuTask;
import unnamed.PostCommentTask;
import unnamed.MaterialAdapter;
import unnamed.CommentAdapter;
import unnamed.MenuDetailsToggleRunnable;
import unnamed.StepAdapter;
import unnamed.LoadCommentsTask;
import unnamed.LoadMenuInfoTask;
import unnamed.MenuDetailsScaleListener;
import unnamed.SubmitMenuTask;
import unnamed.ToastUtils;
import unnamed.AppUtils;
import unnamed.ScrollChangeCallback;
import unnamed.BottomAnimDialog;
import unnamed.PageTracker;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import unnamed.AppConfig;

/**
 * 菜谱详情
 * 
 */
public class MenuDetailsActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener, ScrollChangeCallback {

	/**
	 * Each list is handed by reference to its adapter in initViews, so adding to a list and
	 * notifying its adapter is enough to update the screen.
	 */
	private List<Material> materials;
	private List<Steplist> steps;
	private List<MenuComment> comments;
	private MyImageView mainImage;
	private CircleImageView headImage;
	private TextView menuNameView, userNameView, menuDescView, agreeCountView, favCountView, 
			shareCountView, difficultyView, costTimeView, feelingView, commentTitleView;
	private EditText commentInput;
	private NoScrollListView materialList, stepList, commentList;
	private MaterialAdapter materialAdapter;
	private StepAdapter stepAdapter;
	private CommentAdapter commentAdapter;
	private DisplayImageOptions mainImageOptions, headImageOptions;
	/**
	 * menuId is -1 when no MenuID extra was passed. authorId and selectedCommentId start at -1
	 * until a recipe loads or an own comment is picked. commentId starts at 0, which means a plain
	 * comment rather than a reply. scrollTop holds the top of layout4 as last measured.
	 */
	private int menuId, userId, commentId, authorId=-1, selectedCommentId=-1,scrollTop=0;;
	private String mainImageUrl, menuName, menuDesc;
	private MyScrollView scrollView;
	private BottomAnimDialog progressDialog2;
	
	/**
	 * Replaced with a new system on every animateView call.
	 */
	private SpringSystem animatorHelper;
	/**
	 * viewObject为对应需要被监听的控件
	 */
	private void animateView(View viewObject) {
		// A new Spring is created on every call, so its value is checked before any
		// setEndValue. Each tap starts its own animation on the given view after a 50 ms delay, using
		// AppConfig.defaultSpringConfig as the spring config.
		animatorHelper = SpringSystem.create();
		Spring animationValue = animatorHelper.createSpring();
		animationValue.setSpringConfig(AppConfig.defaultSpringConfig);
		animationValue.addListener(new MenuDetailsScaleListener(MenuDetailsActivity.this, viewObject));
		MenuDetailsToggleRunnable animationRunnable = new MenuDetailsToggleRunnable(MenuDetailsActivity.this, animationValue);
		if (animationValue.getCurrentValue() == 0) {
			animationValue.setEndValue(1);
			new Handler().postDelayed(animationRunnable, 50);
		} else {
			animationValue.setEndValue(0);
			new Handler().postDelayed(animationRunnable, 50);
		}
	}
	
	// Accessors for the tasks and adapters that work on this screen.
	public static void removeComment(MenuDetailsActivity activity, int commentId) { activity.removeComment(commentId); }
	public static void fillMenuInfo(MenuDetailsActivity activity, MenuInfo menuInfo) {
		activity.fillMenuInfo(menuInfo);
	}

	/**
	 * Returns -1 when the intent carried no MenuID.
	 */
	public static int getMenuId(MenuDetailsActivity activity) {
		return activity.menuId;
	}

	/** The id of the recipe's author. */
	public static int getUserId(MenuDetailsActivity activity) {
		// Returns 0 until fillMenuInfo has stored the loaded author id.
		return activity.userId;
	}

	public static String getMainImageUrl(MenuDetailsActivity activity) {
		return activity.mainImageUrl;
	}

	public static List<Steplist> getSteps(MenuDetailsActivity activity) {
		return activity.steps;
	}

	/**
	 * This is the same list the comment adapter shows, so callers that change it must notify the
	 * adapter returned by getCommentAdapter.
	 */
	public static List<MenuComment> getComments(MenuDetailsActivity activity) {
		return activity.comments;
	}

	public static CommentAdapter getCommentAdapter(MenuDetailsActivity activity) {
		return activity.commentAdapter;
	}

	public static EditText getCommentInput(MenuDetailsActivity activity) {
		return activity.commentInput;
	}

	public static DisplayImageOptions getMainImageOptions(MenuDetailsActivity activity) {
		return activity.mainImageOptions;
	}

	public static DisplayImageOptions getHeadImageOptions(MenuDetailsActivity activity) {
		return activity.headImageOptions;
	}

	/** The share sheet, closed once the share has been recorded. */
	public static BottomAnimDialog getProgressDialog(MenuDetailsActivity activity) {
		return activity.progressDialog2;
	}

	/**
	 * Set by onItemClick and onItemLongClick to the own comment whose dialog is open; it is -1
	 * before either runs.
	 */
	public static int getSelectedCommentId(MenuDetailsActivity activity) {
		return activity.selectedCommentId;
	}

	public static void setSelectedCommentId(MenuDetailsActivity activity, int commentId) {
		activity.selectedCommentId = commentId;
	}

	/** The comment the next comment replies to; 0 when it is no reply. */
	public static void setCommentId(MenuDetailsActivity activity, int commentId) {
		activity.commentId = commentId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initViews, because initViews looks up every view by id.
		setContentView(R.layout.activity_menu_details);
		initViews();
	}
	
	/**
	 * Appends to the existing lists instead of replacing them, then passes the same list back to
	 * its adapter. A null material or step list leaves that section unchanged, and for steps it
	 * also leaves the images_holder visibility unchanged.
	 */
	private void fillMenuInfo(MenuInfo menuInfo) {
		if(menuInfo.getMaterial() != null) {
			materials.addAll(menuInfo.getMaterial());
			materialAdapter.setMaterials(materials);
		}
		if(menuInfo.getSteplist() != null) {
			steps.addAll(menuInfo.getSteplist());
			stepAdapter.setSteps(steps);
			// images_holder is hidden when the recipe has no steps; the images click handler
			// checks the same list before opening MenuMeasureActivity.
			if(steps.size() == 0) {
				findViewById(R.id.images_holder).setVisibility(View.GONE);
			} else {
				findViewById(R.id.images_holder).setVisibility(View.VISIBLE);
			}
		}
		// Both images go through AppUtils.buildImageUrl, and the main image URL is built again
		// below so it can be shared later.
		ImageLoader.getInstance().displayImage(AppUtils.buildImageUrl(menuInfo.getMainImage()), mainImage, mainImageOptions);
		ImageLoader.getInstance().displayImage(AppUtils.buildImageUrl(menuInfo.getHeadImg()), headImage, headImageOptions);
		menuNameView.setText(menuInfo.getMenuName());
		userNameView.setText(menuInfo.getUserName());
		menuDescView.setText(menuInfo.getMenuDesc());
		// Each count is embedded in fixed Chinese text: an agree count of 12 reads 被赞12次, and a
		// comment count of 5 gives 一起交流（5）.
		agreeCountView.setText("被赞" + menuInfo.getAgreeCount() + "次");
		favCountView.setText("被收藏" + menuInfo.getFavCount() + "次");
		shareCountView.setText("被分享 " + menuInfo.getShareCount() + " 次");
		commentTitleView.setText("一起交流（" + menuInfo.getCommentCount() +"）");
		difficultyView.setText(menuInfo.getDiffculty());
		costTimeView.setText(menuInfo.getCostTime());
		feelingView.setText(menuInfo.getFeeling());
		// The author id fills both userId and authorId. authorId drives the head_image case in
		// onClick_Event, which opens the author's profile only when the author is someone else.
		userId = menuInfo.getUserID();
		authorId = menuInfo.getUserID();
		// Kept for the share buttons, which pass these three fields to shareMenu as the image,
		// title and text.
		mainImageUrl = AppUtils.buildImageUrl(menuInfo.getMainImage());
		menuName = menuInfo.getMenuName();
		menuDesc = menuInfo.getMenuDesc();
	}
	
	/**
	 * The userId parameter is the comment's author, not the recipe's author, and commentId is the
	 * comment the dialog acts on.
	 */
	private void showCommentDialog(String content, int userId, final int commentId) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_comment, null); 
		final Dialog dialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its window gets the custom layout, so the layout replaces the
		// dialog's default content.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		
		LinearLayout copyBtn = (LinearLayout) layout.findViewById(R.id.copy_btn);
		LinearLayout deleteBtn = (LinearLayout) layout.findViewById(R.id.delete_btn);
		// The delete option and its divider line3 appear only when the logged-in user wrote the
		// comment; copy is always available.
		if(AppConfig.currentUser != null && userId == AppConfig.currentUser.getUserID()) {
			deleteBtn.setVisibility(View.VISIBLE);
			layout.findViewById(R.id.line3).setVisibility(View.VISIBLE);
		} else {
			deleteBtn.setVisibility(View.GONE);
			layout.findViewById(R.id.line3).setVisibility(View.GONE);
		}
		
		copyBtn.setOnClickListener(new CopyTextClickListener(MenuDetailsActivity.this, content, dialog));
		// The delete listener receives the comment id, the same value the callers stored in
		// selectedCommentId.
		deleteBtn.setOnClickListener(new ConfirmDeleteClickListener(MenuDetailsActivity.this, dialog, commentId));
	}
	
	private void shareMenu(final String platform, final Context context, String title, final String url, String text, final String imagePath, String imageUrl) {
		// The share sheet is dismissed first. A ShareInfo is then filled and handed to
		// ShareTo.showOnekeyshare. url serves as both the link and the web URL, and every caller
		// here passes a null imagePath, so only imageUrl supplies the picture.
		progressDialog2.dismiss();
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setAppName("食潮汇");
		shareInfo.setCode("");
		shareInfo.setContent(text);
		shareInfo.setIconId(R.drawable.ic_launcher);
		shareInfo.setContext(context);
		shareInfo.setImgPath(imagePath);
		shareInfo.setImgUrl(imageUrl);
		shareInfo.setPlatform(platform);
		shareInfo.setShareTitle(title);
		shareInfo.setSilent(false);
		shareInfo.setUrl(url);
		shareInfo.setWebUrl(url);
		//设置风格
		shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC);
		// Adds one extra entry, the QR code option, to the share panel; tapping it calls
		// QrCodeClickListener with the given context.
		List<CustomerPlatform> customerList = new ArrayList<CustomerPlatform>();
		CustomerPlatform customer = new CustomerPlatform();
		customer.setCustomerLogo("logo_code");
		customer.setCustomerName("二维码");
		customer.setCustomerListener(new QrCodeClickListener(MenuDetailsActivity.this, context));
		customerList.add(customer);
		shareInfo.setPlatforms(customerList);
		
		shareInfo.setHasButton(false);
		shareInfo.setHasTopTitle(true);//设置是否显示标题栏
		ShareTo.showOnekeyshare(shareInfo);
	}
	
	/**
	 * Removes the comment whose id matches from the shared list, then notifies the adapter after
	 * the removal so the comment list redraws.
	 */
	private void removeComment(int commentId) {
		for (int i = 0; i < comments.size(); i++) {
			if(comments.get(i).getCommmentID() == commentId) {
				comments.remove(i);
				commentAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@SuppressLint("NewApi")
	private void initViews() {
		// Defaults to -1 when the extra is missing. In that case the like and unlike buttons send
		// nothing, but the info load below still runs with -1.
		menuId = getIntent().getIntExtra("MenuID", -1);
		mainImageOptions = AppUtils.createImageOptions();
		headImageOptions = AppUtils.createHeadImageOptions();
		// The lists must exist before the adapters are built, because each adapter is given the
		// same list instance to display.
		materials = new ArrayList<Material>();
		steps = new ArrayList<Steplist>();
		comments = new ArrayList<MenuComment>();
		// Renders layout1 in software instead of through hardware acceleration; the NewApi
		// suppression on this method covers this call.
		findViewById(R.id.layout1).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		materialList = (NoScrollListView) findViewById(R.id.listview_material);
		stepList = (NoScrollListView) findViewById(R.id.listview_step);
		commentList = (NoScrollListView) findViewById(R.id.listview_comment);
		materialAdapter = new MaterialAdapter(this, this, materials);
		stepAdapter = new StepAdapter(this, this, steps);
		commentAdapter = new CommentAdapter(this, this, comments);
		materialList.setAdapter(materialAdapter);
		stepList.setAdapter(stepAdapter);
		commentList.setAdapter(commentAdapter);
		// Comment taps and long presses come back to this activity, while step taps go to
		// StepItemClickListener below.
		commentList.setOnItemClickListener(this);
		commentList.setOnItemLongClickListener(this);
		scrollView = (MyScrollView) findViewById(R.id.scrollView);
		mainImage = (MyImageView) findViewById(R.id.main_image);
		menuNameView = (TextView) findViewById(R.id.title);
		userNameView = (TextView) findViewById(R.id.user_name);
		menuDescView = (TextView) findViewById(R.id.menu_desc);
		agreeCountView = (TextView) findViewById(R.id.agree_count);
		favCountView = (TextView) findViewById(R.id.fav_count);
		shareCountView = (TextView) findViewById(R.id.share_count);
		difficultyView = (TextView) findViewById(R.id.level_value);
		costTimeView = (TextView) findViewById(R.id.cost_time_value);
		feelingView = (TextView) findViewById(R.id.feeling_value);
		commentTitleView = (TextView) findViewById(R.id.comment_title);
		commentInput = (EditText) findViewById(R.id.comment);
		headImage = (CircleImageView) findViewById(R.id.head_image);
		scrollView.setOnScrollListener(this);
		
		// The share sheet has to exist before any share_btn tap, because onClick_Event shows it
		// directly.
		createProgressDialog();
		new LoadMenuInfoTask(this, null).execute(menuId);
		new LoadCommentsTask(this, null).execute();
		// ShareSDK is initialised here, before any share button can reach shareMenu.
		ShareSDK.initSDK(this);
		
		stepList.setOnItemClickListener(new StepItemClickListener(this));
	}
	
	@Override
	public void onScrolled(int y) {
		LinearLayout holder = (LinearLayout) findViewById(R.id.layout4);
		// layout4's top is read again on every scroll, so layout changes made since the last
		// measurement are picked up.
		scrollTop = holder.getTop();
		// sori_holder appears once the scroll offset plus the screen width passes layout4's top.
		// For example, with a screen width of 720 and layout4 at 1500, y = 800 gives 1520 and
		// shows it, while y = 700 gives 1420 and hides it.
		if(y + AppConfig.screenWidth > scrollTop) {
			findViewById(R.id.sori_holder).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.sori_holder).setVisibility(View.GONE);
		}
	}
	
	public void createProgressDialog(){
        //创建从底部进入的dialog，自定义样式
		progressDialog2 = new BottomAnimDialog(this, R.style.picker_anim_dialog_style);
		progressDialog2.setCancelable(true);
		progressDialog2.setCanceledOnTouchOutside(true);
    }
	
	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch(v.getId()) {
		case R.id.head_image:
			// A guest, or any user other than the author, who taps the avatar is taken to the
			// author's profile; the author tapping their own avatar gets nothing.
			if(AppConfig.currentUser == null || AppConfig.currentUser.getUserID() != authorId) {
				Intent intent = new Intent(this, OtherPersonalActivity.class);
				intent.putExtra("UserID", authorId);
				startActivity(intent);
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			}
			break;
		case R.id.more_btn:
			// Opens the full comment list for this recipe, passing the same MenuID extra this
			// screen was opened with.
			Intent intent2 = new Intent(this, MenuCommentListActivity.class);
			intent2.putExtra("MenuID", menuId);
			startActivity(intent2);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			break;
		case R.id.back_btn2:
			animateView(findViewById(R.id.back_btn2));
			onBackPressed();
			break;
		case R.id.fav_btn:
			animateView(findViewById(R.id.fav_btn));
			// Liking needs a login, so a guest is sent to LoginActivity. When there is no recipe
			// id (-1), nothing is sent.
			if(AppConfig.currentUser == null) {
				launchActivity(getApplicationContext(), LoginActivity.class);
			} else {
				if(menuId != -1) {
					new LikeMenuTask(this, null).execute(menuId);
				}
			}
			break;
		case R.id.cancel_fav_btn:
			animateView(findViewById(R.id.cancel_fav_btn));
			if(AppConfig.currentUser == null) {
				launchActivity(getApplicationContext(), LoginActivity.class);
			} else {
				if(menuId != -1) {
					new CancelLikeMenuTask(this, null).execute(menuId);
				}
			}
			break;
		case R.id.share_btn:
			animateView(findViewById(R.id.share_btn));
			progressDialog2.show();
			break;
		case R.id.comment_btn:
			if(AppConfig.currentUser == null) {
				launchActivity(getApplicationContext(), LoginActivity.class);
			} else {
				// Blank or whitespace-only input shows a toast instead of posting. Otherwise the
				// task receives commentId: 0 for a plain comment, or the id of the comment being
				// replied to.
				if(commentInput.getText().toString().trim().equals("")) {
					ToastUtils.showToast(getApplicationContext(), "请先填写评论信息");
				} else {
					new PostCommentTask(this, null).execute(commentId);
				}
			}
			break;
		case R.id.images:
			// Follows the same rule as images_holder in fillMenuInfo: no steps means no
			// large-image mode. The ArrayList is passed as Serializable under the Steplist bundle
			// key.
			if(steps.size() == 0) {
				ToastUtils.showToast(getApplicationContext(), "该菜谱没有大图模式...");
			} else {
				Bundle bd = new Bundle();
				bd.putSerializable("Steplist", (Serializable) steps);
				launchActivityWithBundle(this, MenuMeasureActivity.class, bd);
			}
			break;
		// The platform comes from the first argument, not the button id: weixin_btn uses
		// SinaWeibo, weixin_btn2 Wechat, and so on down to weixin_btn6 with TencentWeibo. Each
		// button links to the recipe's mobile page for menuId, and SubmitMenuTask starts right
		// after the share panel is requested.
		case R.id.weixin_btn:
			shareMenu("SinaWeibo", this, menuName, "http://m.recipes.example/menus/menuCon.aspx?id="+ menuId, menuDesc , null, mainImageUrl);
			new SubmitMenuTask(this, null).execute();
			break;
		case R.id.weixin_btn2:
			shareMenu("Wechat", this, menuName, "http://m.recipes.example/menus/menuCon.aspx?id="+ menuId, menuDesc , null, mainImageUrl);
			new SubmitMenuTask(this, null).execute();
			break;
		case R.id.weixin_btn3:
			shareMenu("WechatMoments", this, menuName, "http://m.recipes.example/menus/menuCon.aspx?id="+ menuId, menuDesc , null, mainImageUrl);
			new SubmitMenuTask(this, null).execute();
			break;
		case R.id.weixin_btn4:
			shareMenu("QQ", this, menuName, "http://m.recipes.example/menus/menuCon.aspx?id="+ menuId, menuDesc , null, mainImageUrl);
			new SubmitMenuTask(this, null).execute();
			break;
		case R.id.weixin_btn5:
			shareMenu("QZone", this, menuName, "http://m.recipes.example/menus/menuCon.aspx?id="+ menuId, menuDesc , null, mainImageUrl);
			new SubmitMenuTask(this, null).execute();
			break;
		case R.id.weixin_btn6:
			shareMenu("TencentWeibo", this, menuName, "http://m.recipes.example/menus/menuCon.aspx?id="+ menuId, menuDesc , null, mainImageUrl);
			new SubmitMenuTask(this, null).execute();
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A guest gets myUserId 0, so tapping any comment whose user id is not 0 starts a reply.
		int myUserId = 0;
		if(AppConfig.currentUser != null) {
			myUserId = AppConfig.currentUser.getUserID();
		}
		// For someone else's comment, the input gains focus, the keyboard opens and commentId is
		// set, so the next comment_btn post becomes a reply to it.
		if(comments.get(position).getUserID() != myUserId) {
			commentInput.setHint("回复 " + comments.get(position).getUserName() + " :");
			commentInput.setFocusable(true);    
			commentInput.setFocusableInTouchMode(true);    
			commentInput.requestFocus();
			InputMethodManager imm = (InputMethodManager)commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);    
			imm.showSoftInput(commentInput, 0); 
			commentId = comments.get(position).getCommmentID();
		} else {
			// For an own comment, reply mode is cleared and the copy/delete dialog opens for that
			// comment.
			commentInput.setHint("我想说两句：");
			commentId = 0;
			selectedCommentId = comments.get(position).getCommmentID();
			showCommentDialog(comments.get(position).getComment(), comments.get(position).getUserID(), selectedCommentId);
		}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Only a logged-in user's own comments react to a long press. Returning true in every case
		// consumes the press, so no item click follows it.
		if(AppConfig.currentUser != null && comments.get(position).getUserID() == AppConfig.currentUser.getUserID()) {
			selectedCommentId = comments.get(position).getCommmentID();
			showCommentDialog(comments.get(position).getComment(), comments.get(position).getUserID(), selectedCommentId);
		}
		return true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume under the same page name.
		PageTracker.onPageEnd("MenuDetailsActivity");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart("MenuDetailsActivity");
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);
	    // When the window gains focus the layout has been measured, so layout4's top is a real
	    // position. onScrolled reads it again on each scroll.
	    if (hasFocus) {
	    	LinearLayout holder = (LinearLayout) findViewById(R.id.layout4);
			scrollTop = holder.getTop();
	    }
	}
}
