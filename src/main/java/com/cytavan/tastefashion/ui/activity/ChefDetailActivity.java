/*
 * Shows one chef's profile page: header details, a list of activities, the first article with its
 * comments, and follow, comment and share actions. onCreate inflates the layout, then initViews
 * reads the chef id and is_chef flag from the intent, binds views and empty lists to adapters, and
 * starts background tasks for the chef, the activity list and the article. Results come back
 * through showChefInfo and showArticle, and showArticle starts the comment load, so comments
 * appear only after an article with a nonzero id is shown. Shared state links the steps:
 * firstArticleId gates comment posting, and replyId, set by a tap on a comment, travels with the
 * post. The static accessors let code holding an instance read or set the private lists, adapters,
 * views and flags.
 */
package com.cytavan.tastefashion.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ShowComment;
import com.cytavan.tastefashion.model.StarChefActivityInfo;
import com.cytavan.tastefashion.model.StarChefInfo;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.cytavan.tastefashion.widgets.MyScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BottomAnimDialog;
import unnamed.ChefActivityAdapter;
import unnamed.ChefActivityInfoTask;
import unnamed.ChefActivityListTask;
import unnamed.ChefActionTask;
import unnamed.ChefCommentListTask;
import unnamed.ChefDetailInfoTask;
import unnamed.ChefInfoTask;
import unnamed.CommentPostTask;
import unnamed.DismissProgressTask;
import unnamed.FollowStatusTask;
import unnamed.PageStatisticsHelper;
import unnamed.QrCodeClickListener8;
import unnamed.ScrollChangeCallback;
import unnamed.ShowCommentAdapter2;
import unnamed.ToastUtils;

public class ChefDetailActivity extends  BaseActivity implements AdapterView.OnItemClickListener, ScrollChangeCallback{
	/**
	 * Comes from the "ChefID" extra and is -1 when absent; in that case no loading task starts.
	 */
	private int chefId ;
	private TextView userNameView,nickNameView,descriptionView,specialSkillView,menuCountView,restaurantView,articleTitleView,articleContentView,
	commentCountView,likedCountView,followCountView,shareCountView;
	private Button followButton;
	private DisplayImageOptions  sfaceImageOptions,headImageOptions;
	private CircleImageView headImageView ;
	private MyImageView sfaceImageView;
	/**
	 * Created once in initViews and handed to the adapters; outside code reaches these lists
	 * through getActivityList and getCommentList.
	 */
	private List<StarChefActivityInfo> activityList ;
	private List<ShowComment> commentList ;
	private NoScrollListView activityListView,commentListView;
	private ChefActivityAdapter activityAdapter;
	private ShowCommentAdapter2 commentAdapter;
	private MyScrollView scrollView ;
	private EditText  commentInput;
	/**
	 * Top of the write-comment layout in pixels, refreshed when the window gains focus and on
	 * every scroll callback.
	 */
	private int scrollTop = 0  ;
	private BottomAnimDialog  loadingDialog;
	/**
	 * Id of the comment being answered, with 0 for a plain comment; set by onItemClick or
	 * setReplyId and read when a comment is submitted.
	 */
	private int replyId  ;
	/**
	 * Stays 0 until showArticle runs; posting a comment is skipped while it is 0, and its value is
	 * passed to the full comment list screen.
	 */
	private int firstArticleId  =0 ;
	/**
	 * Whether the current user follows this chef; set from showChefInfo or setHasFavorite.
	 */
	private boolean  hasFavorite ;
	/**
	 * Chooses which task loads the header: ChefDetailInfoTask when true, ChefInfoTask otherwise.
	 */
	private boolean  isChef;
	
	@SuppressLint("NewApi")
	private void showArticle(StarChefActivityInfo info){
		articleTitleView.setText(info.getArticleTitle());
		articleContentView.setText(info.getContent());
		// Recorded before the null check, so an empty article still overwrites any earlier id.
		firstArticleId  =  info.getArticleID();
		
		if( info.getArticleTitle() ==null  && info.getContent() == null){
			articleTitleView.setText("暂无文章");
			findViewById(R.id.layout_writecomment).setVisibility(View.GONE);
			findViewById(R.id.toolpanel).setVisibility(View.GONE);
			findViewById(R.id.txt_no_commentCount).setVisibility(View.GONE);
			findViewById(R.id.layout_more).setVisibility(View.GONE);
		}else{
			findViewById(R.id.layout_writecomment).setVisibility(View.VISIBLE);
			findViewById(R.id.txt_no_commentCount).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_more).setVisibility(View.VISIBLE);
		}
		
