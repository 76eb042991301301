/*
 * Shows another user's profile page. onCreate sets the layout and initViews wires the scroll view,
 * the pull-to-refresh footer, an inflated header and the first content tab, then starts
 * FetchUserTask for the id read from the "UserID" intent extra. The fetched user reaches bindUser
 * through the static showUser, which fills the header. Radio clicks in onClick_Event swap between
 * two lazily created fragments via switchFragment, and footer pulls page whichever fragment's
 * radio is checked.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.DTScrollView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.cytavan.tastefashion.widgets.PullToRefreshView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.AppUtils;
import unnamed.OthersDynamicFragment;
import unnamed.OthersMenuFragment;
import unnamed.FetchUserTask;
import unnamed.PersonalMessageHandler;
import unnamed.PullRefreshListener;
import unnamed.PayActionCallback;
import unnamed.ScrollToTopRunnable;
import android.support.v4.app.FragmentTransaction;

/**
 * Acts as the footer refresh listener through PullRefreshListener, while the PayActionCallback
 * methods do nothing here.
 */
public class OtherPersonalActivity extends BaseActivity implements PullRefreshListener, PayActionCallback {

	private RadioButton dynamicRadio, collectRadio;
	private OthersMenuFragment dynamicFragment;
	private OthersDynamicFragment collectFragment;
	/**
	 * Holds whatever switchFragment last made visible; it is null until the first switch, so the
	 * first call has nothing to hide.
	 */
	private Fragment currentFragment;
	
	private CircleImageView circleAvatar;
	private MyImageView avatarImage;
	private TextView nicknameText, descriptionText, roleText, fansText, favText;
	private ImageView genderIcon, authIcon;
	private DisplayImageOptions imageOptions;
	private View headerView;
	private User user;
	private PersonalMessageHandler contentListener;
	/**
	 * Is -1 when the intent carries no "UserID" extra, and that value is passed unchanged to the
	 * fetch task and both fragments.
	 */
	private int userId;
	private DTScrollView scrollView;
	private PullToRefreshView refreshView;
	
	/**
	 * Static accessor that lets code outside the class reach the private scroll view.
	 */
	public static DTScrollView getScrollView(OtherPersonalActivity activity) {
		return activity.scrollView;
	}
	
	/**
	 * Posted to the scroll view 500 ms after the header is attached in initViews.
	 */
	Runnable scrollInitTask = new ScrollToTopRunnable(this);
	
	/**
	 * A fragment not yet added is added into R.id.content; one already added is only shown, which
	 * keeps its state. In both cases the previous fragment is hidden and currentFragment is
	 * updated, even when the add path throws, because that exception is printed and swallowed.
	 */
	private void switchFragment(Fragment from, Fragment to) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (!to.isAdded()) {
			try {
				if (from != null && from.isAdded()) {
					transaction.hide(from);
				}
				if (to != null) {
					transaction.add(R.id.content, to);
				}
				transaction.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (from != null && from.isAdded()) {
				transaction.hide(from);
			}
			transaction.show(to).commit();
		}
		currentFragment = to;
	}
	
