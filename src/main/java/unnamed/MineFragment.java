/*
 * Builds the user's profile screen. initViews binds every view and routes all clicks to onClick;
 * loadUser fetches or reuses the current user; bindUser copies a User into the views and into
 * AppConfig.currentUser. That static field is the shared login state: when it is null, most click
 * targets open LoginActivity instead of their page. UserFetchTask, UserUpdateTask and
 * UnreadCountTask2 are handed this fragment, so initViews must have run before they are started.
 * Logout goes through showLogoutDialog and its listener classes, which share progressDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.AddressListActivity;
import com.cytavan.tastefashion.ui.activity.AttentionActivity;
import com.cytavan.tastefashion.ui.activity.ChangeCoverActivity;
import com.cytavan.tastefashion.ui.activity.FeedbackActivity;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;
import com.cytavan.tastefashion.ui.activity.MessageActivity;
import com.cytavan.tastefashion.ui.activity.MyCollectActivity;
import com.cytavan.tastefashion.ui.activity.MyMenuActivity;
import com.cytavan.tastefashion.ui.activity.MyOrderActivity;
import com.cytavan.tastefashion.ui.activity.PersonalUpdateActivity;
import com.cytavan.tastefashion.ui.activity.SettingActivity;
import com.cytavan.tastefashion.ui.activity.ShowStatusActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends Fragment implements View.OnClickListener {

   private MyImageView coverImage;
   private ImageView settingsButton, messageButton, sexIcon, authIcon;
   private LinearLayout showsLayout, menuLayout, orderLayout, collectLayout,
         draftLayout, updateLayout, addressLayout;
   private Button feedbackButton, logoutButton;
   private TextView nicknameView, signatureView, followView, fansView;
   /**
    * Package-visible, unlike the other views, so classes in this package can reach it; toggleScale
    * animates it together with the message button.
    */
   TextView unreadView;
   private CircleImageView avatarView;

   /**
    * Set by bindUser or loadUser; uploadAvatar edits and serialises it, so it is null until one of
    * those has run.
    */
   private User user;
   private DisplayImageOptions imageOptions;
   /**
    * Created in initViews; LogoutConfirmListener shows it and LogoutRunnable dismisses it.
    */
   ProgressDialog progressDialog;
   /**
    * Replaced by a fresh spring system on every toggleScale call.
    */
   private SpringSystem mAnimatorManager;

   /**
    * Must run before bindUser or any click, because it assigns every view field and the progress
    * dialog; it also hides the title bar's right action.
    */
   private void initViews(View view) {
      progressDialog = new ProgressDialog(getActivity());
      ((TextView) view.findViewById(R.id.txtTitle)).setText("\u6211\u7684");
      view.findViewById(R.id.txtRightAction).setVisibility(View.GONE);
      imageOptions=AppUtils.getDisplayImageOptions();
      coverImage = (MyImageView) view.findViewById(R.id.my_cover);
      coverImage.setRatio(0.5);
      sexIcon = (ImageView) view.findViewById(R.id.my_sex);
      authIcon = (ImageView) view.findViewById(R.id.my_infomation_is_authentic);
      avatarView = (CircleImageView) view.findViewById(R.id.my_avatar);
      nicknameView = (TextView) view.findViewById(R.id.tv_personal_name);
      fansView = (TextView) view.findViewById(R.id.my_fans);
      followView = (TextView) view.findViewById(R.id.my_follow);
      signatureView = (TextView) view.findViewById(R.id.my_sign);
      unreadView = (TextView) view.findViewById(R.id.count_msg);
      settingsButton = (ImageView) view.findViewById(R.id.ivSetting);
      messageButton = (ImageView) view.findViewById(R.id.ivMessage);
      showsLayout = (LinearLayout) view.findViewById(R.id.my_show);
      menuLayout = (LinearLayout) view.findViewById(R.id.my_menu);
      orderLayout = (LinearLayout) view.findViewById(R.id.my_order);
      collectLayout = (LinearLayout) view.findViewById(R.id.my_collect);
      draftLayout = (LinearLayout) view.findViewById(R.id.my_draft);
      updateLayout = (LinearLayout) view.findViewById(R.id.my_update);
      addressLayout = (LinearLayout) view.findViewById(R.id.my_address);
      feedbackButton = (Button) view.findViewById(R.id.my_feedback);
      logoutButton = (Button) view.findViewById(R.id.my_logout);

      // Every clickable view shares this fragment as its listener, so onClick tells them apart by
      // view ID.
      fansView.setOnClickListener(this);
      followView.setOnClickListener(this);
      coverImage.setOnClickListener(this);
      settingsButton.setOnClickListener(this);
      messageButton.setOnClickListener(this);
      showsLayout.setOnClickListener(this);
      menuLayout.setOnClickListener(this);
      orderLayout.setOnClickListener(this);
      collectLayout.setOnClickListener(this);
      draftLayout.setOnClickListener(this);
      updateLayout.setOnClickListener(this);
      addressLayout.setOnClickListener(this);
      feedbackButton.setOnClickListener(this);
      logoutButton.setOnClickListener(this);
   }

   /**
    * Shows a user's profile and also publishes it as AppConfig.currentUser, which turns off the
    * login redirects in onClick.
    */
   void bindUser(User user) {
      this.user = user;
      AppConfig.currentUser = user;
      // The sex string is matched against three fixed values: two pick the male or female icon,
      // and the third (like null) hides it. Any other value leaves the icon as it was.
      if (user.getSex() == null) {
         sexIcon.setVisibility(View.GONE);
      } else if (user.getSex().equals("\u7537")) {
         sexIcon.setImageResource(R.drawable.ic_male);
         sexIcon.setVisibility(View.VISIBLE);
      } else if (user.getSex().equals("\u5973")) {
         sexIcon.setImageResource(R.drawable.ic_female);
         sexIcon.setVisibility(View.VISIBLE);
      } else if (user.getSex().equals("\u4fdd\u5bc6")) {
         sexIcon.setVisibility(View.GONE);
      }
      if (user.isHasAuthentication()) {
         authIcon.setVisibility(View.VISIBLE);
      } else {
         authIcon.setVisibility(View.GONE);
      }
      // The cover uses the default background when the cover image field is null, empty or the
      // literal text "null". Otherwise the image loader fetches the full URL built by
      // AppUtils.getImageUrl.
      if (user.getSFaceImg() == null || user.getSFaceImg().equals("")
            || user.getSFaceImg().equals("null")) {
         coverImage.setImageResource(R.drawable.icon_me_bg);
      } else {
       ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(user.getSFaceImg()),  
       coverImage,imageOptions);
      }
      // With no nickname, the view shows a fixed prefix, a space, then the user ID; for example,
      // ID 42 shows the prefix followed by " 42".
      if (user.getUserNickName() == null || user.getUserNickName().equals("")) {
         nicknameView.setText("\u98df\u6f6e " + user.getUserID());
      } else {
         nicknameView.setText(user.getUserNickName());
      }
      // As with the cover, the literal text "null" counts as no signature, and a fixed placeholder
      // sentence is shown instead.
      if (user.getDescription() == null || user.getDescription().equals("")
            || user.getDescription().equals("null")) {
         signatureView.setText("\u8be5\u7528\u6237\u53ea\u987e\u7740\u5403\uff0c\u5fd8\u8bb0\u5199\u4e2a\u6027\u7b7e\u540d\uff01");
      } else {
         signatureView.setText(user.getDescription());
      }
      // Only a null or empty head image selects the default avatar drawable.
      if (user.getHeadImg() == null || user.getHeadImg().equals("")) {
         avatarView.setImageResource(R.drawable.ic_default_avatar);
      } else {        
      avatarView.setImageUrl(AppUtils.getImageUrl(user.getHeadImg()));
      }
      // Fan and follow counts are each shown as a fixed label, a space, then the number.
      fansView.setText("\u7c89\u4e1d " + user.getFansCount());
      followView.setText("\u5173\u6ce8 " + user.getFavCount());
   }

   // Plays a short press-scale animation on the given view
   private void toggleScale(View view) {
      // A new spring system and spring are made on each call, so presses never share animation
      // state.
      mAnimatorManager = SpringSystem.create();
      Spring scaleAnimation = mAnimatorManager.createSpring();
      scaleAnimation.setSpringConfig(AppConfig.defaultSpringConfig);
      SpringListener listener = new MineScaleListener(this, view);
      scaleAnimation.addListener(listener);
      final Runnable toggleScaleAnimation = new ToggleRunnable3(this, scaleAnimation);
      // A new Rebound spring's end value is 0, so this branch is the one taken. The target goes to
      // 1, shrinking the view toward half size through MineScaleListener. ToggleRunnable3 sets it
      // back to 0 after 50 ms, so the view springs back to full size.
      if (scaleAnimation.getEndValue() == 0) {
         scaleAnimation.setEndValue(1);
         new Handler().postDelayed(toggleScaleAnimation, 50);
      } else {
         scaleAnimation.setEndValue(0);
         new Handler().postDelayed(toggleScaleAnimation, 50);
      }
   }

   /**
    * Shows a custom logout confirmation whose two text views act as the cancel and confirm
    * buttons.
    */
   private void showLogoutDialog() {
      LinearLayout v = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
            R.layout.dialog_custom, null);
      Dialog pstDialog = new AlertDialog.Builder(getActivity()).create();
      // show() comes first so the AlertDialog has built its window, and setContentView then
      // replaces that content with the inflated layout.
      pstDialog.show();
      pstDialog.getWindow().setContentView(v);
      pstDialog.setCanceledOnTouchOutside(true);
      TextView title = (TextView) v.findViewById(R.id.txtTitle);
      TextView cancel1 = (TextView) v.findViewById(R.id.cancel1);
      TextView cancel2 = (TextView) v.findViewById(R.id.cancel2);
      title.setText("\u786e\u5b9a\u6ce8\u9500\u7528\u6237\uff1f");
      cancel2.setText("\u786e\u5b9a");
      cancel1.setText("\u53d6\u6d88");
      // cancel1 only dismisses; cancel2 runs the logout flow in LogoutConfirmListener.
      cancel1.setOnClickListener(new LogoutCancelListener(this, pstDialog));
      cancel2.setOnClickListener(new LogoutConfirmListener(this, pstDialog));
   }

   /**
    * Handles three cases. A user already in memory is bound directly. Otherwise, a stored user ID
    * other than -1 starts UserFetchTask for that ID. Otherwise, LoginActivity opens. The
    * unread-count task starts only in the first two cases.
    */
   public void loadUser() {
      if (AppConfig.currentUser == null) {
         // -1 is taken to mean no stored user ID.
         if(AppUtils.getInt(getActivity(), "userID")!=-1)
         {
            UserFetchTask userLoadTask = new UserFetchTask(this);
            userLoadTask.execute(AppUtils.getInt(getActivity(), "userID"));
            UnreadCountTask2 unreadLoadTask = new UnreadCountTask2(this);
            unreadLoadTask.execute();
         }
         else
         {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); 
         }
      } else {
         user = AppConfig.currentUser;
         bindUser(AppConfig.currentUser);
         UnreadCountTask2 unreadLoadTask = new UnreadCountTask2(this);
         unreadLoadTask.execute();
      }
   }

   /**
    * Sends the given URL as the user's cover image field, together with the existing head image;
    * both pass through AppUtils.stripImageUrl first. It needs user to have been set by bindUser or
    * loadUser. A null URL does nothing.
    */
   public void uploadAvatar(String avatarUrl) {
      if (avatarUrl != null) {

         user.setHeadImg(AppUtils.stripImageUrl(user.getHeadImg()));
         user.setSFaceImg(AppUtils.stripImageUrl(avatarUrl));
         String resultString = null;
         List<Class> allow = new ArrayList<Class>();
         allow.add(User.class);
         try {
            // If serialisation throws, resultString stays null and is still handed to
            // UserUpdateTask, which refetches the user only on a successful status.
            resultString = AppUtils.toJson(user, allow);
         } catch (IllegalArgumentException e) {
            e.printStackTrace();
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         }
         UserUpdateTask userUpdateTask = new UserUpdateTask(this);
         userUpdateTask.execute(resultString);
      }
   }

   /**
    * Builds a new task on each call, because an AsyncTask instance can be executed only once.
    */
   public void refreshUnreadCount() {
      UnreadCountTask2 unreadLoadTask = new UnreadCountTask2(this);
      unreadLoadTask.execute();
   }

   /**
    * Dispatches on view ID. Most entries first check AppConfig.currentUser and open LoginActivity
    * when it is null; settings, feedback and logout skip that check. Every screen opens with the
    * same slide-in-right, slide-out-left transition.
    */
   @Override
   public void onClick(View v) {
      switch (v.getId()) {
      case R.id.my_fans:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            Bundle bundle = new Bundle();
            // AttentionActivity receives type 1 here and type 0 from the follow view, inside a
            // bundle under "INTENT_BUNDLE".
            bundle.putInt("type", 1);
            Intent intent = new Intent(getActivity(), AttentionActivity.class);
            intent.putExtra("INTENT_BUNDLE", bundle);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); 
         }
         break;
      case R.id.my_follow:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            Intent intent = new Intent(getActivity(), AttentionActivity.class);
            intent.putExtra("INTENT_BUNDLE", bundle);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
         break;
      case R.id.my_cover:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            // Request codes used in this class: 4 for the cover, 5 for messages, and 2 for both
            // profile update and feedback.
            startActivityForResult(new Intent(getActivity(), ChangeCoverActivity.class), 4);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
         break;
      case R.id.ivSetting:
         toggleScale(settingsButton);
         startActivity(new Intent(getActivity(), SettingActivity.class));
         getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         break;
      case R.id.ivMessage:
         // The unread badge is scaled with the message icon before the login check, so it animates
         // even when the login screen opens.
         toggleScale(messageButton);
         toggleScale(unreadView);
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            startActivityForResult(new Intent(getActivity(), MessageActivity.class),5);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
         break;
      case R.id.my_show:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            startActivity(new Intent(getActivity(), ShowStatusActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
         break;
      case R.id.my_menu:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            startActivity(new Intent(getActivity(), MyMenuActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
         break;
      case R.id.my_order:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            startActivity(new Intent(getActivity(), MyOrderActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }

         break;
      case R.id.my_collect:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            startActivity(new Intent(getActivity(), MyCollectActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
         break;
      case R.id.my_draft:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            startActivity(new Intent(getActivity(), MenuDraftActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
         break;
      case R.id.my_update:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            startActivityForResult(
                  new Intent(getActivity(), PersonalUpdateActivity.class), 2);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
         break;
      case R.id.my_address:
         if (AppConfig.currentUser == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         } else {
            // The address list receives an empty bundle under "INTENT_BUNDLE".
            Bundle bundle = new Bundle();
            Intent intent;
            intent = new Intent(getActivity(), AddressListActivity.class);
            intent.putExtra("INTENT_BUNDLE", bundle);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
         break;
      case R.id.my_feedback:
         // Feedback opens without a login check.
         startActivityForResult(new Intent(getActivity(), FeedbackActivity.class), 2);
         getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         break;
      case R.id.my_logout:
         showLogoutDialog();
         break;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState) {
      // Views are bound here rather than in onCreate, because they exist only once the layout is
      // inflated.
      View view = inflater.inflate(R.layout.fragment_mine, null);
      initViews(view);
      return view;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Page tracking pairs onPageEnd here with onPageStart in onResume, under the same page name.
      PageTracker.onPageEnd("MineFragment");
   }

   @Override
   public void onResume() {
      super.onResume();
      PageTracker.onPageStart("MineFragment");
   }
}
