/*
 * Robolectric tests for the recipe screens, run against the test shop server, which is reset
 * before each test so every test starts from the same seeded recipes, comments and counts. Each
 * test builds an activity, waits for its asynchronous loads, then drives it by clicks, dialog
 * buttons, results fed back to waiting requests, or synthetic touch events. Outcomes are checked
 * twice: in what the screen shows (row texts, toasts, started intents) and in what the server
 * stored, read back through the app's own menu service. Sign-in state lives outside any activity,
 * so it is cleared before and after each test and switched inside tests when a second user has to
 * act.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import android.support.v4.view.ViewPager;

import com.cytavan.tastefashion.model.MenuComment;
import com.cytavan.tastefashion.model.MenuInfo;
import com.cytavan.tastefashion.model.MenuList;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.MainActivity;
import com.cytavan.tastefashion.ui.activity.MenuCollectActivity;
import com.cytavan.tastefashion.ui.activity.MenuCommentListActivity;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;
import com.cytavan.tastefashion.ui.activity.MenuListActivity;
import com.cytavan.tastefashion.ui.activity.MenuMeasureActivity;
import com.cytavan.tastefashion.ui.activity.MyMenuActivity;
import com.cytavan.tastefashion.ui.activity.ProcedureDescActivity;
import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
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

import testsupport.Session;
import testsupport.ShopServerSupport;
import testsupport.Ui;
import unnamed.AppConfig;
import unnamed.MenuFragment;
import unnamed.ServiceFactory;

/** Recipes (jobs 6-15): feed, details, comments, step images, lists, collections, drafts, publishing. */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
    /**
     * One limit shared by every Ui.await call in this class, including the wait in openDetails, so
     * all asynchronous checks give up after the same amount of time.
     */
    private static final long WAIT = 10000;

    @Before
    public void setUp() {
        // The server is started before it is reset, because reset acts on the running server;
        // after this each test sees the seeded data with none of the changes an earlier test made.
        ShopServerSupport.start();
        ShopServerSupport.reset();
        // Tests start signed out. The ones that need a user call Session.signIn themselves, and
        // several call it only after building the activity.
        Session.signOut();
    }

    @After
    public void tearDown() {
        // Signing out again keeps the signed-in user, which saveOwnRecipe and other helpers read
        // from AppConfig.currentUser, from reaching the next test.
        Session.signOut();
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    /** The texts of a list's rows as its adapter shows them (header rows left out). */
    private static List<String> rowTexts(ListView list) {
        // Rows come from getView with a null convertView, so each row is freshly bound from the
        // adapter's current data, including rows that are not laid out on screen.
        List<String> out = new ArrayList<>();
        // The loop starts at the header count and so skips header rows. For example, with 1 header
        // and a count of 4, positions 1 to 3 are read. Each row adds all of its texts, so a feed
        // row gives its name and then its description.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++)
            out.addAll(Ui.texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    private static Intent nextStarted() {
        // Returns null when no started intent is waiting. Tests call it once before a click to
        // drop an intent left over from setup, so the next call reads the intent that the click
        // produced.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View latestDialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails with this message when no dialog has been shown, instead of throwing a
        // NullPointerException on the next line.
        assertNotNull("a dialog is shown", d);
        // The decor view is returned so that findViewById can reach the dialog's own buttons,
        // which are not in the activity's view tree.
        return d.getWindow().getDecorView();
    }

    private static MenuInfo menu(int id) {
        // Reads the recipe as the server stores it, not as a screen shows it. Tests use it to
        // check the like, collect, comment and share counters after an action.
        return ServiceFactory.getInstance().getMenuService().getMenuInfo(id);
    }

    private static MenuDetailsActivity openDetails(int menuId) {
        // The recipe to show is passed under the "MenuID" extra. setup() takes the activity
        // through create, start and resume, which starts its loads.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MenuDetailsActivity.class).putExtra("MenuID", menuId);
        MenuDetailsActivity a = Robolectric.buildActivity(MenuDetailsActivity.class, i).setup().get();
        // Both the step list and the comment list load asynchronously. Waiting for both means a
        // test can read either list or tap a comment without racing the load.
        assertTrue(Ui.await(() -> ((ListView) a.findViewById(R.id.listview_step)).getAdapter().getCount() > 0
                && ((ListView) a.findViewById(R.id.listview_comment)).getAdapter().getCount() > 0, WAIT));
        return a;
    }

    // ---- recipe feed tab ----------------------------------------------------------------------------

    @Test
    public void recipeFeedListsFinishedRecipesAndTheHeartCollectsOne() {
        // The activity is built before sign-in. The feed only loads when its tab is clicked, and
        // by then the user is signed in, so the heart acts for that user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.signIn("qq_foodie", 3);
        main.findViewById(R.id.tab_category).performClick();
        MenuFragment feed = MainActivity.getCategoryFragment(main);
        ListView list = ((PullToRefreshListView) feed.getView().findViewById(R.id.lv_product_list)).getRefreshableView();
        assertTrue(Ui.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount(), WAIT));
        List<String> rows = rowTexts(list);
        // Six texts cover three rows, name then description, in feed order. The draft 油焖茄子 is left
        // out because only finished recipes are listed.
        assertEquals(List.of("蛋炒饭", "粒粒分明的蛋炒饭", "红烧肉", "肥而不腻的红烧肉", "番茄炒蛋", "最经典的家常菜"), rows.subList(0, 6));
        assertTrue("a draft is not in the feed", !rows.contains("油焖茄子"));

        // The heart of the second row (红烧肉) collects it for the signed-in user.
        list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.iv_like_icon).performClick();
        assertTrue(Ui.await(() -> "收藏成功~".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // Exactly one favourite, named 红烧肉, shows that the heart collected the clicked row's
        // recipe and no other.
        MenuList mine = ServiceFactory.getInstance().getMenuService().queryFavoriteMenuList(8, 1);
        assertEquals(1, mine.getMenuList().size());
        assertEquals("红烧肉", mine.getMenuList().get(0).getMenuName());

        // A row opens its recipe; the search box opens the recipe search.
        nextStarted();
        // Header count plus 2 is the third row, 番茄炒蛋, which is why the details intent must carry
        // MenuID 201.
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        Intent details = nextStarted();
        assertEquals(MenuDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(201, details.getIntExtra("MenuID", 0));
        feed.getView().findViewById(R.id.et_search).performClick();
        Intent search = nextStarted();
        assertEquals(ProductSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is told which screen opened it through the "search" extra.
        assertEquals("MenuFragment", search.getStringExtra("search"));
    }

    @Test
    public void recipeFeedHeartAndUploadAskToSignInFirst() {
        // No sign-in here, so both the heart and the upload title must go to the login screen
        // instead of acting.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_category).performClick();
        MenuFragment feed = MainActivity.getCategoryFragment(main);
        ListView list = ((PullToRefreshListView) feed.getView().findViewById(R.id.lv_product_list)).getRefreshableView();
        assertTrue(Ui.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount(), WAIT));
        nextStarted();
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.iv_like_icon).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        feed.getView().findViewById(R.id.tv_page_title).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Settling gives any request sent despite the gate time to land. The counts must still be
        // the seeded 1 like and 2 collects.
        Ui.settle(300);
        assertEquals(1, menu(201).getAgreeCount());
        assertEquals(2, menu(201).getFavCount());
    }

    @Test
    public void recipeFeedLoadsTheNextPageWhenPulledUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.signIn("qq_foodie", 3);
        // Seven published recipes plus the three seeded finished ones give 10 feed rows. The first
        // load shows 8 of them, and the pull-up must add the other 2.
        for (int k = 1; k <= 7; k++) saveOwnRecipe("新菜" + k, true);
        main.findViewById(R.id.tab_category).performClick();
        PullToRefreshListView feed = (PullToRefreshListView) MainActivity.getCategoryFragment(main).getView().findViewById(R.id.lv_product_list);
        ListView list = feed.getRefreshableView();
        assertTrue(Ui.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 8, WAIT));
        // Scrolled to its end, the list is dragged further up: the second page is added below the first.
        list.setSelection(list.getCount() - 1);
        assertTrue(Ui.await(() -> {
            list.scrollListBy(1000); // the rows grow as their pictures arrive
            return !list.canScrollList(1);
        }, WAIT));
        // These events make a drag that starts at y 600 and moves up in steps of 100 to y 100. The
        // step at y 500 is stamped at t+100 and the one at y 100 at t+500, with the release at
        // t+600. The events go to the pull-to-refresh wrapper, not the inner list, so the wrapper
        // sees a pull at the list's end.
        long t = SystemClock.uptimeMillis();
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int y = 500; y >= 100; y -= 100) feed.dispatchTouchEvent(MotionEvent.obtain(t, t + 600 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(Ui.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 10, WAIT));
        List<String> rows = rowTexts(list);
        // Newest first: 新菜7, saved last, heads the first page.
        assertEquals("新菜7", rows.get(0));
        // The seeded recipes are older than the seven new ones, so they arrive with the second
        // page at the bottom.
        assertTrue(rows.subList(rows.size() - 4, rows.size()).containsAll(List.of("红烧肉", "番茄炒蛋")));
    }

    // ---- recipe details -----------------------------------------------------------------------------

    @Test
    public void recipeDetailsShowsTheRecipeAndLikesCollectsCommentsDeletesAndShares() {
        // Signed in, so the like, collect, comment and share actions below run instead of opening
        // the login screen.
        Session.signIn("qq_foodie", 3);
        MenuDetailsActivity a = openDetails(201);
        List<String> shown = Ui.texts(a.getWindow().getDecorView());
        // The counters in this text come from the seed data: 1 like, 2 collects and 2 comments for
        // recipe 201.
        assertTrue(shown.toString(), shown.containsAll(List.of("番茄炒蛋", "王师傅", "最经典的家常菜", "被赞1次", "被收藏2次", "一起交流（2）")));
        assertTrue(rowTexts((ListView) a.findViewById(R.id.listview_material)).containsAll(List.of("番茄", "2个", "鸡蛋")));
        assertTrue(rowTexts((ListView) a.findViewById(R.id.listview_step)).contains("番茄切块，鸡蛋打散"));
        assertTrue(rowTexts((ListView) a.findViewById(R.id.listview_comment)).contains("简单好吃"));

        // As the toasts show, fav_btn records a like and cancel_fav_btn records a collect. The
        // stored like count goes from 1 to 2 and the collect count from 2 to 3.
        a.findViewById(R.id.fav_btn).performClick();
        assertTrue(Ui.await(() -> "赞成功~".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        a.findViewById(R.id.cancel_fav_btn).performClick();
        assertTrue(Ui.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        MenuInfo stored = menu(201);
        assertEquals(2, stored.getAgreeCount());
        assertEquals(3, stored.getFavCount());

        // A comment, then deleting it through the own-comment dialog.
        ListView comments = (ListView) a.findViewById(R.id.listview_comment);
        ((EditText) a.findViewById(R.id.comment)).setText("看着就好吃");
        a.findViewById(R.id.comment_btn).performClick();
        assertTrue(Ui.await(() -> rowTexts(comments).contains("看着就好吃"), WAIT));
        // The stored comment count rises from the seeded 2 to 3.
        assertEquals(3, menu(201).getCommentCount());
        // Position 0 is the new comment. The list has no header offset here, and the newest
        // comment comes first, so this tap opens the dialog for the user's own comment.
        comments.performItemClick(null, 0, 0);
        latestDialogView().findViewById(R.id.delete_btn).performClick();
        assertTrue(Ui.await(() -> !rowTexts(comments).contains("看着就好吃"), WAIT));
        // Deleting brings the stored count back to 2. This checks that the server removed the
        // comment, not only the screen.
        assertEquals(2, menu(201).getCommentCount());

        // Sharing records the share.
        a.findViewById(R.id.share_btn).performClick();
        // The share button opens a panel, and the panel's weixin_btn2 records the share. The await
        // waits until the stored share count becomes 2.
        a.findViewById(R.id.weixin_btn2).performClick();
        assertTrue(Ui.await(() -> menu(201).getShareCount() == 2, WAIT));
    }

    @Test
    public void recipeDetailsRefusesAnEmptyCommentAndGatesLikesOnSignIn() {
        // Opened while signed out: the like must start the login screen.
        MenuDetailsActivity a = openDetails(201);
        nextStarted();
        a.findViewById(R.id.fav_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Session.signIn("qq_foodie", 3);
        ((EditText) a.findViewById(R.id.comment)).setText("   ");
        a.findViewById(R.id.comment_btn).performClick();
        assertEquals("请先填写评论信息", ShadowToast.getTextOfLatestToast());
        Ui.settle(300);
        assertEquals(2, menu(201).getCommentCount());
    }

    // ---- all comments -------------------------------------------------------------------------------

    @Test
    public void allCommentsRepliesToAnotherUserAndDeletesOwnComment() {
        MenuCommentListActivity a = openAllComments();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();

        // Tapping 测试用户's comment (the older one, second row) makes the next comment a reply to it.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        EditText input = (EditText) a.findViewById(R.id.menucomment_add_comment);
        assertEquals("回复 测试用户 :", input.getHint().toString());
        input.setText("同感");
        a.findViewById(R.id.menucomment_add_comment_submit).performClick();
        assertTrue(Ui.await(() -> rowTexts(list).contains("同感"), WAIT));
        // The first comment the service returns is the newest one, the reply. Its preUserName
        // records the user it answers.
        MenuComment reply = ServiceFactory.getInstance().getMenuService().getMenuComments(201, 10, 1).getCommentList().get(0);
        assertEquals("同感", reply.getComment());
        assertEquals("测试用户", reply.getPreUserName());

        // The own comment (now first) opens the dialog whose delete removes it.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        latestDialogView().findViewById(R.id.dialog_menu_delete).performClick();
        assertTrue(Ui.await(() -> !rowTexts(list).contains("同感"), WAIT));
        // 2 seeded comments plus the reply, minus the deleted reply, gives 2.
        assertEquals(2, menu(201).getCommentCount());
    }

    @Test
    public void allCommentsLongPressOnOwnCommentOpensItsDialog() {
        MenuCommentListActivity a = openAllComments();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
        ((EditText) a.findViewById(R.id.menucomment_add_comment)).setText("长按我");
        a.findViewById(R.id.menucomment_add_comment_submit).performClick();
        // Ui.row returns the laid-out row view that shows this text, or null if none appears. The
        // long press needs a real view, not a position.
        View own = Ui.row(list, "长按我", WAIT);
        assertNotNull("the new comment's row is laid out", own);

        // The long press goes to the row view itself, not to the list, and opens the same
        // own-comment dialog that a tap opens.
        own.performLongClick();
        latestDialogView().findViewById(R.id.dialog_menu_delete).performClick();
        assertTrue(Ui.await(() -> !rowTexts(list).contains("长按我"), WAIT));
        assertEquals(2, menu(201).getCommentCount());
    }

    /** Recipe 201's full comment list, opened by a signed-in user and loaded with its two comments. */
    private static MenuCommentListActivity openAllComments() {
        // Signs in before building, so the screen loads as a signed-in user and its own comments
        // can be deleted.
        Session.signIn("qq_foodie", 3);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MenuCommentListActivity.class).putExtra("MenuID", 201);
        MenuCommentListActivity a = Robolectric.buildActivity(MenuCommentListActivity.class, i).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
        // Waits for both seeded comments of recipe 201 so that row positions in the tests are
        // stable.
        assertTrue(Ui.await(() -> rowTexts(list).containsAll(List.of("简单好吃", "谢谢支持")), WAIT));
        return a;
    }

    // ---- step images --------------------------------------------------------------------------------

    @Test
    public void stepImagesPageThroughTheRecipeSteps() {
        MenuDetailsActivity details = openDetails(201);
        nextStarted();
        // The images area starts the step viewer. nextStarted just before it dropped the earlier
        // intent, so Ui.startNext returns the screen opened by this click.
        details.findViewById(R.id.images).performClick();
        Activity steps = Ui.startNext();
        assertTrue(steps instanceof MenuMeasureActivity);
        // The indicator reads current/total. Recipe 201 has 3 steps, so the first page shows 1/3.
        assertTrue(Ui.texts(steps.getWindow().getDecorView()).contains("1/3"));
        ViewPager pager = (ViewPager) steps.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the third page, so the indicator must read 3/3 and the text of step three
        // must be shown. Settling lets the page change reach the indicator.
        pager.setCurrentItem(2);
        Ui.settle(200);
        List<String> shown = Ui.texts(steps.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("3/3") && shown.contains("炒番茄出汁，倒入鸡蛋翻匀加盐"));
    }

    // ---- recipes for a product ---------------------------------------------------------------------

    @Test
    public void recipesForAProductListOnlyItsRecipesAndOpenOne() {
        // "ProductID" 102 limits the list to recipes that use that product.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MenuListActivity.class).putExtra("ProductID", 102);
        MenuListActivity a = Robolectric.buildActivity(MenuListActivity.class, i).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
        assertTrue(Ui.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount(), WAIT));
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("蛋炒饭", "番茄炒蛋")) && !rows.contains("红烧肉"));
        assertTrue(Ui.texts(a.getWindow().getDecorView()).contains("此商品相关菜谱"));
        nextStarted();
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The first data row is recipe 203, and tapping it opens details with that id.
        assertEquals(203, nextStarted().getIntExtra("MenuID", 0));
        // The collection button is behind the sign-in gate.
        a.findViewById(R.id.collectButton).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        Session.signIn("qq_foodie", 3);
        a.findViewById(R.id.collectButton).performClick();
        assertEquals(MenuCollectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void recipesForAProductEndTheRefreshWhenTheServerIsOutOfReach() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MenuListActivity.class).putExtra("ProductID", 102);
        MenuListActivity a = Robolectric.buildActivity(MenuListActivity.class, i).setup().get();
        ListView list = MenuListActivity.getListView(a).getRefreshableView();
        assertTrue(Ui.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount(), WAIT));
        // With the server out of reach, a refresh must still end. Otherwise the refreshing state
        // would never clear and the await would time out.
        ShopServerSupport.reachable(false);
        try {
            MenuListActivity.getListView(a).setRefreshing();
            assertTrue(Ui.await(() -> !MenuListActivity.getListView(a).isRefreshing(), WAIT));
        } finally {
            // setUp does not restore reachability, so it is restored here even when an assertion
            // above fails.
            ShopServerSupport.reachable(true);
        }
    }

    // ---- helpers for the signed-in user's own recipes (set up through the app's own service) ---------------

    /** Saves a recipe of the signed-in user with one step; publishes it when asked. Returns its id. */
    private static int saveOwnRecipe(String name, boolean publish) {
        // The recipe has one step and a main image path. The user id comes from the signed-in
        // user, so a user must be signed in before calling this.
        String json = "{\"menuID\":0,\"userID\":" + AppConfig.currentUser.getUserID() + ",\"menuName\":\"" + name
                + "\",\"menuDesc\":\"\",\"mainImage\":\"/img/m204.jpg\",\"material\":[],\"steplist\":[{\"no\":1,\"desc\":\"切\"}]}";
        // The service answers with the new recipe's id in its status string. A non-numeric status
        // throws NumberFormatException and fails the test.
        int id = Integer.parseInt(ServiceFactory.getInstance().getMenuService().submitMenuData(json).getStatus());
        // An error code of 1 is the success value this test expects from publishing. Unpublished
        // recipes stay drafts.
        if (publish) assertEquals(1, ServiceFactory.getInstance().getMenuService().publishMenuInfo(AppConfig.currentUser.getUserID(), id).getErrorCode());
        return id;
    }

    // ---- recipe collections ------------------------------------------------------------------------

    @Test
    public void collectionsShowRecipesICollectedAndMineCollectedByOthers() {
        Session.signIn("qq_foodie", 3);
        int mine = saveOwnRecipe("凉拌黄瓜", true);
        // favoriteMenu takes only the recipe id and acts for whoever is signed in, so the sign-in
        // has to be switched between these calls.
        ServiceFactory.getInstance().getMenuService().favoriteMenu(202); // collect 红烧肉
        // A second user collects the first user's recipe. This gives the "collected by others"
        // list something to show.
        Session.signIn("weibo_fan", 3);
        ServiceFactory.getInstance().getMenuService().favoriteMenu(mine);
        Session.signIn("qq_foodie", 3);

        MenuCollectActivity a = Robolectric.buildActivity(MenuCollectActivity.class).setup().get();
        ListView collected = MenuCollectActivity.getCollectedList(a).getRefreshableView();
        ListView collectedBy = MenuCollectActivity.getCollectedByList(a).getRefreshableView();
        assertTrue(Ui.await(() -> collected.getAdapter().getCount() > collected.getHeaderViewsCount()
                && collectedBy.getAdapter().getCount() > collectedBy.getHeaderViewsCount(), WAIT));
        assertTrue(rowTexts(collected).contains("红烧肉"));
        assertTrue(rowTexts(collectedBy).contains("凉拌黄瓜"));
        // 红烧肉 was collected by this user but is not theirs, so it must not appear among their
        // recipes that others collected.
        assertTrue(!rowTexts(collectedBy).contains("红烧肉"));
        a.findViewById(R.id.tab_collected_by).performClick();
        // The tab switches the pager to page index 1, the collected-by page.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.collect_viewpager)).getCurrentItem());
        nextStarted();
        collectedBy.performItemClick(null, collectedBy.getHeaderViewsCount(), 0);
        assertEquals(mine, nextStarted().getIntExtra("MenuID", 0));
    }

    // ---- my recipes --------------------------------------------------------------------------------

    @Test
    public void myRecipesListsOnlyMyPublishedRecipes() {
        Session.signIn("qq_foodie", 3);
        int published = saveOwnRecipe("凉拌黄瓜", true);
        saveOwnRecipe("未完成的汤", false);
        MyMenuActivity a = Robolectric.buildActivity(MyMenuActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Ui.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount(), WAIT));
        List<String> rows = rowTexts(list);
        // Only this user's published recipes appear: the draft is left out, and so is the seeded
        // recipe of another user.
        assertTrue(rows.toString(), rows.contains("凉拌黄瓜") && !rows.contains("未完成的汤") && !rows.contains("番茄炒蛋"));
        nextStarted();
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(published, nextStarted().getIntExtra("MenuID", 0));
    }

    // ---- drafts ------------------------------------------------------------------------------------

    @Test
    public void draftsListMyDraftsDeleteOneAndOpenAnotherForEditing() {
        Session.signIn("qq_foodie", 3);
        int keep = saveOwnRecipe("未完成的汤", false);
        // Saved last, so as the newest draft it is the first row.
        saveOwnRecipe("不要的草稿", false);
        MenuDraftActivity a = Robolectric.buildActivity(MenuDraftActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        assertTrue(Ui.await(() -> rowTexts(list).containsAll(List.of("不要的草稿", "未完成的汤")), WAIT));

        // Newest first: the first row's delete icon, then the dialog's confirm.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.deleteImageView).performClick();
        latestDialogView().findViewById(R.id.confirm_btn).performClick();
        assertTrue(Ui.await(() -> !rowTexts(list).contains("不要的草稿") && rowTexts(list).contains("未完成的汤"), WAIT));
        // The server also holds exactly one draft after the delete, the one that was kept.
        assertEquals(1, ServiceFactory.getInstance().getMenuService().queryMenuUnFinished(AppConfig.currentUser.getUserID(), 8, 1).getMenuList().size());

        // With the deleted draft gone, the first row is the kept draft, and it opens the publish
        // form for editing.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Activity edit = Ui.startNext();
        assertTrue(edit instanceof PublishMenuActivity);
        // The title is filled after the draft loads, so this waits. The intent must carry the
        // draft's id under "DraftMenuID".
        assertTrue(Ui.await(() -> "未完成的汤".equals(((EditText) edit.findViewById(R.id.et_title)).getText().toString()), WAIT));
        assertEquals(keep, ((PublishMenuActivity) edit).getIntent().getIntExtra("DraftMenuID", 0));
    }

    // ---- publish a recipe -------------------------------------------------

    /** Plays the camera or crop app: writes a picture where the request asks, then answers RESULT_OK. */
    private static void answerWithPhoto(Activity host, ShadowActivity.IntentForResult request) throws Exception {
        // The request names its output file in EXTRA_OUTPUT, and the app reads the picture from
        // there, not from the result data, which is null here.
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(out.getPath());
        // Creates the target folder first, because FileOutputStream fails when the parent
        // directory does not exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(file)) {
            // A small 40 by 30 JPEG at quality 90 is enough for the app to decode, crop and
            // upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // Matched to the waiting request by its intent and answered with RESULT_OK, as the camera
        // or crop app would.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void recipeFeedUploadTakesACoverPhotoAndOpensThePublishForm() throws Exception {
        // Reports external storage as mounted for the photo flow that follows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.signIn("qq_foodie", 3);
        main.findViewById(R.id.tab_category).performClick();
        // The page title is the upload entry. It opens the photo-source dialog, and taking a photo
        // starts the capture request.
        MainActivity.getCategoryFragment(main).getView().findViewById(R.id.tv_page_title).performClick();
        latestDialogView().findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        answerWithPhoto(main, camera);
        // Answering the capture request makes the app start a crop request, which is answered the
        // same way.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        answerWithPhoto(main, crop);
        // A one-slot array lets the lambda store the intent it finds, since a lambda can only use
        // effectively final locals.
        Intent[] form = new Intent[1];
        // The camera and crop requests were started too: wait for the screen the upload opens.
        assertTrue(Ui.await(() -> (form[0] = nextStarted()) != null && form[0].getComponent() != null, WAIT));
        assertEquals(PublishMenuActivity.class.getName(), form[0].getComponent().getClassName());
        String cover = form[0].getStringExtra("ThumailImgUrl");
        // The cover URL passed to the form comes from the upload, so it contains the server's
        // /Uploads/ path.
        assertTrue(cover, cover.contains("/Uploads/"));
    }

    private static PublishMenuActivity openPublishForm() {
        // Signs in first, because saving and publishing use the signed-in user's id.
        Session.signIn("qq_foodie", 3);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PublishMenuActivity.class)
                .putExtra("ThumailImgUrl", "http://service.example/Uploads/1_cover.jpg");
        return Robolectric.buildActivity(PublishMenuActivity.class, i).setup().get();
    }

    @Test
    public void publishRecipeSavesTheFormWithAStepPhotoThenPublishesIt() throws Exception {
        PublishMenuActivity a = openPublishForm();
        ((EditText) a.findViewById(R.id.et_title)).setText("葱油拌面");
        ((EditText) a.findViewById(R.id.et_story)).setText("十分钟的晚饭");
        a.findViewById(R.id.tv_difficulty).performClick();
        // Each choice is made in a dialog. medium is stored as 中级难度, and check_60 is stored as
        // 30~60分钟.
        latestDialogView().findViewById(R.id.check_medium).performClick();
        a.findViewById(R.id.tv_time).performClick();
        latestDialogView().findViewById(R.id.check_60).performClick();
        // The form starts with one empty material row and one empty step row, at child index 0 of
        // each container.
        View material = ((ViewGroup) a.findViewById(R.id.linear_material)).getChildAt(0);
        ((EditText) material.findViewById(R.id.et_name)).setText("面条");
        ((EditText) material.findViewById(R.id.et_weight)).setText("200克");

        // The step's photo: gallery pick, crop, upload.
        View step = ((ViewGroup) a.findViewById(R.id.linear_procedure)).getChildAt(0);
        step.findViewById(R.id.step_image).performClick();
        latestDialogView().findViewById(R.id.tv_pick_from_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery answer is a file URI in the result data, unlike the camera and crop answers,
        // which write to EXTRA_OUTPUT.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream o = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Picking a picture starts a crop request, answered here. The crop result is then
        // uploaded, and the await waits until the first step's image map holds the uploaded URL.
        answerWithPhoto(a, shadowOf(a).getNextStartedActivityForResult());
        assertTrue(Ui.await(() -> PublishMenuActivity.getImageMaps(a).get(0).get("ThumailImgUrl").contains("/Uploads/"), WAIT));

        // Saving first stores the recipe as a draft, which gives the id that publishing updates.
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(Ui.await(() -> "保存成功~".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        MenuList drafts = ServiceFactory.getInstance().getMenuService().queryMenuUnFinished(AppConfig.currentUser.getUserID(), 8, 1);
        assertEquals("葱油拌面", drafts.getMenuList().get(0).getMenuName());
        int id = drafts.getMenuList().get(0).getId();

        a.findViewById(R.id.btn_publish).performClick();
        // Publishing finishes the form with result code 3.
        assertTrue(Ui.await(a::isFinishing, WAIT));
        assertEquals(3, shadowOf(a).getResultCode());
        MenuInfo stored = menu(id);
        assertEquals("葱油拌面", stored.getMenuName());
        assertEquals("十分钟的晚饭", stored.getMenuDesc());
        assertEquals("中级难度", stored.getDiffculty());
        assertEquals("30~60分钟", stored.getCostTime());
        // The cover was given as a full URL, but only its path is stored.
        assertEquals("/Uploads/1_cover.jpg", stored.getMainImage());
        assertEquals("面条", stored.getMaterial().get(0).getMaterialName());
        assertTrue(stored.getSteplist().get(0).getStepImageThumnailUrl().contains("/Uploads/"));
        // Once published, the recipe is no longer among the user's drafts.
        assertEquals(0, ServiceFactory.getInstance().getMenuService().queryMenuUnFinished(AppConfig.currentUser.getUserID(), 8, 1).getMenuList().size());
    }

    @Test
    public void publishRecipeRefusesAnEmptyNameOrNoSteps() {
        PublishMenuActivity a = openPublishForm();
        // The name is checked before the steps, so an empty form gets the name message first.
        a.findViewById(R.id.btn_publish).performClick();
        assertEquals("请填写菜谱名称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_title)).setText("空菜谱");
        // The form's one step row is empty, which the form counts as having no step.
        a.findViewById(R.id.btn_publish).performClick();
        assertEquals("请至少填写一个步骤", ShadowToast.getTextOfLatestToast());
        Ui.settle(300);
        // Neither refused press saved anything, so the user has no drafts.
        assertEquals(0, ServiceFactory.getInstance().getMenuService().queryMenuUnFinished(AppConfig.currentUser.getUserID(), 8, 1).getMenuList().size());
    }

    // ---- step description editor -------------------------------------------------------------------

    @Test
    public void stepDescriptionEditorReturnsTheTypedTextToItsStep() {
        PublishMenuActivity a = openPublishForm();
        TextView desc = (TextView) ((ViewGroup) a.findViewById(R.id.linear_procedure)).getChildAt(0).findViewById(R.id.step_desc);
        // The step's text opens the editor for a result. The editor is built from the same intent
        // the form started.
        desc.performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        ProcedureDescActivity editor = Robolectric.buildActivity(ProcedureDescActivity.class, open.intent).setup().get();
        ((EditText) editor.findViewById(R.id.desc_et)).setText("  水开下面，煮三分钟  ");
        // Saving finishes the editor. Its result code and intent are then delivered back to the
        // form, as the system would deliver them.
        editor.findViewById(R.id.save_tv).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(a).receiveResult(open.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The spaces around the typed text are gone, so the text is trimmed on the way back.
        assertEquals("水开下面，煮三分钟", desc.getText().toString());

        // Opening it again hands the step's text to the editor.
        desc.performClick();
        // The step's current text goes to the editor under "DESC", so editing continues from what
        // was saved.
        assertEquals("水开下面，煮三分钟", shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("DESC"));
    }
}

