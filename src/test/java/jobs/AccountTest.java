/*
 * Drives the account screens under Robolectric against the shop server that ShopServerSupport
 * runs: third-party and WoShare sign-in, the Mine tab and PersonalActivity, and profile, avatar
 * and cover edits. Each test builds activities with Robolectric, clicks views by id, and answers
 * intents started for a result through the shadows. The result is checked twice: once on screen,
 * and once through the app's own UserService, which reads back what the server stored.
 * restoreSession must run before an activity is built, so that the activity finds a signed-in
 * user. pickAndCrop must follow the click that starts the gallery pick, because it answers that
 * pick and the crop after it.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.AddressListActivity;
import com.cytavan.tastefashion.ui.activity.AttentionActivity;
import com.cytavan.tastefashion.ui.activity.ChangeCoverActivity;
import com.cytavan.tastefashion.ui.activity.FeedbackActivity;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.LoginWoshareActivity;
import com.cytavan.tastefashion.ui.activity.MainActivity;
import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;
import com.cytavan.tastefashion.ui.activity.MessageActivity;
import com.cytavan.tastefashion.ui.activity.MyCollectActivity;
import com.cytavan.tastefashion.ui.activity.MyMenuActivity;
import com.cytavan.tastefashion.ui.activity.MyOrderActivity;
import com.cytavan.tastefashion.ui.activity.PersonalActivity;
import com.cytavan.tastefashion.ui.activity.PersonalUpdateActivity;
import com.cytavan.tastefashion.ui.activity.SettingActivity;
import com.cytavan.tastefashion.ui.activity.ShowStatusActivity;
import com.zenleren.woshare.activity.GSTipDialog;

import cn.sharesdk.tencent.qq.QQ;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.Session;
import testsupport.ShopServerSupport;
import testsupport.Ui;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ServiceFactory;
import unnamed.UserService;

/** Jobs 50-56: sign-in (third party, WoShare), the Mine tab and the legacy personal center, profile and cover edits. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The app's user service, used to read server state back; getUserInfo results are compared
     * with what the screens show.
     */
    private final UserService users = ServiceFactory.getInstance().getUserService();

    /**
     * Runs before every test, so no test depends on server data or a session that an earlier test
     * left behind; start comes before reset so that the server exists before it is reset.
     */
    @Before
    public void setUp() {
        ShopServerSupport.start();
        ShopServerSupport.reset();
        Session.signOut();
    }

    /**
     * A signed-out tap on the Mine tab opens login; QQ sign-in registers the account and the Mine tab shows it;
     * WeChat and Weibo register theirs under their own third-party type.
     */
    @Test
    public void thirdPartyLoginFromMineTab() {
        // No user is signed in yet, so tapping the Mine tab starts LoginActivity for a result
        // instead of showing the tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ShadowActivity.IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), gate.intent.getComponent().getClassName());

        // The login activity is built from the very intent that main started, so its result can be
        // handed back to main through receiveResult.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate.intent).setup().get();
        login.findViewById(R.id.btn_qq_login).performClick();
        assertTrue(Ui.await(login::isFinishing, 10000));
        // Login finishes with result code 8; the next line feeds that same code back to main so
        // that the Mine tab reloads with the new user.
        assertEquals(8, shadowOf(login).getResultCode());
        shadowOf(main).receiveResult(gate.intent, 8, null);

        // The expected nickname is read from the QQ platform object's stored data, so the test
        // does not hard-code the account the SDK returned.
        String nick = new QQ(login).getDb().getUserName();
        View mine = main.findViewById(R.id.tv_personal_name);
        assertTrue(Ui.await(() -> nick.equals(((TextView) mine).getText().toString()), 10000));
        // The account is found by the "userID" preference main saved; third type 3 is what a QQ
        // sign-in stores.
        User stored = users.getUserInfo(AppUtils.getInt(main, "userID"));
        assertEquals(nick, stored.getUserNickName());
        assertEquals(3, stored.getThirdType());

        // Each pair is a login button id and the third type expected for it: 1 for the WeChat
        // button and 2 for the Sina Weibo button.
        int[][] others = {{R.id.btn_wechat_login, 1}, {R.id.btn_sina_weibo_login, 2}};
        for (int[] other : others) {
            // Signing out before each pass makes the click create a new session; the check reads
            // the type of whichever account AppConfig.currentUser holds afterwards.
            Session.signOut();
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class, gate.intent).setup().get();
            again.findViewById(other[0]).performClick();
            assertTrue(Ui.await(again::isFinishing, 10000));
            assertEquals(other[1], users.getUserInfo(AppConfig.currentUser.getUserID()).getThirdType());
        }
    }

    /** Signing in again with the same platform signs the same account back in, not a new one. */
    @Test
    public void secondQqSignInReturnsTheSameUser() {
        // The id comes from AppConfig.currentUser; getting the same id after a sign-out and a
        // second sign-in shows that the platform account maps to one stored user.
        int first = qqSignIn();
        Session.signOut();
        assertEquals(first, qqSignIn());
    }

    /**
     * Builds LoginActivity with no intent, clicks QQ and waits for the screen to finish, then
     * returns AppConfig.currentUser's id; this relies on the login having set that field before it
     * finished.
     */
    private static int qqSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_qq_login).performClick();
        assertTrue(Ui.await(login::isFinishing, 10000));
        return AppConfig.currentUser.getUserID();
    }

    /** The WoShare page calls back with an access token; it is checked, exchanged and signs its holder in. */
    @Test
    public void woShareLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The WoShare button starts LoginWoshareActivity for a result; building that activity from
        // the started intent lets its result flow back to login.
        login.findViewById(R.id.btn_wo_share_login).performClick();
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        LoginWoshareActivity wo = Robolectric.buildActivity(LoginWoshareActivity.class, next.intent).setup().get();
        // Calling the WebViewClient's onPageStarted directly with the callback URL acts as the
        // page redirecting there; the access_token query value is the token the seeded account
        // holds.
        shadowOf(wo.webView).getWebViewClient().onPageStarted(wo.webView,
                "http://com.cytavan.tastefashion/woshare/callback?access_token=ws-tester", null);
        assertTrue(Ui.await(wo::isFinishing, 10000));
        assertEquals(8, shadowOf(wo).getResultCode());
        assertEquals("tester", AppConfig.currentUser.getUserName());
        // User id 3 is the seeded account that restoreSession also uses, so the token was resolved
        // to that account.
        assertEquals(3, AppUtils.getInt(wo, "userID"));
        // Once result 8 is passed back, login finishes as well, so both screens close on the
        // signed-in path.
        shadowOf(login).receiveResult(next.intent, 8, null);
        assertTrue(login.isFinishing());
    }

    /** The WoShare SDK's tip dialog shows its login, register and close buttons; their handlers are empty, so it stays. */
    @Test
    public void woShareTipDialog() {
        // GSTipDialog from the WoShare SDK is an activity, so here it is built on its own with no
        // intent.
        GSTipDialog tip = Robolectric.buildActivity(GSTipDialog.class).setup().get();
        for (int id : new int[]{com.zenleren.woshare.R.id.btn_login, com.zenleren.woshare.R.id.btn_register, com.zenleren.woshare.R.id.ibtn_close}) {
            View b = tip.findViewById(id);
            assertEquals(View.VISIBLE, b.getVisibility());
            // View.performClick returns true only when a click listener is attached, so each
            // button has a handler even though clicking it changes nothing.
            assertTrue(b.performClick());
        }
        // No finish and no started activity are left after all three clicks.
        assertFalse(tip.isFinishing());
        assertNull(shadowOf(tip).getNextStartedActivity());
    }

    /** The Mine tab shows the signed-in user with counts and unread badge; every row opens its screen; logout signs out and the rows go to login. */
    @Test
    public void mineTab() {
        // The session is restored before the activity is built, so MainActivity finds user 3
        // signed in when it is created.
        restoreSession(3, "tok-tester");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        TextView unread = main.findViewById(R.id.count_msg);
        // The badge fills in after a background load, so the test waits for it; 3 is the unread
        // count the seed gives user 3.
        assertTrue(Ui.await(() -> unread.getVisibility() == View.VISIBLE && "3".equals(unread.getText().toString()), 10000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_red_dot).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_sex).getVisibility());
        assertEquals("测试用户", text(main, R.id.tv_personal_name));
        assertEquals("喜欢吃", text(main, R.id.my_sign));
        // The fans and follow counts are read from the server rather than fixed; the labels put 粉丝
        // or 关注 and a space in front of them.
        User me = users.getUserInfo(3);
        assertEquals("粉丝 " + me.getFansCount(), text(main, R.id.my_fans));
        assertEquals("关注 " + me.getFavCount(), text(main, R.id.my_follow));

        // Each pair is a Mine tab view id and the activity its click must start; fans and follow
        // both open AttentionActivity and are told apart by the bundle checked below.
        Object[][] rows = {{R.id.my_fans, AttentionActivity.class}, {R.id.my_follow, AttentionActivity.class},
                {R.id.my_cover, ChangeCoverActivity.class}, {R.id.ivSetting, SettingActivity.class}, {R.id.ivMessage, MessageActivity.class},
                {R.id.my_show, ShowStatusActivity.class}, {R.id.my_menu, MyMenuActivity.class}, {R.id.my_order, MyOrderActivity.class},
                {R.id.my_collect, MyCollectActivity.class}, {R.id.my_draft, MenuDraftActivity.class},
                {R.id.my_update, PersonalUpdateActivity.class}, {R.id.my_address, AddressListActivity.class},
                {R.id.my_feedback, FeedbackActivity.class}};
        assertOpens(main, rows);
        main.findViewById(R.id.my_fans).performClick();
        // The fans row puts type 1 in the INTENT_BUNDLE bundle; the follow row's type is not
        // checked.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getBundleExtra("INTENT_BUNDLE").getInt("type"));

        main.findViewById(R.id.my_logout).performClick();
        // Clicking cancel2 in the latest dialog is what carries out the logout, as the asserts
        // that follow show.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel2).performClick();
        assertNull(AppConfig.currentUser);
        // After logout, the userID preference reads -1, and main switches back to the home tab
        // with the red dot hidden.
        assertEquals(-1, AppUtils.getInt(main, "userID"));
        RadioButton home = main.findViewById(R.id.tab_home);
        assertTrue(Ui.await(home::isChecked, 10000));
        assertEquals(View.GONE, main.findViewById(R.id.iv_red_dot).getVisibility());
        // With no user, the order row now starts LoginActivity instead of MyOrderActivity.
        main.findViewById(R.id.my_order).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The legacy personal center shows the same profile and unread count, the same rows, and logs out. */
    @Test
    public void personalCenter() {
        // Uses the same session as the Mine tab test; PersonalActivity shows the unread count in
        // its title view.
        restoreSession(3, "tok-tester");
        PersonalActivity p = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TextView unread = p.findViewById(R.id.title);
        assertTrue(Ui.await(() -> "3".equals(unread.getText().toString()), 10000));
        assertEquals("测试用户", text(p, R.id.nickname));
        assertEquals("喜欢吃", text(p, R.id.description));
        // The same thirteen destinations as on the Mine tab, reached through this screen's own
        // view ids.
        Object[][] rows = {{R.id.fansCount, AttentionActivity.class}, {R.id.followCount, AttentionActivity.class},
                {R.id.cover, ChangeCoverActivity.class}, {R.id.setting, SettingActivity.class}, {R.id.message, MessageActivity.class},
                {R.id.status, ShowStatusActivity.class}, {R.id.webpage, MyMenuActivity.class}, {R.id.order, MyOrderActivity.class},
                {R.id.collection, MyCollectActivity.class}, {R.id.recommend, MenuDraftActivity.class},
                {R.id.updateInfo, PersonalUpdateActivity.class}, {R.id.address, AddressListActivity.class},
                {R.id.advice, FeedbackActivity.class}};
        assertOpens(p, rows);
        p.findViewById(R.id.exit).performClick();
        // Here the dialog's confirm button logs out, and afterwards the activity finishes instead
        // of switching tabs.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertNull(AppConfig.currentUser);
        assertEquals(-1, AppUtils.getInt(p, "userID"));
        assertTrue(Ui.await(p::isFinishing, 10000));
    }

    /** Edit profile from the Mine tab: a new avatar from the gallery (cropped, uploaded), nickname, gender and signature saved; Mine shows them. */
    @Test
    public void editProfile() throws IOException {
        restoreSession(3, "tok-tester");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.my_update).performClick();
        // The cast holds only if Ui.startNext yields the activity that the my_update click
        // started.
        PersonalUpdateActivity edit = (PersonalUpdateActivity) Ui.startNext();
        assertEquals("测试用户", text(edit, R.id.et_nickname));

        // The avatar click opens a chooser dialog; choosing the gallery starts the ACTION_PICK
        // that pickAndCrop answers.
        edit.findViewById(R.id.avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_from_gallery).performClick();
        pickAndCrop(edit);
        // The upload runs behind a progress dialog; the edits wait until it closes, so the saved
        // profile already carries the uploaded head image.
        assertTrue(Ui.await(() -> !edit.progressDialog.isShowing(), 10000));

        ((EditText) edit.findViewById(R.id.et_nickname)).setText("新名字");
        ((EditText) edit.findViewById(R.id.et_individuation)).setText("爱烘焙");
        // Choosing radio_woman stores the sex as 女, as checked below.
        edit.findViewById(R.id.radio_woman).performClick();
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(Ui.await(edit::isFinishing, 10000));

        User stored = users.getUserInfo(3);
        assertEquals("新名字", stored.getUserNickName());
        assertEquals("爱烘焙", stored.getDescription());
        assertEquals("女", stored.getSex());
        // The head image path must point under /Uploads/; the path itself is used as the failure
        // message.
        assertTrue(stored.getHeadImg(), stored.getHeadImg().contains("/Uploads/"));
        // Main refreshes its name view after the editor finishes, so this waits for the new
        // nickname to appear there.
        assertTrue(Ui.await(() -> "新名字".equals(text(main, R.id.tv_personal_name)), 10000));
    }

    /** An avatar upload that cannot reach the server closes its progress dialog. */
    @Test
    public void failedAvatarUploadClosesTheProgressDialog() throws IOException {
        restoreSession(3, "tok-tester");
        PersonalUpdateActivity edit = Robolectric.buildActivity(PersonalUpdateActivity.class).setup().get();
        edit.findViewById(R.id.avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_from_gallery).performClick();
        // Reachability is cut only after the chooser click, so the edit screen loaded normally;
        // the finally block turns it back on even if the assertion fails.
        ShopServerSupport.reachable(false);
        try {
            pickAndCrop(edit);
            assertTrue(Ui.await(() -> !edit.progressDialog.isShowing(), 10000));
        } finally {
            ShopServerSupport.reachable(true);
        }
    }

    /** Change the cover from the Mine tab: gallery, crop, upload; the screen returns the image and the profile stores it. */
    @Test
    public void changeCover() throws IOException {
        restoreSession(3, "tok-tester");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.my_cover).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        ChangeCoverActivity cover = Robolectric.buildActivity(ChangeCoverActivity.class, opened.intent).setup().get();
        cover.findViewById(R.id.pickFromLocalBtn).performClick();
        // measureScreen runs before the pick is answered, so AppConfig.screenWidth is set when the
        // crop intent is built. The crop asks for full width by half width: a width of 480 gives
        // outputX 480 and outputY 240.
        Ui.measureScreen();
        Intent crop = pickAndCrop(cover);
        assertEquals((int) AppConfig.screenWidth, crop.getIntExtra("outputX", 0));
        assertEquals((int) (AppConfig.screenWidth / 2), crop.getIntExtra("outputY", 0));
        assertTrue(Ui.await(cover::isFinishing, 10000));
        // The cover screen returns the upload as result code 1 with an imagePath extra.
        assertEquals(1, shadowOf(cover).getResultCode());
        String image = shadowOf(cover).getResultIntent().getStringExtra("imagePath");
        assertTrue(image, image.contains("/Uploads/"));

        // The current user object is kept so that the wait below can compare references and see
        // when main replaces it with a reloaded one.
        User shown = AppConfig.currentUser;
        shadowOf(main).receiveResult(opened.intent, 1, shadowOf(cover).getResultIntent());
        assertTrue(Ui.await(() -> AppConfig.currentUser != shown, 10000)); // reloaded after the profile update
        // The stored cover is the returned path after AppUtils.stripImageUrl, checked both in the
        // session and on the server.
        assertEquals(AppUtils.stripImageUrl(image), AppConfig.currentUser.getSFaceImg());
        assertEquals(AppUtils.stripImageUrl(image), users.getUserInfo(3).getSFaceImg());
    }

    /** A WoShare callback whose token no stored account holds signs nobody in; the page closes as a failed login. */
    @Test
    public void woShareRefusesUnknownToken() {
        LoginWoshareActivity wo = Robolectric.buildActivity(LoginWoshareActivity.class).setup().get();
        shadowOf(wo.webView).getWebViewClient().onPageStarted(wo.webView,
                "http://com.cytavan.tastefashion/woshare/callback?access_token=ws-stolen", null);
        // There is no condition to wait for here, so the test settles for a fixed time and then
        // checks that nobody is signed in.
        Ui.settle(3000);
        assertNull(AppConfig.currentUser);
        assertTrue(wo.isFinishing());
    }

    /** Saving a profile with an empty nickname is refused on the screen; nothing is sent. */
    @Test
    public void editProfileRefusesEmptyNickname() {
        restoreSession(3, "tok-tester");
        PersonalUpdateActivity edit = Robolectric.buildActivity(PersonalUpdateActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("  ");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The server still holds the old nickname, so the save request was never sent.
        assertEquals("测试用户", users.getUserInfo(3).getUserNickName());
    }

    /** The session the app restores at start (WelcomeActivity): stored user id and token, the user loaded from the server. */
    private void restoreSession(int userId, String token) {
        // Both preferences are written as strings; the user object itself is fetched from the
        // server through the same UserService the tests read from.
        AppUtils.savePreference(RuntimeEnvironment.getApplication(), "userID", String.valueOf(userId));
        AppUtils.savePreference(RuntimeEnvironment.getApplication(), "token", token);
        AppConfig.currentUser = users.getUserInfo(userId);
        AppConfig.deviceToken = token;
    }

    /** Answers the gallery pick with a picture and the crop that follows with the same picture written where it asked. */
    private static Intent pickAndCrop(Activity a) throws IOException {
        // External storage is set to mounted before the pick is answered.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The bytes in png are written into the app cache dir and handed back as a file Uri in the
        // pick result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);
        try (FileOutputStream o = new FileOutputStream(photo)) {
            o.write(png);
        }
        // The activity must already have started the pick; this takes that intent and checks that
        // it is ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Answering the pick makes the activity start the crop. The crop answer carries no data,
        // so the same bytes are written to the path named by the crop intent's
        // MediaStore.EXTRA_OUTPUT.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            o.write(png);
        }
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The crop intent is returned so that callers can check its extras, such as outputX and
        // outputY for the cover.
        return crop.intent;
    }

    /** Clicks each row and checks the screen it starts. */
    private static void assertOpens(Activity a, Object[][] rows) {
        // Each click must start an activity right away, because getNextStartedActivity is read
        // with no wait; it also removes the intent it returns, so each row sees only its own
        // start.
        for (Object[] row : rows) {
            a.findViewById((Integer) row[0]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertNotNull("row " + row[1], next);
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
    }

    /**
     * Reads the current text of a TextView (or subclass such as EditText) found by id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
