/*
 * Drives the app's start under Robolectric against the test shop server: the splash screen in
 * WelcomeActivity, the first-start guide, MainActivity's tabs and back handling, the home feed
 * with its banners and paging, and a category's product list. Each test starts signed out with a
 * known device id and phone-state permission, then either launches the splash through a launcher
 * intent or builds a screen directly. Because the splash and feeds load asynchronously, checks
 * wait with Ui.await, and started activities are read from the application's shadow and inspected
 * by their intents rather than run. The welcome preference "firststart" decides whether the guide
 * appears, so tests that need the main screen set it to false before launching.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.DirectionalActivity;
import com.cytavan.tastefashion.ui.activity.FoodActivity;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.MainActivity;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;
import com.cytavan.tastefashion.ui.activity.WebAdvertisementActivity;
import com.cytavan.tastefashion.ui.activity.WelcomeActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ServiceFactory;

import testsupport.Session;
import testsupport.ShopServerSupport;
import testsupport.Ui;

/** Jobs 1-5: splash, intro guide, main tabs, home feed, category product list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A fixed device id that the telephony shadow reports; the splash test asks the server for the
     * guid of this same id.
     */
    private static final String DEVICE = "860000000000042";
    private Application app;

    @BeforeClass
    public static void server() {
        // Started once for the whole class rather than before each test.
        ShopServerSupport.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Session.signOut();
        // Cleared so the guid checked after the splash is the one assigned in this test and not
        // one left by another test.
        AppConfig.guid = "";
        // The app reads the device id only with this permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE);
    }

    private WelcomeActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class);
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    private Intent awaitStarted() {
        // Peeks first so that waiting does not consume the intent; the next line then takes it.
        assertTrue(Ui.await(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        return shadowOf(app).getNextStartedActivity();
    }

    private static String started(Intent i) {
        return i.getComponent().getClassName();
    }

    private static View withText(View root, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the given
        // text, or null when none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View v = withText(((ViewGroup) root).getChildAt(k), text);
                if (v != null) return v;
            }
        return null;
    }

    // A returning user is restored, the device gets its guid from the server and is registered, then the main screen opens.
    @Test
    public void splashRestoresUserRegistersDeviceAndOpensMain() {
        AppUtils.savePreference(app, "userID", "3");
        AppUtils.savePreference(app, "token", "tok-tester");
        // firststart false skips the guide, so the splash goes straight to the main screen.
        app.getSharedPreferences("welcome", Context.MODE_PRIVATE).edit().putBoolean("firststart", false).commit();
        launch();
        assertEquals(MainActivity.class.getName(), started(awaitStarted()));
        // Registration finishes after MainActivity is started, so the test waits until both the
        // user is restored and a UUID is saved.
        assertTrue(Ui.await(() -> AppConfig.currentUser != null && !AppUtils.getPrefString(app, "UUID").isEmpty(), 10000));
        assertEquals(3, AppConfig.currentUser.getUserID());
        assertEquals("tok-tester", AppConfig.deviceToken);
        // Asks the server again with the same device data and expects it to give the same guid the
        // app stored.
        String guid = ServiceFactory.getInstance().getUserService().getUuidByDeviceInfo(AppConfig.maxImageCount, DEVICE, AppConfig.address);
        assertEquals(guid, AppUtils.getPrefString(app, "UUID"));
        assertEquals(guid, AppConfig.guid);
    }

    // The welcome page's link makes the splash tappable; a tap opens it and the main screen is not opened over it.
    // At the next start the splash shows the welcome image fetched before.
    @Test
    public void splashOpensWelcomeLinkAndShowsItsImage() {
        app.getSharedPreferences("welcome", Context.MODE_PRIVATE).edit().putBoolean("firststart", false).commit();
        WelcomeActivity a = launch();
        View splash = a.findViewById(R.id.imageV_SplashPage);
        // The splash becomes clickable only once the welcome page with its link has been fetched.
        assertTrue(Ui.await(splash::isClickable, 10000));
        splash.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebAdvertisementActivity.class.getName(), started(web));
        assertEquals("http://m.shop.example/activity/welcome.aspx", web.getStringExtra("WebUrl"));
        Ui.settle(3000);
        // After the tap, no further activity may be started even after three seconds, so the
        // splash's own timer does not open MainActivity over the web page.
        assertNull(shadowOf(app).getNextStartedActivity());
        ImageView next = launch().findViewById(R.id.imageV_SplashPage);
        // A second launch finds the image already fetched, so the splash shows a drawable.
        assertTrue(Ui.await(() -> next.getDrawable() != null, 10000));
    }

    // The first start shows the guide; its last page's button leads to the main screen, and later starts skip it.
    @Test
    public void firstStartShowsGuideWhoseLastPageLeadsToMain() {
        launch();
        Intent guide = awaitStarted();
        assertEquals(DirectionalActivity.class.getName(), started(guide));
        // The flag is cleared as soon as the guide is opened, so the next start skips it.
        assertFalse(app.getSharedPreferences("welcome", Context.MODE_PRIVATE).getBoolean("firststart", true));
        DirectionalActivity d = Robolectric.buildActivity(DirectionalActivity.class, guide).setup().get();
        ViewPager pager = d.findViewById(R.id.vp_direction);
        // Index 2 is the third page; false jumps there without the scroll animation.
        pager.setCurrentItem(2, false);
        // Gives the pager time to lay out the third page before its button is clicked.
        Ui.settle(200);
        d.findViewById(R.id.iv_third_button).performClick();
        assertEquals(MainActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
        assertTrue(d.isFinishing());
    }

    // Tabs switch pages and load theirs on first selection; Mine opens for a signed-in user.
    @Test
    public void tabsSwitchPages() {
        Session.signIn("qq_foodie", 3);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = m.findViewById(R.id.viewpager);
        View root = m.getWindow().getDecorView();
        m.findViewById(R.id.tab_category).performClick();
        // Category is page 1 and Mine page 4; each tab loads its page's data on first selection.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Ui.await(() -> Ui.texts(root).contains("蛋炒饭"), 10000));
        m.findViewById(R.id.tab_mine).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertTrue(Ui.await(() -> Ui.texts(root).contains("吃货小张"), 10000));
        // A signed-in user opens Mine without being sent to LoginActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Mine is behind the login gate: signed out, it opens sign-in and keeps the tab that was on.
    @Test
    public void mineTabAsksSignedOutUserToSignIn() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.tab_mine).performClick();
        Intent login = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), started(login));
        // The pager stays on page 0 and the home tab stays checked, so a refused login leaves the
        // user where they were.
        assertEquals(0, ((ViewPager) m.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(((RadioButton) m.findViewById(R.id.tab_home)).isChecked());
        assertFalse(((RadioButton) m.findViewById(R.id.tab_mine)).isChecked());
    }

    // The first back press only warns; a second one within a second leaves the app.
    @Test
    public void backTwiceLeaves() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.onBackPressed();
        // The first press only shows the press-again toast and keeps the activity.
        assertEquals(m.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        // The second press comes straight after the first, inside the one-second window.
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    // The home tab shows the server's ads, categories and products, and leads to a category, a product, search and the cart.
    @Test
    public void homeFeedShowsShopAndLeadsOn() {
        app.getSharedPreferences("welcome", Context.MODE_PRIVATE).edit().putBoolean("firststart", false).commit();
        launch();
        assertTrue(Ui.await(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        // Ui.startNext runs the activity the splash asked to start, so this is the MainActivity
        // opened by the real launch path.
        Activity m = Ui.startNext();
        assertTrue(m instanceof MainActivity);
        View root = m.getWindow().getDecorView();
        // A category name, a product name and its price together prove all three parts of the feed
        // loaded.
        assertTrue(Ui.await(() -> Ui.texts(root).containsAll(java.util.Arrays.asList("粮油调味", "土鸡蛋 30枚", "39.90")), 10000));
        com.aiitec.app.ui.AdvertisementLayout ads = m.findViewById(R.id.layout_advertisement);
        assertTrue(Ui.await(() -> ads.getCount() == 2, 10000));

        // The category's label sits inside the clickable cell, so its parent is clicked.
        View cell = (View) withText(root, "粮油调味").getParent();
        // Waits for layout so the cell has a size before it is clicked.
        assertTrue(Ui.await(() -> cell.getWidth() > 0, 2000));
        cell.performClick();
        Intent food = shadowOf(app).getNextStartedActivity();
        assertEquals(FoodActivity.class.getName(), started(food));
        // The category cell passes its position and title, the extras categoryListShowsItsProducts
        // builds FoodActivity with.
        assertEquals(3, food.getIntExtra("position", -1));
        assertEquals("粮油调味", food.getStringExtra("title"));

        ListView products = m.findViewById(R.id.noScrollListView);
        // a product's picture shows: the server's placeholder is a square of a visible size
        View eggs = Ui.row(products, "土鸡蛋 30枚", 10000);
        ImageView picture = eggs.findViewById(R.id.img_shop_content);
        // A height above one rules out an empty drawable before the picture has arrived.
        assertTrue(Ui.await(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicHeight() > 1, 10000));
        assertEquals(picture.getDrawable().getIntrinsicWidth(), picture.getDrawable().getIntrinsicHeight());
        // The product list is searched with Ui.row and clicked at its real adapter position.
        products.performItemClick(eggs, products.getPositionForView(eggs), 1);
        assertEquals(102, shadowOf(app).getNextStartedActivity().getIntExtra("ProductID", -1));

        m.findViewById(R.id.et_search).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductSearchActivity.class.getName(), started(search));
        // Search is told it was opened from the market page.
        assertEquals("MarketFragment", search.getStringExtra("search"));

        m.findViewById(R.id.btn_right).performClick();
        // The cart button sends a signed-out user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
    }

    // A banner opens its product, or its web page when it names no product.
    @Test
    public void homeBannersOpenProductOrPage() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.aiitec.app.ui.AdvertisementLayout ads = m.findViewById(R.id.layout_advertisement);
        assertTrue(Ui.await(() -> ads.getCount() == 2, 10000));
        // The banner layout's first child holds one view per banner, in the server's order.
        ViewGroup pages = (ViewGroup) ads.getChildAt(0);
        pages.getChildAt(0).performClick();
        // Gives each banner click a moment to start its activity before the intent is read.
        Ui.settle(100);
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(MerchandiseDetailsActivity.class.getName(), started(product));
        // The first banner names product 101, so it opens the product page.
        assertEquals(101, product.getIntExtra("ProductID", -1));
        pages.getChildAt(1).performClick();
        Ui.settle(100);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebAdvertisementActivity.class.getName(), started(page));
        assertEquals("http://m.shop.example/activity/spring.aspx", page.getStringExtra("WebUrl"));
    }

    // Pulling down reloads the first page; pulling up asks for the next page, which adds nothing the list already has.
    @Test
    public void homePullRefreshesAndPages() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView products = m.findViewById(R.id.noScrollListView);
        PullToRefreshScrollView refresh = m.findViewById(R.id.pull_refresh_scrollview);
        assertTrue(Ui.await(() -> products.getAdapter().getCount() == 6, 10000));
        refresh.setRefreshing();
        assertTrue(Ui.await(() -> !refresh.isRefreshing(), 10000));
        // A pull-down reload replaces the first page instead of adding it again, so the count
        // stays six.
        assertEquals(6, products.getAdapter().getCount());
        android.widget.ScrollView sv = refresh.getRefreshableView();
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        // Scrolling to the bottom of the content starts the pull-up load at once.
        assertTrue(refresh.isRefreshing());
        assertTrue(Ui.await(() -> !refresh.isRefreshing(), 10000));
        assertEquals(6, products.getAdapter().getCount());
    }

    // A category shows only its own products; a row opens that product.
    @Test
    public void categoryListShowsItsProducts() {
        Intent i = new Intent(app, FoodActivity.class).putExtra("position", 3).putExtra("title", "粮油调味");
        FoodActivity f = Robolectric.buildActivity(FoodActivity.class, i).setup().get();
        View root = f.getWindow().getDecorView();
        assertTrue(Ui.await(() -> Ui.texts(root).contains("山茶油 1L"), 10000));
        assertTrue(Ui.texts(root).contains("五常大米 5kg"));
        // A product of another category must not appear in this list.
        assertFalse(Ui.texts(root).contains("有机番茄 500g"));
        // The title passed in the intent becomes the screen's title.
        assertEquals("粮油调味", ((TextView) f.findViewById(R.id.titleTV)).getText().toString());
        ListView list = ((PullToRefreshListView) f.findViewById(R.id.listview)).getRefreshableView();
        // Row 1 of the list is the second product; it must open product 103.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(103, shadowOf(app).getNextStartedActivity().getIntExtra("ProductID", -1));
    }
}
