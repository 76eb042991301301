/*
 * Robolectric tests that drive the app's screens for other users' profiles, fans and follows,
 * collections, messages, addresses and settings against a local test server. They check both the
 * text on screen and what the server stores afterwards. The server is started once per class by
 * server() and reset before each test by seed(), which also clears AppConfig.currentUser, so each
 * test starts as a guest with the seeded data. Screens are built with open(), their asynchronous
 * loads are awaited with Ui.await, and activities they start are checked with nextStarted().
 * Rendered views are found through collect(), itemRow() and the row helpers, and server state is
 * read back through ServiceFactory services for user TESTER.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Adress;
import com.cytavan.tastefashion.model.User;
import com.cytavan.tastefashion.ui.activity.*;

import java.util.ArrayList;
import java.util.List;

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
import unnamed.AppConfig;
import unnamed.ServiceFactory;

/** Jobs 57-66: other users' profiles, fans and follows, collections, messages, addresses and settings. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * Id of the seeded account that signInTester() signs in; the server-side checks read this
     * user's follows, notifications and addresses.
     */
    private static final int TESTER = 3;

    /**
     * Runs once for the class, so the server stays up across tests; per-test state is restored in
     * seed().
     */
    @BeforeClass
    public static void server() {
        ShopServerSupport.start();
    }

    @Before
    public void seed() {
        // Resetting before each test keeps one test's writes, such as follows, deleted addresses
        // and cleared notifications, out of the next test.
        ShopServerSupport.reset();
        // Clearing the current user makes every test that does not call signInTester() run as a
        // guest.
        AppConfig.currentUser = null;
    }

    // ---- 57-59: another user's profile, their recipes and their shows -------------------------------------

    @Test
    public void otherUsersProfileShowsTheUserAndOpensTheirFans() {
        // The profile's user id travels as the int extra "UserID". The profile loads
        // asynchronously, so the fan-count text is awaited before the other texts are checked.
        OtherPersonalActivity a = open(OtherPersonalActivity.class, new Intent().putExtra("UserID", 1));
        View root = a.getWindow().getDecorView();
        assertTrue(Ui.await(() -> has(root, "粉丝 2"), 10000));
        assertTrue(Ui.texts(root).containsAll(List.of("王师傅", "关注 1", "国宴厨师，擅长家常菜")));
        // Only the end of the text is compared, so whatever user_auth_text shows before the role
        // word does not matter.
        assertTrue("a chef's role", ((TextView) root.findViewById(R.id.user_auth_text)).getText().toString().endsWith("名厨"));

        // Tapping the fan count must start AttentionActivity with a bundle under "INTENT_BUNDLE"
        // holding type 1 and userID 1, the same bundle shape that followBackAFanFromMyFansList
        // builds by hand.
        text(root, "粉丝 2").performClick();
        Bundle b = nextStarted(AttentionActivity.class).getBundleExtra("INTENT_BUNDLE");
        assertEquals(1, b.getInt("type"));
        assertEquals(1, b.getInt("userID"));
    }

    @Test
    public void otherUsersRecipesListAndOpenOne() {
        OtherPersonalActivity a = open(OtherPersonalActivity.class, new Intent().putExtra("UserID", 1));
        View root = a.getWindow().getDecorView();
        assertTrue(Ui.await(() -> has(root, "番茄炒蛋") && has(root, "蛋炒饭"), 10000));
        // The recipe that user 2's profile shows in otherUsersShowsTabListsTheirShows must not
        // appear for user 1, so the list is limited to the profile's user.
        assertFalse(has(root, "红烧肉"));

        // tap() uses the adapter view's item click when the row sits in one, so the activity's
        // item listener starts MenuDetailsActivity with the recipe id 201 as "MenuID".
        tap(text(root, "番茄炒蛋"));
        assertEquals(201, nextStarted(MenuDetailsActivity.class).getIntExtra("MenuID", 0));
    }

    @Test
    public void otherUsersShowsTabListsTheirShows() {
        OtherPersonalActivity a = open(OtherPersonalActivity.class, new Intent().putExtra("UserID", 2));
        View root = a.getWindow().getDecorView();
        assertTrue(Ui.await(() -> has(root, "红烧肉"), 10000));

        // Switching to the shows tab starts a second load. The negative check below makes sure a
        // seeded show stays out of user 2's list.
        a.findViewById(R.id.dynamic_collect).performClick();
        assertTrue(Ui.await(() -> has(root, "今天的早餐"), 10000));
        assertFalse(has(root, "第一次做蛋糕"));
        tap(text(root, "今天的早餐"));
        assertEquals(301, nextStarted(ShowDetailsActivity.class).getIntExtra("ShowID", 0));
    }

    // ---- 60: fans and following --------------------------------------------------------------------------

    @Test
    public void followBackAFanFromMyFansList() {
        signInTester();
        Bundle b = new Bundle();
        // Type 1 without a userID opens the signed-in user's own fans list, whose title is checked
        // below.
        b.putInt("type", 1);
        AttentionActivity a = open(AttentionActivity.class, new Intent().putExtra("INTENT_BUNDLE", b));
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The pager keeps neighbouring pages as children, so rows are searched only in the page on
        // screen.
        assertTrue(Ui.await(() -> has(currentPage(pager), "吃货小张"), 10000));
        assertEquals("我的粉丝", ((TextView) a.findViewById(R.id.titleTV)).getText().toString());
        // A fan the tester already follows shows the followed label in its row button, and a fan
        // not yet followed shows the follow label. Clicking the follow button must flip its label
        // once the server call returns.
        assertEquals("已关注", buttonInRow(text(currentPage(pager), "王师傅")).getText().toString());
        TextView follow = buttonInRow(text(currentPage(pager), "吃货小张"));
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        assertTrue(Ui.await(() -> "已关注".equals(buttonInRow(text(currentPage(pager), "吃货小张")).getText().toString()), 10000));
        // The follow is also checked on the server: id 4, expected for the clicked fan, must now
        // be on the first page of 10 of the tester's follows.
        assertTrue(ids(ServiceFactory.getInstance().getUserService().getMyFavorite(TESTER, 10, 1).getUserList()).contains(4));
    }

    @Test
    public void followingTabOfAnotherUserListsWhomTheyFollow() {
        Bundle b = new Bundle();
        // Type 0 with a userID and userName opens another user's following list; the title is
        // built from the given name.
        b.putInt("type", 0);
        b.putInt("userID", 2);
        b.putString("userName", "莉莉厨房");
        AttentionActivity a = open(AttentionActivity.class, new Intent().putExtra("INTENT_BUNDLE", b));
        assertEquals("莉莉厨房的关注", ((TextView) a.findViewById(R.id.titleTV)).getText().toString());
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertTrue(Ui.await(() -> has(currentPage(pager), "王师傅"), 10000));
        // A seeded user whom user 2 does not follow must stay out of the list.
        assertFalse(has(currentPage(pager), "测试用户"));
    }

    // ---- 61: my collections ------------------------------------------------------------------------------

    @Test
    public void myCollectionsShowFavouriteRecipesAndProducts() {
        signInTester();
        MyCollectActivity a = open(MyCollectActivity.class, new Intent());
        GridView menus = MyCollectActivity.getMenuGridView(a).getRefreshableView();
        GridView products = MyCollectActivity.getProductGridView(a).getRefreshableView();
        // Child counts are rendered items: the tester's seeded favourites are two recipes and one
        // product.
        assertTrue(Ui.await(() -> menus.getChildCount() == 2 && products.getChildCount() == 1, 10000));

        // Position 1 is the second favourite recipe, whose id 201 must arrive as "MenuID".
        tapItem(menus, 1);
        assertEquals(201, nextStarted(MenuDetailsActivity.class).getIntExtra("MenuID", 0));
        // Tapping the product radio button must move the pager to page 1, the products grid.
        a.findViewById(R.id.rb_product).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        tapItem(products, 0);
        assertEquals(103, nextStarted(MerchandiseDetailsActivity.class).getIntExtra("ProductID", 0));
    }

    // ---- 62-63: messages ---------------------------------------------------------------------------------

    @Test
    public void messagesHubShowsUnreadCountsAndOpeningATypeClearsIt() {
        signInTester();
        MessageActivity a = open(MessageActivity.class, new Intent());
        TextView like = a.findViewById(R.id.tv_like_count);
        TextView reply = a.findViewById(R.id.tv_reply_count);
        TextView notify = a.findViewById(R.id.tv_notify_count);
        // The badges fill in after an asynchronous load, so the notify badge turning visible is
        // awaited. Then the like and reply badges each read 1, and the share badge stays hidden.
        assertTrue(Ui.await(() -> notify.getVisibility() == View.VISIBLE, 10000));
        assertEquals("1", like.getText().toString());
        assertEquals("1", reply.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_share_count).getVisibility());

        // Opening the likes list passes notificationType 0. On return the like badge hides while
        // the reply badge stays, and the server's unread count for type 0 drops to 0, so opening a
        // type marks only that type as read.
        a.findViewById(R.id.layout_message_like).performClick();
        assertEquals(0, nextStarted(MessageListActivity.class).getBundleExtra("INTENT_BUNDLE").getInt("notificationType", -1));
        assertTrue(Ui.await(() -> like.getVisibility() == View.GONE, 10000));
        assertEquals(View.VISIBLE, reply.getVisibility());
        assertEquals(0, ServiceFactory.getInstance().getUserService().getNewNotificationCount(TESTER, 0, "").getUnreadCount());
    }

    @Test
    public void messageListOpensANoticeDeletesOneAndClearsAll() {
        signInTester();
        // Type 4 opens the notice list, which must show two seeded notices under its title.
        MessageListActivity a = openMessages(4);
        View root = a.getWindow().getDecorView();
        assertTrue(Ui.await(() -> has(root, "春季厨房节开始啦") && has(root, "您收藏的有机番茄降价了"), 10000));
        assertEquals("通知", ((TextView) a.findViewById(R.id.titleTV)).getText().toString());

        // A notice about a product opens that product's details with "ProductID" 101.
        tap(text(root, "您收藏的有机番茄降价了"));
        assertEquals(101, nextStarted(MerchandiseDetailsActivity.class).getIntExtra("ProductID", 0));

        // A single notice is deleted through the first button of its row's swipe menu. The
        // deletion is checked on screen and on the server, which then holds one type 4 notice.
        swipeMenuButton(text(root, "春季厨房节开始啦")).performClick();
        assertTrue(Ui.await(() -> !has(root, "春季厨房节开始啦"), 10000));
        assertEquals(1, notifications(4));

        // The right title button clears the list after a confirm dialog. Ui.settle gives the
        // dialog time to show before its button is looked up.
        a.findViewById(R.id.btn_right).performClick();
        Ui.settle(200);
        confirmInLatestDialog("确定");
        assertTrue(Ui.await(() -> !has(root, "您收藏的有机番茄降价了"), 10000));
        assertEquals(0, notifications(4));
        // The type 0 notice survives, so clearing removes only the list's own type.
        assertEquals(1, notifications(0));
    }

    // ---- 64-65: addresses --------------------------------------------------------------------------------

    @Test
    public void manageAddressesSetDefaultAndDelete() {
        signInTester();
        AddressListActivity a = openAddresses(true);
        View root = a.getWindow().getDecorView();
        assertTrue(Ui.await(() -> has(root, "北京市北京市中关村大街2号"), 10000));

        // In manage mode, checking the second address's box must make address 2 the server's
        // default while the list stays open.
        CheckBox second = checkBoxInRow(text(root, "北京市北京市中关村大街2号"));
        assertFalse(second.isChecked());
        second.performClick();
        assertTrue(Ui.await(() -> defaultAddressId() == 2, 10000));
        assertFalse(a.isFinishing());

        // The delete icon removes address 1 after confirmation, leaving only address 2 on the
        // server.
        deleteIconInRow(text(root, "北京市北京市建国路1号")).performClick();
        Ui.settle(200);
        confirmInLatestDialog("确定");
        assertTrue(Ui.await(() -> !has(root, "北京市北京市建国路1号"), 10000));
        assertEquals(List.of(2), addressIds());
    }

    @Test
    public void addressListRefreshEndsWhenTheServerIsOutOfReach() {
        signInTester();
        AddressListActivity a = openAddresses(true);
        assertTrue(Ui.await(() -> has(a.getWindow().getDecorView(), "北京市北京市建国路1号"), 10000));
        // With the server unreachable, a pull refresh must still end. Reachability is restored in
        // finally so the server is reachable again even when the wait fails.
        ShopServerSupport.reachable(false);
        try {
            AddressListActivity.getListView(a).setRefreshing();
            assertTrue(Ui.await(() -> !AddressListActivity.getListView(a).isRefreshing(), 10000));
        } finally {
            ShopServerSupport.reachable(true);
        }
    }

    @Test
    public void pickModeReturnsTheChosenDefaultAddressToTheOrder() {
        signInTester();
        // Without "INTENT_BUNDLE" the list opens in pick mode: checking an address finishes the
        // activity with result code 3 and also makes that address the server's default.
        AddressListActivity a = openAddresses(false);
        View root = a.getWindow().getDecorView();
        assertTrue(Ui.await(() -> has(root, "北京市北京市中关村大街2号"), 10000));
        checkBoxInRow(text(root, "北京市北京市中关村大街2号")).performClick();
        assertTrue(Ui.await(a::isFinishing, 10000));
        assertEquals(3, shadowOf(a).getResultCode());
        assertEquals(2, defaultAddressId());
    }

    @Test
    public void editAnAddressFromTheListAndSeeItSaved() {
        signInTester();
        AddressListActivity list = openAddresses(true);
        View root = list.getWindow().getDecorView();
        assertTrue(Ui.await(() -> has(root, "北京市北京市建国路1号"), 10000));
        tap(text(root, "北京市北京市建国路1号"));
        Intent edit = nextStarted(UpdteAddressActivity.class);
        // The edit screen is built from the very intent the list started, so it receives the same
        // extras the list put in.
        UpdteAddressActivity e = Robolectric.buildActivity(UpdteAddressActivity.class, edit).setup().get();
        EditText name = e.findViewById(R.id.edittext_name);
        assertEquals("张三", name.getText().toString());
        name.setText("李四");
        e.findViewById(R.id.layout_commit).performClick();
        assertTrue(Ui.await(e::isFinishing, 10000));
        assertEquals(3, shadowOf(e).getResultCode());

        // Result code 3 from the editor is fed back to the list with the same intent. After that
        // the list must show the new receiver and still show the street line.
        shadowOf(list).receiveResult(edit, 3, null);
        assertTrue(Ui.await(() -> has(root, "李四"), 10000));
        assertTrue(has(root, "北京市北京市建国路1号"));
        Adress saved = address(1);
        assertEquals("李四", saved.getReceiver());
        // Editing the receiver must leave address 1 the default.
        assertTrue(saved.isDefaultAddress());
    }

    @Test
    public void newAddressWithAnEmptyFieldIsRefusedThenSavedWhenComplete() {
        signInTester();
        // An empty bundle under "INTENT_BUNDLE" opens the editor for a new address.
        Intent add = new Intent().putExtra("INTENT_BUNDLE", new Bundle());
        UpdteAddressActivity e = open(UpdteAddressActivity.class, add);
        ((EditText) e.findViewById(R.id.edittext_name)).setText("王五");
        ((EditText) e.findViewById(R.id.edittext_phone)).setText("13911112222");
        // With the address field left empty, the commit shows a toast and saves nothing: the
        // tester still has the 2 seeded addresses.
        e.findViewById(R.id.layout_commit).performClick();
        Ui.settle(300);
        assertEquals("请填写完整的收货信息~", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
        assertEquals(2, addressIds().size());

        ((EditText) e.findViewById(R.id.edittext_address)).setText("天津市和平路5号");
        e.findViewById(R.id.layout_commit).performClick();
        assertTrue(Ui.await(e::isFinishing, 10000));
        // Once every field is filled, saving finishes the screen and the server holds 3 addresses.
        assertEquals(3, addressIds().size());
    }

    // ---- 66: settings ------------------------------------------------------------------------------------

    @Test
    public void settingsRowsClearCacheShareAboutGuideAndCheckUpdate() throws Exception {
        // Runs as a guest, because seed() cleared the current user.
        SettingActivity a = open(SettingActivity.class, new Intent());
        a.findViewById(R.id.st_checkupdate).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.st_aboutus).performClick();
        nextStarted(AboutusActivity.class);
        a.findViewById(R.id.st_options).performClick();
        assertTrue(nextStarted(DirectionalActivity.class).getBooleanExtra("is_first", false));

        a.findViewById(R.id.bmd_wechatfriend).performClick();
        // The share result arrives as a toast, which is awaited rather than read at once.
        assertTrue(Ui.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // An empty file placed in the cache dir must be gone as soon as the click returns, while
        // the confirming toast is awaited.
        java.io.File cached = new java.io.File(a.getCacheDir(), "img.jpg");
        new java.io.FileOutputStream(cached).close();
        a.findViewById(R.id.st_cacheclear).performClick();
        assertFalse(cached.exists());
        assertTrue(Ui.await(() -> "缓存已清空".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    /** Signs in the seed user "tester" (user 3) through the app's WoShare path: token check, then sign-in. */
    private static void signInTester() {
        // The id of the returned user must equal TESTER; otherwise every check that reads TESTER's
        // data would look at the wrong account.
        assertEquals(TESTER, Session.signInWoShare("ws-tester", "tester").getUserID());
    }

    /**
     * Sets the component on the given intent in place, then setup() takes the activity through
     * create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Message lists read their type from a bundle under "INTENT_BUNDLE", e.g. 4 for the notice
     * list.
     */
    private static MessageListActivity openMessages(int type) {
        Bundle b = new Bundle();
        b.putInt("notificationType", type);
        return open(MessageListActivity.class, new Intent().putExtra("INTENT_BUNDLE", b));
    }

    /**
     * If manage is true, an empty bundle goes under "INTENT_BUNDLE" for manage mode. If false, the
     * bundle is left out, which the tests show opens pick mode that returns result 3.
     */
    private static AddressListActivity openAddresses(boolean manage) {
        Intent i = new Intent();
        if (manage) i.putExtra("INTENT_BUNDLE", new Bundle());
        return open(AddressListActivity.class, i);
    }

    /**
     * Pops the next intent the application recorded as started, so each call consumes one. It
     * fails when nothing was started or when a different activity was.
     */
    private static Intent nextStarted(Class<?> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The page a ViewPager shows now. */
    private static View currentPage(ViewGroup pager) {
        // The shown page is the child whose left edge equals the pager's scrollX. For example,
        // with 1080-pixel pages, page 1 has left 1080 and is current when scrollX is 1080.
        for (int k = 0; k < pager.getChildCount(); k++)
            if (pager.getChildAt(k).getLeft() == pager.getScrollX()) return pager.getChildAt(k);
        throw new AssertionError("no page on screen");
    }

    private static boolean has(View root, String text) {
        // True only when some text in the tree equals the string as a whole.
        return Ui.texts(root).contains(text);
    }

    private static TextView text(View root, String text) {
        List<TextView> l = new ArrayList<>();
        collect(root, TextView.class, l);
        // Returns the first visible TextView, in depth-first order, whose whole text equals the
        // string; hidden views with the same text are skipped.
        for (TextView t : l) if (t.getVisibility() == View.VISIBLE && text.equals(t.getText().toString())) return t;
        throw new AssertionError("no view shows " + text);
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // Walks depth-first, parent before children, and includes the starting view itself when it
        // matches.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), type, out);
    }

    /** The row of an adapter view (list, grid or linear list) that holds the view. */
    private static View itemRow(View v) {
        // Climbs until the parent is an AdapterView, a LinearListView or a SwipeMenuLayout. In the
        // swipe case it climbs once more, so the row returned is the SwipeMenuLayout itself, which
        // swipeMenuButton relies on.
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)
                && !(row.getParent() instanceof com.linearlistview.internal.LinearListView)
                && !(row.getParent() instanceof com.baoyz.swipemenulistview.SwipeMenuLayout)) row = (View) row.getParent();
        if (row.getParent() instanceof com.baoyz.swipemenulistview.SwipeMenuLayout) row = (View) row.getParent();
        return row;
    }

    /** Taps the list row holding the view as a user would: an adapter view's item click, or the row's own click. */
    private static void tap(View v) {
        View row = itemRow(v);
        // The row may sit inside a SwipeMenuLayout or a LinearListView, so the climb continues to
        // the nearest AdapterView. The child directly under it yields the position through
        // getPositionForView.
        View p = row;
        while (p.getParent() instanceof View && !(p.getParent() instanceof AdapterView)) p = (View) p.getParent();
        // With no AdapterView above, the row's own click listener stands in for an item click.
        if (!(p.getParent() instanceof AdapterView)) {
            row.performClick();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) p.getParent();
        int pos = list.getPositionForView(p);
        list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
    }

    private static void tapItem(AdapterView<?> list, int pos) {
        // pos is an adapter position, and subtracting the first visible position turns it into a
        // child index; e.g. position 1 with first visible 0 is child 1.
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, list.getItemIdAtPosition(pos));
    }

    private static <T extends View> T inRow(View v, Class<T> type) {
        List<T> l = new ArrayList<>();
        collect(itemRow(v), type, l);
        // Fails when the row holds no view of the type; otherwise the first one met depth-first is
        // returned.
        assertFalse("no " + type.getSimpleName() + " in the row", l.isEmpty());
        return l.get(0);
    }

    private static TextView buttonInRow(View v) {
        // Looks for a Button but returns it as a TextView, which is enough to read its label and
        // click it.
        return inRow(v, android.widget.Button.class);
    }

    private static CheckBox checkBoxInRow(View v) {
        return inRow(v, CheckBox.class);
    }

    private static View deleteIconInRow(View v) {
        // Looked up by id within the row only, so another row's icon is never returned;
        // findViewById gives null if the row lacks it.
        return itemRow(v).findViewById(R.id.ib_edit_address);
    }

    /** The first item of the swipe menu of the row that holds the view. */
    private static View swipeMenuButton(View v) {
        ViewGroup row = (ViewGroup) itemRow(v);
        // Child 1 of the row returned by itemRow is taken as the menu, and its first item is
        // returned.
        ViewGroup menu = (ViewGroup) row.getChildAt(1);
        return menu.getChildAt(0);
    }

    /** Taps the view showing the given text in the dialog shown last. */
    private static void confirmInLatestDialog(String label) {
        // ShadowDialog remembers the last dialog shown; the button is matched by its exact visible
        // text.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(d);
        text(d.getWindow().getDecorView(), label).performClick();
    }

    private static List<Integer> ids(List<User> users) {
        List<Integer> l = new ArrayList<>();
        for (User u : users) l.add(u.getUserID());
        return l;
    }

    private static int notifications(int type) {
        // Counts the first page, of up to 20, of TESTER's notifications of that type, read
        // straight from the server.
        return ServiceFactory.getInstance().getUserService().getNotificationList(TESTER, type, 20, 1, "").getNotificationList().size();
    }

    private static List<Adress> addresses() {
        // Reads TESTER's addresses from the server through the app's product service, bypassing
        // the screens.
        return ServiceFactory.getInstance().getProductService().getAddressList(TESTER).getData();
    }

    private static List<Integer> addressIds() {
        List<Integer> l = new ArrayList<>();
        for (Adress x : addresses()) l.add(x.getAddressID());
        return l;
    }

    private static Adress address(int id) {
        for (Adress x : addresses()) if (x.getAddressID() == id) return x;
        // Null means no address has that id.
        return null;
    }

    private static int defaultAddressId() {
        for (Adress x : addresses()) if (x.isDefaultAddress()) return x.getAddressID();
        // Returns the id of the first default address found, or 0 when none is the default.
        return 0;
    }
}