		if( info.getArticleID() !=0){
			// The article id is the only parameter; an id of 0 loads no comments.
			new ChefCommentListTask(this,null).execute(new Integer[]{info.getArticleID()});
		}
		
		
	}
	  
	 /**
	  * Renders the header: follow button style and text from hasFavorite, the verified badge from
	  * isHasAuthentication, two images resolved through AppUtils.getImageUrl, and the counters.
	  */
	 private void showChefInfo(StarChefInfo  info ) {
		 // Cached so isHasFavorite returns the loaded state.
		 hasFavorite = info.isHasFavorite(); 
		 if(hasFavorite){
			 followButton.setBackgroundResource(R.drawable.btn_sh0p_border_yellow);
			 followButton.setText("已关注"); 
		 }else{
			 followButton.setBackgroundResource(R.drawable.btn_sh0p_border_red);
			 followButton.setText("关注");
		 }
		 if(info.isHasAuthentication()){
			 findViewById(R.id.txt_v).setVisibility(View.VISIBLE);
		 }else{
			 findViewById(R.id.txt_v).setVisibility(View.GONE);
		 }
		 userNameView.setText(info.getUserName());
		  ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(info.getHeadImgUrl()), headImageView, headImageOptions);
		  ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(info.getSfaceImg()), sfaceImageView, sfaceImageOptions);
		  nickNameView.setText(info.getNickName());
		  descriptionView.setText(info.getPdescription());
		  specialSkillView.setText(info.getSpecialSkill());
		  // Appending "" makes a string; setText with an int would treat the count as a string
		  // resource id.
		  menuCountView.setText(info.getMenuCount()+"");
		  restaurantView.setText(info.getRestaurant());
		  likedCountView.setText( "被赞 " + info.getAgreeCount() + " 次"  );
		  followCountView.setText( "被关注 " + info.getFavCount() + " 次");
		  shareCountView.setText( "被分享 " + info.getShareCount()+ " 次");
	}
	 
	/**
	 * Must run after setContentView because every view is looked up by id.
	 */
	private void initViews() { 
		sfaceImageOptions = AppUtils.getDefaultImageOptions();
		headImageOptions = AppUtils.getHeadImageOptions();
		chefId = getIntent().getIntExtra("ChefID", -1);
		isChef = getIntent().getBooleanExtra("is_chef", false);
		
		System.out.println("if_DDDDD:"+isChef);
		activityList = new ArrayList<StarChefActivityInfo>();
		commentList = new ArrayList<ShowComment>();
		sfaceImageView = (MyImageView) findViewById(R.id.sv_store_large_pic);
		headImageView = (CircleImageView) findViewById(R.id.headImg_chef);
		userNameView = (TextView) findViewById(R.id.tv_chef_name);
		nickNameView = (TextView) findViewById(R.id.tv_nickname);
		descriptionView = (TextView) findViewById(R.id.tv_chef_info);
		specialSkillView = (TextView) findViewById(R.id.tv_chef_special_skill);
		menuCountView = (TextView) findViewById(R.id.tv_recipe_count);
		restaurantView = (TextView) findViewById(R.id.tv_chef_cuisine);   
		articleTitleView = (TextView) findViewById(R.id.tv_activitytitle);
		articleContentView = (TextView) findViewById(R.id.tv_activityinfo);
		commentCountView = (TextView) findViewById(R.id.txt_commentCount);
		likedCountView = (TextView) findViewById(R.id.txt_likeCount);
		followCountView = (TextView) findViewById(R.id.txt_collectCount);
		shareCountView = (TextView) findViewById(R.id.txt_shareCount);
		followButton = (Button) findViewById(R.id.btn_email_follow);
		commentInput = (EditText) findViewById(R.id.et_writecomment);
		scrollView = (MyScrollView) findViewById(R.id.scrollView);
		// Scroll positions arrive in onScrolled, which toggles the tool panel.
		scrollView.setOnScrollListener(this);
		commentListView = (NoScrollListView) findViewById(R.id.lv_chef_diary);
		commentAdapter = new ShowCommentAdapter2(this,this, commentList);
		commentListView.setAdapter(commentAdapter); 
		// Only comment rows react to taps; a tap prepares a reply in onItemClick.
		commentListView.setOnItemClickListener(this);
		activityListView = (NoScrollListView) findViewById(R.id.lv_activitys);
		activityAdapter = new ChefActivityAdapter(this,this, activityList);
		activityListView.setAdapter(activityAdapter);
		
		// Without a valid chef id the page stays empty, but the dialog and share setup below still
		// run.
		if(chefId != -1){
			if(isChef){
				new ChefDetailInfoTask(this, null).execute(chefId );
			}else{ 
				new ChefInfoTask(this, null).execute(chefId );
			}
			// These two tasks get no chef id, unlike the header task above.
			new ChefActivityListTask(this, null).execute();
			new ChefActivityInfoTask(this, null).execute();
		}
		initLoadingDialog();
		// Must run before any share button calls shareToPlatform.
		ShareSDK.initSDK(this);
	}
	
	
	
	
	
	
	@Override
	public void onScrolled(int y) {
		LinearLayout   layout  =  (LinearLayout)findViewById(R.id.layout_writecomment);
		 scrollTop = layout.getTop(); 
		 
		if(AppConfig.screenWidth + y > scrollTop){
			findViewById(R.id.toolpanel).setVisibility(View.VISIBLE);
			overridePendingTransition(R.anim.dialog_bottom_in, R.anim.dialog_bottom_out);
		}else{
			findViewById(R.id.toolpanel).setVisibility(View.GONE);
		}
	}
	/**
	 * Builds the bottom dialog opened by the share-chef row; back and outside taps both close it.
	 */
	public void  initLoadingDialog(){
		  loadingDialog =  new BottomAnimDialog(ChefDetailActivity.this,R.style.loadding_dialog);
		  loadingDialog.setCancelable(true);
		  loadingDialog.setCanceledOnTouchOutside(true); 
	  }
	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		switch (v.getId()) {
		case R.id.btn_email_follow:  //关注
			if(AppConfig.currentUser == null   ){
				launchActivity(this.getApplicationContext(), LoginWoshareActivity.class);
				return;
			}
			// Only the chef id is passed; this method does not restyle the follow button.
			new FollowStatusTask(this ,null).execute(chefId );
			break;
			
		case  R.id.tx_show_more_comment:
			Intent intent  = new Intent(this.getApplicationContext() , StarChefCommentListActivity.class);
			// May be 0 when no article has been shown yet.
			intent.putExtra("firstArticleID", firstArticleId);
			startActivity(intent);
			overridePendingTransition(R.anim.dialog_bottom_in, R.anim.dialog_bottom_out);
			break;
			
		
			
			
		case R.id.tv_share_wechat:
			
			// Each share case sends the same link, text and image under a different platform name,
			// then runs DismissProgressTask with the chef id.
			shareToPlatform("Wechat", ChefDetailActivity.this, "http://www.sample-site.example/m/", "测试", null, "http://www.sample-site.example/dest/src/slice/block/logo.png");
			new DismissProgressTask(this ,null).execute(chefId );
			break;
			
		case R.id.tv_share_moments:
			shareToPlatform("WechatMoments", ChefDetailActivity.this, "http://www.sample-site.example/m/", "测试", null, "http://www.sample-site.example/dest/src/slice/block/logo.png");
			new DismissProgressTask(this ,null).execute(chefId );
			break;
			
		case R.id.tv_share_weibo:
			shareToPlatform("SinaWeibo", ChefDetailActivity.this, "http://www.sample-site.example/m/", "测试", null, "http://www.sample-site.example/dest/src/slice/block/logo.png");
			new DismissProgressTask(this ,null).execute(chefId );
			break;
			
		case R.id.tv_share_qq:
			shareToPlatform("QQ", ChefDetailActivity.this, "http://www.sample-site.example/m/", "测试", null, "http://www.sample-site.example/dest/src/slice/block/logo.png");
			new DismissProgressTask(this ,null).execute(chefId );
			break;
			
		case R.id.tv_share_qzone:
			shareToPlatform("QZone", ChefDetailActivity.this, "http://www.sample-site.example/m/", "测试", null, "http://www.sample-site.example/dest/src/slice/block/logo.png");
			new DismissProgressTask(this ,null).execute(chefId );
			break;
			
		case R.id.tv_share_tencentWeibo:
			shareToPlatform("TencentWeibo", ChefDetailActivity.this, "http://www.sample-site.example/m/", "测试", null, "http://www.sample-site.example/dest/src/slice/block/logo.png");
			new DismissProgressTask(this ,null).execute(chefId );
			break;
		case R.id.layout_follow_chef:
			if(AppConfig.currentUser == null   ){
				launchActivity(this.getApplicationContext(), LoginWoshareActivity.class);
				return ;
			} 
			// Same login check as the follow button, but this path runs ChefActionTask.
			new ChefActionTask(this,null).execute(chefId);  
			break;	
			
			
		case R.id.layout_share_chef:
			// Opens the share dialog; the platform buttons inside it are the tv_share_* cases
			// above.
			loadingDialog.show();
			break; 
		  
			
		case R.id.tcx_to_writeComment:
			if(AppConfig.currentUser == null   ){
				launchActivity(this.getApplicationContext(), LoginWoshareActivity.class);
				return ;
			}
			// Whitespace-only input trims to empty and is rejected with a toast before anything is
			// sent.
			String  content =  commentInput.getText().toString().trim(); 
			if (content.equals("")) {
				ToastUtils.showToast(getApplicationContext(), "请先请填写评论信息");
				return;
			}
			// Only replyId goes to CommentPostTask, not the typed text. With no article id known,
			// nothing is posted and no message is shown.
			if(firstArticleId !=0){
				new CommentPostTask(this, null).execute( new Integer[]{replyId});
			} 
			break;
			
	
		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chef_detail);
		initViews();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The author is compared with the current user's id, or 0 when logged out, so a logged-out
		// user tapping any comment whose author id is not 0 gets the reply hint. Tapping one's own
		// comment restores the default hint and clears replyId. Both branches focus the input and
		// open the keyboard.
		int myCommentId = 0 ;
		if(AppConfig.currentUser != null ){
			myCommentId = AppConfig.currentUser.getUserID();
		}
		if( commentList.get(position).getUserID() != myCommentId ){
			commentInput.setHint("回复 " + commentList.get(position).getUserName() + " :" )	;
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			InputMethodManager inputManager = (InputMethodManager)commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
			inputManager.showSoftInput(commentInput, 0);   
			// Kept until the next tap or a setReplyId call.
			replyId =  commentList.get(position).getId(); 
		}else{
			commentInput.setHint("我想说两句：");
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			InputMethodManager inputManager = (InputMethodManager)commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
			inputManager.showSoftInput(commentInput, 0);    
			replyId = 0 ;
		}
		
	}
	
	public static void setReplyId(ChefDetailActivity chefDetailActivity, int i) {
		chefDetailActivity.replyId  = i ; 
	}
	
	
	public static void showArticle(ChefDetailActivity chefDetailActivity, StarChefActivityInfo info) {
		chefDetailActivity.showArticle( info); 
	}


	public static void showChefInfo(ChefDetailActivity chefDetailActivity, StarChefInfo chef) {
		chefDetailActivity.showChefInfo(chef);
		
	}


	/**
	 * Changes only the flag; the follow button keeps its current look until showChefInfo runs
	 * again.
	 */
	public static void setHasFavorite(ChefDetailActivity chefDetailActivity, boolean hasFavorite2) {
		chefDetailActivity.hasFavorite = hasFavorite2;
		
	}


	/**
	 * Builds a ShareInfo for one platform and opens ShareTo's one-key share view. platform2 is a
	 * platform name such as "QQ", url serves as both link and web link, title becomes the share
	 * text, imgPath is a local image and imgRrl a remote one. The context supplies the share title
	 * string, and one custom QR code entry handled by QrCodeClickListener8 is added to the list.
	 */
	public static void shareToPlatform(String  platform2 , Context context, String url, String title, String imgPath, String imgRrl){
		ShareInfo info = new ShareInfo();
		info.setAppName("食潮");
		info.setCode("");
		info.setContent(title);
		info.setIconId(R.drawable.vip);
		info.setContext(context);
		info.setImgPath(imgPath);
		info.setImgUrl(imgRrl);
		info.setPlatform(platform2);
		info.setShareTitle(context.getString(R.string.share));
		info.setSilent(false);
		info.setUrl(url);
		info.setWebUrl(url);
		info.setShareTheme(OnekeyShareTheme.CLASSIC);
		List<CustomerPlatform> platforms = new ArrayList<CustomerPlatform>();
		CustomerPlatform platform0 = new CustomerPlatform();
		platform0.setCustomerLogo("logo_code");
		platform0.setCustomerName("二维码");
		platform0.setCustomerListener(new QrCodeClickListener8(context));
		platforms.add(platform0);
		info.setPlatforms(platforms);
		info.setHasButton(false);
		info.setHasTopTitle(true);
		ShareTo.showOnekeyshare(info);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the statistics page begun in onResume under the same name.
		PageStatisticsHelper.onPageEnd("ChefDetailActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("ChefDetailActivity"); 
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) { 
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			LinearLayout   layout  =  (LinearLayout)findViewById(R.id.layout_writecomment);
			 scrollTop = layout.getTop(); 
		}
	}
	
	/**
	 * The static getters below expose private fields to code holding an instance; the two list
	 * getters return raw List.
	 */
	public static int getChefId(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.chefId;
	}


	public static List getActivityList(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.activityList;
	}


	public static ChefActivityAdapter getActivityAdapter(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.activityAdapter;
	}


	public static List getCommentList(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.commentList;
	}


	public static ShowCommentAdapter2 getCommentAdapter(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.commentAdapter;
	}


	public static TextView getCommentCountView(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.commentCountView;
	}


	public static EditText getCommentInput(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.commentInput;
	}


	public static DisplayImageOptions getHeadImageOptions(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.headImageOptions;
	}


	public static int getFirstArticleId(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.firstArticleId;
	}


	public static boolean isHasFavorite(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.hasFavorite;
	}


	public static Button getFollowButton(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.followButton;
	}


	public static BottomAnimDialog getLoadingDialog(ChefDetailActivity chefDetailActivity) {
		return chefDetailActivity.loadingDialog;
	}

}
