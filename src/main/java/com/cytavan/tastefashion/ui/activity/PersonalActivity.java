/*
 * Shows the signed-in user's profile header and links to that user's other screens. initViews
 * finds the views, starts an unread-count load, then either shows AppConfig.currentUser, loads the
 * user by the stored "userID" with UserLoadTask, or closes and opens login when no id is stored.
 * showUser, reached directly or through showUserFor, stores the user both here and in
 * AppConfig.currentUser and fills the header. onActivityResult reacts to result codes from the
 * screens it opened: a new cover image, an unread-count refresh, or a user reload. Most menu taps
 * open login and close this screen when no user is signed in.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.LogoutClickListener;
import unnamed.PageStatisticsHelper;
import unnamed.PersonalDismissListener;
import unnamed.SessionCheckTask;
import unnamed.UnreadCountLoadTask;
import unnamed.UserLoadTask;

public class PersonalActivity extends BaseActivity {

    private TextView fansCountView, followCountView, nicknameView, descriptionView, titleView;
    private CircleImageView avatarView;
    private MyImageView coverImageView;
    private ImageView genderIcon, authenticatedIcon;
    /**
     * Set by showUser and kept equal to AppConfig.currentUser; onActivityResult edits it before
     * sending it back.
     */
    private User user;
    private DisplayImageOptions imageOptions;

    // Accessors for the user and unread-count tasks.
    /** The badge that shows the number of unread notifications. */
    public static TextView getTitleView(PersonalActivity activity) {
        return activity.titleView;
    }

    public static void showUserFor(PersonalActivity activity, User user) {
        activity.showUser(user);
    }

    /**
     * 显示个人用户信息
     *
     * @param user
     */
    private void showUser(User user) {
        this.user = user;
        // Making this user the global current user is what other screens use to treat the app as
        // signed in.
        AppConfig.currentUser = user;

        // Only three sex values change the icon: male and female show their icons, and the
        // undisclosed value hides it; any other value leaves the icon as it was.
        if (user.getSex().equals("男")) {
            genderIcon.setImageResource(R.drawable.man);
            genderIcon.setVisibility(View.VISIBLE);
        }
        if (user.getSex().equals("女")) {
            genderIcon.setImageResource(R.drawable.woman);
            genderIcon.setVisibility(View.VISIBLE);
        }
        if(user.getSex().equals("保密")){
            genderIcon.setVisibility(View.GONE);
        }

        if (user.isHasAuthentication()) {
            authenticatedIcon.setVisibility(View.VISIBLE);
        } else {
            authenticatedIcon.setVisibility(View.GONE);
        }
        // An empty or null cover leaves whatever image the cover view already showed.
        if (user.getSFaceImg() != null && !user.getSFaceImg().equals("")) {
            ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(user.getSFaceImg()), coverImageView, imageOptions);
        }
        // Without a nickname the app name is followed by the user id, for example id 42 shows "食潮
        // 42".
        if (user.getUserNickName() != null && !user.getUserNickName().equals("")) {
            nicknameView.setText(user.getUserNickName());
        } else {
            nicknameView.setText("食潮 " + user.getUserID());
        }
        // The literal string "null" counts as a missing description, just like null or empty, and
        // a default sentence is shown.
        if (user.getDescription() != null && !user.getDescription().equals("") && !user.getDescription().equals("null")) {
            descriptionView.setText(user.getDescription());
        } else {
            descriptionView.setText("该用户只顾着吃，忘记写个性签名！");
        }
        //显示图片
        avatarView.setImageUrl(AppUtils.getImageUrl(user.getHeadImg()));
        // Counts are prefixed with the labels for fans and follows.
        fansCountView.setText("粉丝 " + user.getFansCount());
        followCountView.setText("关注 " + user.getFavCount());
    }

    /**
     * 退出登录
     *
     */
    private void showLogoutDialog() {
        // The dialog is shown before its window content is replaced, so AlertDialog's own content
        // setup does not overwrite the custom layout.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_price_confirm, null);
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);

        TextView contentView = (TextView) layout.findViewById(R.id.content);
        TextView cancelBtn = (TextView) layout.findViewById(R.id.cancel);
        TextView confirmBtn = (TextView) layout.findViewById(R.id.confirm);

        contentView.setText("确定注销用户？");
        confirmBtn.setText("确定");
        cancelBtn.setText("取消");

        // Cancel only closes the dialog; confirm hands the dialog to LogoutClickListener.
        cancelBtn.setOnClickListener(new PersonalDismissListener(this,dialog));
        confirmBtn.setOnClickListener(new LogoutClickListener(this,dialog));
    }

    /**
     * 初始化，获取用户信息
     *
     */
    private void initViews() {

        imageOptions = AppUtils.getImageOptions();

        coverImageView = (MyImageView) findViewById(R.id.cover);
        coverImageView.setRatio(0.5);
        genderIcon = (ImageView) findViewById(R.id.genderIcon);
        authenticatedIcon = (ImageView) findViewById(R.id.authedIcon);
        avatarView = (CircleImageView) findViewById(R.id.avatar);
        nicknameView = (TextView) findViewById(R.id.nickname);
        fansCountView = (TextView) findViewById(R.id.fansCount);
        followCountView = (TextView) findViewById(R.id.followCount);
        descriptionView = (TextView) findViewById(R.id.description);
        titleView = (TextView) findViewById(R.id.title);

        // The unread count is requested whether or not anyone is signed in.
        new UnreadCountLoadTask(this,null).execute(new Integer[] {});

        if (AppConfig.currentUser == null) {
            // -1 means no user id is stored; a stored id is used to load the user in the
            // background.
            if (AppUtils.getInt(this, "userID") != -1) {
                new UserLoadTask(this,null).execute(new Integer[] { AppUtils.getInt(this, "userID") });
            } else {
                // finish does not return from this method, so login is still launched after it.
                finish();
                launchActivity(this, LoginActivity.class);
            }
        } else {
            user = AppConfig.currentUser;
            showUser(AppConfig.currentUser);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode only; the request codes 2, 4 and 5 used when starting screens
        // are not checked.
        switch (resultCode) {
        case 1:
            // Expects the returning screen to send an Intent; a null imagePath leaves the user
            // unchanged.
            String imagePath = data.getStringExtra("imagePath");
            if (imagePath != null) {
                // Both image URLs go through AppUtils.stripImageUrl before the user is serialised
                // with the new cover.
                user.setHeadImg(AppUtils.stripImageUrl(user.getHeadImg()));
                user.setSFaceImg(AppUtils.stripImageUrl(imagePath));
                List<Class> classList = new ArrayList<Class>();
                classList.add(User.class);
                String jsonString = null;
                // If conversion throws, the stack trace is printed and jsonString is still null
                // when passed to SessionCheckTask.
                try {
                    jsonString = AppUtils.toJson(user, classList);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                new SessionCheckTask(this,null).execute(new String[] { jsonString });
            }
            break;
        case 2:
            // Result 2 reloads the unread count; result 3 reloads the current user by id.
            new UnreadCountLoadTask(this,null).execute(new Integer[] {});
            break;
        case 3:
            new UserLoadTask(this,null).execute(new Integer[] { AppConfig.currentUser.getUserID() });
            break;
        }
    }

    @Override
    public void onClick_Event(View v) {
        super.onClick_Event(v);
        switch (v.getId()) {
        case R.id.cover:
            // Each signed-in-only entry sends an anonymous visitor to login and closes this
            // screen.
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                // Cover, message and profile edit screens are started for a result, with request
                // codes 4, 5 and 2; the other entries are started plainly.
                startActivityForResult(new Intent(this,ChangeCoverActivity.class), 4);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
            break;
        case R.id.status:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                launchActivity(getApplicationContext(), ShowStatusActivity.class);
            }
            break;
        case R.id.exit:
            showLogoutDialog();
            break;
        case R.id.message:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                startActivityForResult(new Intent(this,MessageActivity.class), 5);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
            break;
        case R.id.address:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                Bundle bundle = new Bundle();
                launchActivityWithBundle(getApplicationContext(), AddressListActivity.class, bundle);
            }
            break;
        case R.id.fansCount:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                Bundle bundle = new Bundle();
                // type 1 opens the fans list and type 0 the following list on the same
                // AttentionActivity.
                bundle.putInt("type", 1);
                launchActivityWithBundle(this, com.cytavan.tastefashion.ui.activity.AttentionActivity.class, bundle);
            }
            break;
        case R.id.followCount:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                launchActivityWithBundle(this, com.cytavan.tastefashion.ui.activity.AttentionActivity.class, bundle);
            }
            break;
        case R.id.order:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                launchActivity(getApplicationContext(), MyOrderActivity.class);
            }
            break;
        case R.id.webpage:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                launchActivity(getApplicationContext(), MyMenuActivity.class);
            }
            break;
        case R.id.recommend:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                launchActivity(getApplicationContext(), MenuDraftActivity.class);
            }
            break;
        case R.id.collection:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                launchActivity(getApplicationContext(), MyCollectActivity.class);
            }
            break;
        case R.id.updateInfo:
            if (AppConfig.currentUser == null) {
                launchActivity(this, LoginActivity.class);
                finish();
            } else {
                startActivityForResult(new Intent(this,PersonalUpdateActivity.class), 2);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
            break;
        case R.id.setting:
            // Settings and feedback open without a login check.
            launchActivity(this, SettingActivity.class);
            break;
        case R.id.advice:
            launchActivity(this, FeedbackActivity.class);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in pairs from onResume and onPause under the same screen
        // name.
        PageStatisticsHelper.onPageStart("PersonalActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatisticsHelper.onPageEnd("PersonalActivity");
    }

}