	/**
	 * Storing the user here is what enables the fans and follows clicks, which do nothing while
	 * user is null. The face image counts as missing when it is null, empty or the literal text
	 * "null", and the default portrait is shown instead.
	 */
	private void bindUser(User user) {
		this.user = user;
		nicknameText.setText(user.getUserNickName());
		setTitleText(user.getUserNickName());
		circleAvatar.setImageUrl(AppUtils.getImageUrl(user.getHeadImg()));
		if (user.getSFaceImg() != null && !user.getSFaceImg().equals("")
				&& !user.getSFaceImg().equals("null")) {
			ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(user.getSFaceImg()), avatarImage, imageOptions);
		} else {
			avatarImage.setImageResource(R.drawable.default_user_portrait);
		}
		if(user.isChefOrSkillfulGuy()){
			roleText.setText("食潮汇名厨");
		}else {
			roleText.setText("食潮汇达人");
		}
		if (user.getDescription() != null && !user.getDescription().equals("")
				&& !user.getDescription().equals("null")) {
			descriptionText.setText(user.getDescription());
		} else {
			descriptionText.setText("该用户只顾着吃，忘记写个性签名！");
		}
		if (user.isHasAuthentication()) {
			authIcon.setVisibility(View.VISIBLE);
		}else {
			authIcon.setVisibility(View.GONE);
		}
		// Male and female each get their own icon, and the undisclosed value hides the icon; any
		// other value leaves the layout's default image.
		if (user.getSex().equals("男")) {
			genderIcon.setImageResource(R.drawable.boy02);
		}
		if (user.getSex().equals("女")) {
			genderIcon.setImageResource(R.drawable.girl02);
		}
		if(user.getSex().equals("保密")){
			genderIcon.setVisibility(View.GONE);
		}
		fansText.setText("粉丝 " + user.getFansCount());
		favText.setText("关注 " + user.getFavCount());
	}

	/**
	 * Static entry that lets code outside the class hand a fetched User to the private bindUser.
	 */
	public static void showUser(OtherPersonalActivity activity, User user) {
		activity.bindUser(user);
	}

	public static PullToRefreshView getRefreshView(OtherPersonalActivity activity) {
		return activity.refreshView;
	}
	
	/**
	 * The header views must be looked up before the fetch starts, because bindUser writes to them
	 * when the result arrives.
	 */
	private void initViews() {
		imageOptions = AppUtils.getDefaultImageOptions();
		userId = this.getIntent().getIntExtra("UserID", -1);
		contentListener = new PersonalMessageHandler(this, null);
		
		scrollView = (DTScrollView) this.findViewById(R.id.dt_scroll);
		// The scroll view's own refresh and load are off, so paging only comes from the
		// refreshView footer, which calls onRefresh.
		scrollView.setPullRefreshEnable(false);
		scrollView.setPullLoadEnable(false);
		scrollView.setAutoLoadEnable(false);
		scrollView.setIXScrollViewListener(this);
		
		refreshView = (PullToRefreshView) findViewById(R.id.refresh_view);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setEnablePullTorefresh(false);
		refreshView.setEnablePullLoadMoreDataStatus(true);
		
		headerView = LayoutInflater.from(this).inflate(R.layout.personal_head_layout, null);
		if (headerView != null) {
			avatarImage = (MyImageView) headerView.findViewById(R.id.user_avatar_background);
			fansText = (TextView) headerView.findViewById(R.id.attention_fans_text);
			favText = (TextView) headerView.findViewById(R.id.attention_text);
			roleText = (TextView) headerView.findViewById(R.id.user_auth_text);
			nicknameText = (TextView) headerView.findViewById(R.id.nickname_text);
			genderIcon = (ImageView) headerView.findViewById(R.id.user_gender_img);
			authIcon = (ImageView) headerView.findViewById(R.id.auth_img);
			descriptionText = (TextView) headerView.findViewById(R.id.user_message_text);
			dynamicRadio = (RadioButton) headerView.findViewById(R.id.dynamic_published);
			collectRadio = (RadioButton) headerView.findViewById(R.id.dynamic_collect);
			circleAvatar = (CircleImageView) headerView.findViewById(R.id.user_avatar_circle);
		}
		// Drawable alpha runs from 0 to 255, so 80 leaves the badge backgrounds mostly
		// transparent.
		avatarImage.setRatio(0.5);
		fansText.getBackground().setAlpha(80);
		favText.getBackground().setAlpha(80);
		
		// Same lazy construction as the published-tab click, so whichever path runs first creates
		// the fragment once.
		if (dynamicFragment == null) {
			dynamicFragment = new OthersMenuFragment();
			dynamicFragment.setCategoryId(userId);
			dynamicFragment.setHandler(contentListener);
		}
		switchFragment(currentFragment, dynamicFragment);
		
		//get user data
		new FetchUserTask(this, null).execute(new Integer[] { userId });

		// The header becomes the scroll view's content, and the delayed scrollInitTask runs 500 ms
		// after that.
		scrollView.setView(headerView);
		scrollView.postDelayed(scrollInitTask, 500);
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		// The two checks are independent, and collectFragment stays null until its tab is first
		// opened, hence the null guard.
		if (dynamicRadio.isChecked()) {
			if (dynamicFragment != null) dynamicFragment.loadNextPage();
		}
		if (collectRadio.isChecked()) {
			if (collectFragment != null) collectFragment.loadNextPage();
		}
	}

	@Override
	public void onConfirm() {
		
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onClick_Event(View v) {
		super.onClick_Event(v);
		Bundle bundle;
		switch (v.getId()) {
		// The click also arrives when the radio is already selected; it only acts when checked,
		// and a repeat just re-shows the current fragment.
		case R.id.dynamic_published:
			if (dynamicRadio.isChecked()) {
				if (dynamicFragment == null) {
					dynamicFragment = new OthersMenuFragment();
					dynamicFragment.setCategoryId(userId);
					dynamicFragment.setHandler(contentListener);
				}
				switchFragment(currentFragment, dynamicFragment);
			}
			break;
		case R.id.dynamic_collect:
			if (collectRadio.isChecked()) {
				if (collectFragment == null) {
					collectFragment = new OthersDynamicFragment();
					collectFragment.setOwnerId(userId);
					collectFragment.setHandler(contentListener);
				}
				switchFragment(currentFragment, collectFragment);
			}
			break;
		// Fans open AttentionActivity with type 1, and follows with type 0 further down; both need
		// the loaded user for its nickname.
		case R.id.attention_fans_text:
			if (user == null) break;
			bundle = new Bundle();
			bundle.putInt("type", 1);
			bundle.putInt("userID", userId);
			bundle.putString("userName", user.getUserNickName());
			launchActivityWithBundle(this, AttentionActivity.class, bundle);
			break;
		case R.id.attention_text:
			if (user == null) break;
			bundle = new Bundle();
			bundle.putInt("type", 0);
			bundle.putInt("userID", userId);
			bundle.putString("userName", user.getUserNickName());
			launchActivityWithBundle(this, AttentionActivity.class, bundle);
			break;
		default:
			break;
		}
	}
	
	/**
	 * The layout must be set before initViews, whose findViewById calls depend on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_personal);
		initViews();
	}

}
