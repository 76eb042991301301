/*
 * Robolectric tests drive five screens (about, feedback, web viewer, recommended apps and the
 * callback entry screen) against the replacement shop server, which is started once for the class.
 * Each test builds its activity through setup(), acts on its views, then checks toasts, whether
 * the screen is finishing, its result code or the intent it started. setUp signs the session out
 * before every test, so a test that needs a user signs in itself. The feedback test captures
 * standard output to see what the request carried.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.AboutusActivity;
import com.cytavan.tastefashion.ui.activity.FeedbackActivity;
import com.cytavan.tastefashion.ui.activity.RecommendedActivity;
import com.cytavan.tastefashion.ui.activity.WebAdvertisementActivity;
import com.cytavan.tastefashion.ui.activity.WelcomeActivity;
import com.cytavan.tastefashion.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Session;
import testsupport.ShopServerSupport;
import testsupport.Ui;

/** Jobs 67-71: about, feedback, web viewer, recommended apps, the WeChat callback. */
@RunWith(RobolectricTestRunner.class)
public class StartPagesTest {
    private Application app;

    /**
     * The server runs as its own process, and start() returns at once when it already runs, so
     * calling it per class costs little and also points this JVM's http and https proxy at the
     * server.
     */
    @BeforeClass
    public static void server() {
        ShopServerSupport.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Without this, a user signed in by an earlier test would leak into the next one, so test
        // order would matter.
        Session.signOut();
    }

    @Test
    public void aboutShowsItsTitle() {
        // setup() runs create, start and resume, so the layout is inflated and findViewById works
        // on the returned activity.
        AboutusActivity a = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.title)).getText().toString());
    }

    // A signed-in user's feedback, with the contact given, is accepted by the server and the screen closes.
    @Test
    public void feedbackReachesServer() {
        Session.signIn("qq_foodie", 3);
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) f.findViewById(R.id.et_contact)).setText("13800000000");
        ((EditText) f.findViewById(R.id.et_complaint)).setText("希望多上一些素菜");
        // The real stdout is kept so it can be put back, and the replacement stream flushes on
        // every line so nothing printed during the click is lost.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream sent = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(sent, true));
        try {
            f.findViewById(R.id.btn_evaluate).performClick();
            // The screen closes only after the send completes, so the test polls isFinishing for
            // up to 10000 ms instead of asserting at once.
            assertTrue(Ui.await(f::isFinishing, 10000));
        } finally {
            // Restored in finally, so a failed wait does not leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        // Complaint and contact are expected in one feedback property, joined by a newline.
        assertTrue(sent.toString().contains("Property=feedback:希望多上一些素菜\n联系方式：13800000000"));
    }

    // An empty text is refused before anything is sent.
    @Test
    public void emptyFeedbackIsRefused() {
        Session.signIn("qq_foodie", 3);
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) f.findViewById(R.id.et_complaint)).setText("   ");
        f.findViewById(R.id.btn_evaluate).performClick();
        // Gives pending UI work 500 ms so the toast is posted before it is read.
        Ui.settle(500);
        assertEquals("请先填充吐槽能量~", ShadowToast.getTextOfLatestToast());
        // The refused screen stays open for the user to correct the text.
        assertFalse(f.isFinishing());
    }

    // The viewer shows the title and loads the address it was given; back closes it with result 2.
    @Test
    public void webViewerLoadsAddress() {
        Intent i = new Intent(app, WebAdvertisementActivity.class).putExtra("WebUrl", "http://m.shop.example/activity/spring.aspx")
                .putExtra("Title", "春季厨房节");
        // Passing the intent to buildActivity makes its extras visible when the activity is
        // created.
        WebAdvertisementActivity w = Robolectric.buildActivity(WebAdvertisementActivity.class, i).setup().get();
        assertEquals("春季厨房节", ((TextView) w.findViewById(R.id.titleTV)).getText().toString());
        WebView web = w.findViewById(R.id.web_Advertisement);
        assertEquals("http://m.shop.example/activity/spring.aspx", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        w.findViewById(R.id.button_back).performClick();
        assertTrue(w.isFinishing());
        // The shadow exposes the code given to setResult, which the back button sets to 2 before
        // finishing.
        assertEquals(2, shadowOf(w).getResultCode());
    }

    // An app that is not installed offers its download page in the web viewer.
    @Test
    public void recommendedAppNotInstalledOpensItsPage() {
        RecommendedActivity r = Robolectric.buildActivity(RecommendedActivity.class).setup().get();
        Button game = r.findViewById(R.id.btn_game);
        // With the package absent, the button shows the install label rather than the open label.
        assertEquals("安装", game.getText().toString());
        game.performClick();
        // getNextStartedActivity removes and returns the intent the click started, so its target
        // and extras can be checked.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebAdvertisementActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.wandoujia.com/apps/com.zq.game", web.getStringExtra("WebUrl"));
        assertTrue("the game's page", web.getStringExtra("Title").endsWith("游戏"));
    }

    // An installed partner app is opened instead.
    @Test
    public void recommendedAppInstalledIsLaunched() {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.zq.game";
        // Installing the package alone is not enough to launch it, so the shadow package manager
        // also gets the activity and a MAIN/LAUNCHER filter that a launch intent can resolve to.
        shadowOf(app.getPackageManager()).installPackage(pkg);
        ComponentName main = new ComponentName("com.zq.game", "com.zq.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, f);
        // Built only after the install, because the button label is checked straight after
        // creation.
        RecommendedActivity r = Robolectric.buildActivity(RecommendedActivity.class).setup().get();
        Button game = r.findViewById(R.id.btn_game);
        assertEquals("打开", game.getText().toString());
        game.performClick();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    // A message WeChat shows through the app is toasted and the callback screen closes at once.
    @Test
    public void wechatMessageIsShown() {
        // Command type 4 with extension info is the case the screen answers by toasting that text.
        Intent i = new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", 4)
                .putExtra("_wxappextendobject_extInfo", "来自好友的菜谱");
        WXEntryActivity w = Robolectric.buildActivity(WXEntryActivity.class, i).setup().get();
        assertEquals("来自好友的菜谱", ShadowToast.getTextOfLatestToast());
        assertTrue(w.isFinishing());
    }

    // WeChat asking the app for content relaunches the app from its launcher screen.
    @Test
    public void wechatRequestRelaunchesApp() {
        Intent i = new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", 3);
        Robolectric.buildActivity(WXEntryActivity.class, i).setup();
        // Only the started component is checked here, not whether the callback screen finishes.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
