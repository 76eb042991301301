/*
 * Drives the shop screens end to end under Robolectric against the shop server that
 * ShopServerSupport starts and resets before each test: search, product details, reviews, cart,
 * chat, order confirmation, payment methods and their result screens. Each test signs in through
 * Session when it needs a user, opens screens with open and intent, clicks their views, and waits
 * with Ui.await, bounded by NET, for results that arrive from the server. Screen state is checked
 * through rows and text, while server state is read back through the app's own service calls in
 * cart, orders, cartId and recommendOf. ShopServerSupport.reachable switches the server off and on
 * for the out-of-reach payment cases.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavan.huanxin.activity.ChatActivity;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Adress;
import com.cytavan.tastefashion.model.CarInfo;
import com.cytavan.tastefashion.model.Order;
import com.cytavan.tastefashion.model.Product;
import com.cytavan.tastefashion.ui.activity.AlipaySucessActivity;
import com.cytavan.tastefashion.ui.activity.BaseActivity;
import com.cytavan.tastefashion.ui.activity.ConfirmOrderActivity;
import com.cytavan.tastefashion.ui.activity.DeliverySuccessActivifty;
import com.cytavan.tastefashion.ui.activity.EvaluateListActivity;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity1;
import com.cytavan.tastefashion.ui.activity.PayCarActivity;
import com.cytavan.tastefashion.ui.activity.PaybuyActivity;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;
import com.cytavan.tastefashion.ui.activity.ShoppingCarActivity;
import com.cytavan.tastefashion.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Session;
import testsupport.ShopServerSupport;
import testsupport.Ui;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ServiceFactory;

/** Jobs 29-40: search, product details, reviews, cart, chat, confirm order, payment and its result screens. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * The limit handed to each Ui.await call in this class; all server-dependent waits share it,
     * so changing it changes them together.
     */
    static final long NET = 10000;

    @Before
    public void setUp() {
        // The server is started before it is reset, and both run before the sign-out, so each test
        // begins from reset server data with no user.
        ShopServerSupport.start();
        ShopServerSupport.reset();
        Session.signOut();
    }

    @After
    public void tearDown() {
        // Signing out after the test as well as before means no test depends on the one before it
        // having cleaned up.
        Session.signOut();
    }

    /** The texts of every row an adapter view's adapter draws. */
    static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        Adapter a = list.getAdapter();
        // Loops over every adapter position, so the header and footer positions of a list that has
        // them are drawn too; rows that draw as null are skipped, and every text of a drawn row is
        // appended in order.
        for (int i = 0; i < a.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view, so the texts reflect its
            // data now rather than a recycled row.
            View row = a.getView(i, null, list);
            if (row != null) out.addAll(Ui.texts(row));
        }
        return out;
    }

    static String text(Activity a, int id) {
        // Throws if the id is not on the screen or is not a TextView, which fails the calling test
        // at once.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume before returning it, so its
        // views exist when the caller clicks them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent intent(Class<?> type) {
        // Built against the application context; callers add the extras each screen reads, such as
        // ProductID, search or INTENT_BUNDLE.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static CarInfo cart() {
        // Reads the server's cart for the signed-in user with the same AppConfig values the app
        // sends, so a test must sign in first; with AppConfig.currentUser null this throws.
        return ServiceFactory.getInstance().getOrderService().getCartItemInfo(AppConfig.currentUser.getUserID(),
                AppConfig.maxImageCount, AppConfig.deviceToken, AppConfig.address);
    }

    /** The signed-in user's orders, newest first, as the server stores them. */
    static List<Order> orders() {
        // Needs a signed-in user for the same reason as cart; the list is fetched anew on each
        // call, so tests call it again after every payment step.
        return ServiceFactory.getInstance().getOrderService().getOrderList(AppConfig.currentUser.getUserID(), 100, 20, 1,
                AppConfig.maxImageCount, AppConfig.address, AppConfig.deviceToken).getOrderList();
    }

    /** Puts a product in the signed-in user's cart through the app's own add-to-cart call. */
    static void addToCart(int productId, int qty) {
        // A positive error code is taken as success; anything else fails the test during its setup
        // rather than later in a screen check.
        assertTrue(ServiceFactory.getInstance().getOrderService().addToCart(AppConfig.currentUser.getUserID(), productId, qty,
                AppConfig.maxImageCount, AppConfig.deviceToken, AppConfig.address).getErrorCode() > 0);
    }

    /** Opens the cart as the product screen's cart button does and waits for its rows. */
    static ShoppingCarActivity openCart(int rows) {
        ShoppingCarActivity c = open(ShoppingCarActivity.class, intent(ShoppingCarActivity.class));
        // The pull-to-refresh widget wraps a real ListView, and the counts are taken from that
        // inner list.
        ListView list = ((PullToRefreshListView) c.findViewById(R.id.pull_to_refresh_list)).getRefreshableView();
        // The adapter count includes header and footer views, so rows is the number of cart lines
        // only: two lines with one header and one footer wait for a count of four. Waiting for an
        // exact count keeps a partly loaded list from passing.
        assertTrue(Ui.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows + list.getHeaderViewsCount()
                + list.getFooterViewsCount(), NET));
        return c;
    }

    /** Row i of the cart, drawn as the list draws it (its checkbox and +/- buttons act on the screen). */
    static View cartRow(ShoppingCarActivity c, int i) {
        ListView list = ((PullToRefreshListView) c.findViewById(R.id.pull_to_refresh_list)).getRefreshableView();
        // Offsetting by the header count makes i zero-based over cart lines, so cartRow(c, 0) is
        // the first product rather than the header. A new view is drawn on each call, so state
        // after a click must be read from a fresh call.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** Buy now from the product screen as far as the payment screen: details, confirm order (default address), pay. */
    static PaybuyActivity buyNow(int productId) {
        MerchandiseDetailsActivity d = open(MerchandiseDetailsActivity.class, intent(MerchandiseDetailsActivity.class).putExtra("ProductID", productId));
        // Clicking buy only after the stock text appears keeps the click from racing the product
        // load.
        assertTrue(Ui.await(() -> text(d, R.id.stockView).length() > 0, NET));
        d.findViewById(R.id.buyButton).performClick();
        ConfirmOrderActivity c = (ConfirmOrderActivity) Ui.startNext();
        // The pay click is held until the default address has arrived, so the order moves on to
        // the payment screen with an address.
        assertTrue(Ui.await(() -> text(c, R.id.et_address).length() > 0, NET));
        c.findViewById(R.id.btn_pay).performClick();
        // Ui.startNext's result is cast to the payment screen; any other next screen fails here
        // with a ClassCastException.
        return (PaybuyActivity) Ui.startNext();
    }

    /** Settles the cart's ticked rows as far as the payment screen, its default address filled. */
    static PayCarActivity settle(ShoppingCarActivity c) {
        c.findViewById(R.id.btn_settle).performClick();
        PayCarActivity pay = (PayCarActivity) Ui.startNext();
        // The expected contact is the default receiver that
        // confirmOrderFillsDefaultAddressAndCountsQuantity checks for qq_foodie, so this helper
        // suits that user's data.
        assertTrue(Ui.await(() -> text(pay, R.id.contact_person).equals("小张"), NET));
        return pay;
    }

    /** With the server out of reach, paying the created order again by each method closes the progress dialog. */
    static void payAgainOutOfReach(BaseActivity pay, int payButton, int... methods) {
        // Every click below runs against an unreachable server: each method is chosen, pay is
        // pressed, and the wait passes only once the progress dialog has closed, so a failed
        // request must not leave the dialog showing.
        ShopServerSupport.reachable(false);
        try {
            for (int method : methods) {
                // Choosing the method first and then pressing the pay button repeats what a user
                // does when switching method before retrying.
                pay.findViewById(method).performClick();
                pay.findViewById(payButton).performClick();
                assertTrue(Ui.await(() -> !pay.progressDialog.isShowing(), NET));
            }
        } finally {
            // Restored in finally so a failed wait does not leave the server unreachable for the
            // rest of the test.
            ShopServerSupport.reachable(true);
        }
    }

    // ---- search ------------------------------------------------------------------------------------------

    @Test
    public void searchFindsProductsAndKeepsHistory() {
        // The product mode is searched for a term that matches one product and not another.
        ProductSearchActivity s = search("MarketFragment", "番茄");
        ListView results = results(s);
        assertTrue(Ui.await(() -> rows(results).contains("有机番茄 500g"), NET));
        // The absence check runs only after the wait has seen the match, so the list is already
        // loaded when the non-matching product is looked for.
        assertFalse(rows(results).contains("土鸡蛋 30枚"));
        // a result opens its product (the list's row 0 is the pull-to-refresh header)
        results.performItemClick(null, results.getHeaderViewsCount(), 0);
        // getNextStartedActivity removes the intent it returns from the queue, so it is read once
        // here and checked through next.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MerchandiseDetailsActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the fallback for a missing extra, which would fail against 101.
        assertEquals(101, next.getIntExtra("ProductID", -1));
        // the term is kept in this mode's history and shown when the screen opens again
        ProductSearchActivity again = open(ProductSearchActivity.class, intent(ProductSearchActivity.class).putExtra("search", "MarketFragment"));
        // The history must equal the one term exactly, so a repeated or blank entry fails.
        assertEquals(List.of("番茄"), rows((AdapterView<?>) again.findViewById(R.id.history_listview)));
    }

    /** The recipe and question modes search their own kind and keep their own history. */
    @Test
    public void searchRecipesAndQuestionsInTheirModes() {
        // Each mode is searched with a term that matches one item of its own kind and not another.
        ProductSearchActivity menus = search("MenuFragment", "蛋炒饭");
        assertTrue(Ui.await(() -> rows(results(menus)).contains("蛋炒饭"), NET));
        assertFalse(rows(results(menus)).contains("红烧肉"));
        ProductSearchActivity questions = search("ProblemFragment", "番茄");
        assertTrue(Ui.await(() -> rows(results(questions)).contains("番茄去皮有什么技巧？"), NET));
        assertFalse(rows(results(questions)).contains("红烧肉怎么做才不腻？"));
        // Only the recipe and question modes were searched in this test, so the product mode's
        // history list must be empty.
        ProductSearchActivity products = open(ProductSearchActivity.class, intent(ProductSearchActivity.class).putExtra("search", "MarketFragment"));
        assertEquals(0, ((AdapterView<?>) products.findViewById(R.id.history_listview)).getAdapter().getCount());
    }

    static ProductSearchActivity search(String mode, String words) {
        // The mode string goes in the search extra and picks which kind of result the screen looks
        // for; the click starts the search, and callers wait for the results themselves.
        ProductSearchActivity s = open(ProductSearchActivity.class, intent(ProductSearchActivity.class).putExtra("search", mode));
        ((EditText) s.findViewById(R.id.edt_sou_suo)).setText(words);
        s.findViewById(R.id.search_btn).performClick();
        return s;
    }

    static ListView results(ProductSearchActivity s) {
        // Results sit in the inner ListView of the pull-to-refresh widget, whose position 0 is the
        // header.
        return ((PullToRefreshListView) s.findViewById(R.id.search_result_list)).getRefreshableView();
    }

    // ---- product details ---------------------------------------------------------------------------------

    @Test
    public void productDetailsAddToCartUpdatesBadgeAndServerCart() {
        Session.signIn("qq_foodie", 3);
        // The row-height check below reads AppConfig.screenWidth, so the screen is measured before
        // the product screen opens.
        Ui.measureScreen();
        MerchandiseDetailsActivity d = open(MerchandiseDetailsActivity.class, intent(MerchandiseDetailsActivity.class).putExtra("ProductID", 101));
        assertTrue(Ui.await(() -> text(d, R.id.productNameView).equals("有机番茄 500g"), NET));
        // Price and stock are read straight after the name wait, as they arrive with the same
        // product.
        assertEquals("¥ 12.50", text(d, R.id.priceView));
        assertEquals("100", text(d, R.id.stockView));
        assertTrue(Ui.await(() -> rows((ListView) d.findViewById(R.id.listView)).contains("番茄炒蛋"), NET));
        // the related recipes are sized in rows of four fifths of the screen width, less the margins
        int row = (int) ((AppConfig.screenWidth - AppUtils.dpToPx(30)) / 5.0 * 4.0);
        // For example, a 480-pixel width with 30 pixels of margin gives (480 - 30) / 5.0 * 4.0 =
        // 360; the list must be at least one such row tall, and the cast drops any fraction.
        assertTrue(d.findViewById(R.id.listView).getLayoutParams().height >= row);
        d.findViewById(R.id.addToCartButton).performClick();
        // The badge is waited on until it is visible, and then its trimmed text must count the one
        // line just added.
        assertTrue(Ui.await(() -> d.findViewById(R.id.cartCountView).getVisibility() == View.VISIBLE, NET));
        assertEquals("1", text(d, R.id.cartCountView).trim());
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.favoriteButton).performClick();
        assertTrue(Ui.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), NET));
        // Read back from the server, so the add must have gone through the service and not only
        // changed the badge.
        assertEquals(101, ((Product) cart().getList().get(0)).getProductId());
    }

    // ---- product details, second screen --------------------------------------------------------------

    @Test
    public void secondDetailsScreenShowsReviewsAndStoresFavourite() {
        Session.signIn("qq_foodie", 3);
        MerchandiseDetailsActivity1 d = open(MerchandiseDetailsActivity1.class, intent(MerchandiseDetailsActivity1.class).putExtra("ProductID", 101));
        assertTrue(Ui.await(() -> text(d, R.id.tv_product_name).equals("有机番茄 500g"), NET));
        // the newest good review: its author and text
        assertTrue(Ui.await(() -> text(d, R.id.tv_seller).equals("很新鲜，还会再买"), NET));
        assertEquals("测试用户", text(d, R.id.tv_evaluate_count));
        d.findViewById(R.id.layout_collect).performClick();
        assertTrue(Ui.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), NET));
        // Read back through the user service, so the favourite click must have reached the server
        // and not only shown its toast.
        assertEquals(101, ((Product) ServiceFactory.getInstance().getUserService()
                .getFavoriteProducts(AppConfig.currentUser.getUserID(), 8, 1).getList().get(0)).getProductId());
    }

    // ---- reviews --------------------------------------------------------------------------------------

    @Test
    public void reviewTabsShowGoodMediumAndBadReviews() {
        Bundle b = new Bundle();
        b.putInt("ProductID", 101);
        // The product id travels inside a Bundle under INTENT_BUNDLE rather than as a plain extra,
        // unlike the details screens.
        EvaluateListActivity e = open(EvaluateListActivity.class, intent(EvaluateListActivity.class).putExtra("INTENT_BUNDLE", b));
        ViewPager pager = (ViewPager) e.findViewById(R.id.viewPager);
        e.findViewById(R.id.rb_medium).performClick();
        // Clicking the medium tab moves the pager to page 1, counting from 0.
        assertEquals(1, pager.getCurrentItem());
        // getMediumListView and getBadListView are static accessors taking the screen; the bad
        // list is checked without its tab being clicked, so its page must load without that click.
        ListView medium = EvaluateListActivity.getMediumListView(e).getRefreshableView();
        assertTrue(Ui.await(() -> rows(medium).contains("一般，个头偏小"), NET));
        assertFalse(rows(medium).contains("很新鲜，还会再买"));
        ListView bad = EvaluateListActivity.getBadListView(e).getRefreshableView();
        assertTrue(Ui.await(() -> rows(bad).contains("有两个坏的"), NET));
    }

    // ---- cart -----------------------------------------------------------------------------------------

    @Test
    public void cartSelectQuantityAndDeleteReachServer() {
        Session.signIn("qq_foodie", 3);
        // Lines are added on the server before the cart screen opens, so openCart's count wait
        // sees both.
        addToCart(101, 1);
        addToCart(102, 1);
        ShoppingCarActivity c = openCart(2);
        assertTrue(rows(((PullToRefreshListView) c.findViewById(R.id.pull_to_refresh_list)).getRefreshableView()).contains("有机番茄 500g"));
        // The row is ticked before plus is pressed, so the total counts the new quantity: 2 ×
        // 12.50 = 25.0.
        cartRow(c, 0).findViewById(R.id.trade_checkBox).performClick();
        cartRow(c, 0).findViewById(R.id.plus_layout).performClick();
        assertEquals("2", ((TextView) cartRow(c, 0).findViewById(R.id.real_count)).getText().toString());
        assertEquals("应付：¥ 25.0", text(c, R.id.tv_total_price));
        // Edit mode turns the bottom button into delete, whose label counts the ticked lines.
        c.findViewById(R.id.btn_edit).performClick();
        assertEquals("删除（1）", text(c, R.id.btn_delete_all));
        c.findViewById(R.id.btn_delete_all).performClick();
        assertTrue(Ui.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), NET));
        // Only the ticked line, product 101, was deleted, so the server keeps product 102 alone.
        List<?> left = cart().getList();
        assertEquals(1, left.size());
        assertEquals(102, ((Product) left.get(0)).getProductId());
    }

    @Test
    public void cartSelectAllAfterTickingARowCountsEveryRowOnce() {
        Session.signIn("qq_foodie", 3);
        addToCart(101, 2);
        addToCart(102, 1);
        ShoppingCarActivity c = openCart(2);
        cartRow(c, 0).findViewById(R.id.trade_checkBox).performClick();
        c.findViewById(R.id.cb_select_all).performClick();
        // With 101 twice at 12.50 and 102 once at 39.9 (the unit price implied by confirm order's
        // 79.8 for two), each row counted once gives 25.0 + 39.9 = 64.9; counting the row ticked
        // beforehand twice would give 89.9.
        assertEquals("应付：¥ 64.9", text(c, R.id.tv_total_price));
        // unticking the row ticked first leaves it unselected: it was added once
        cartRow(c, 0).findViewById(R.id.trade_checkBox).performClick();
        // Read from a freshly drawn row, so the checkbox shows the adapter's state after the
        // click.
        assertFalse(((CheckBox) cartRow(c, 0).findViewById(R.id.trade_checkBox)).isChecked());
    }

    /** Undoing select-all drops every row from the settlement: a row ticked afterwards goes to payment alone. */
    @Test
    public void cartSettlesOnlyTheRowTickedAfterSelectAllIsUndone() {
        Session.signIn("qq_foodie", 3);
        addToCart(101, 2);
        addToCart(102, 1);
        ShoppingCarActivity c = openCart(2);
        // Two clicks tick and then untick select-all, so the row ticked next must be the only one
        // settled.
        c.findViewById(R.id.cb_select_all).performClick();
        c.findViewById(R.id.cb_select_all).performClick();
        cartRow(c, 1).findViewById(R.id.trade_checkBox).performClick();
        c.findViewById(R.id.btn_settle).performClick();
        PayCarActivity pay = (PayCarActivity) Ui.startNext();
        // No wait comes before this read, so the settled rows must already be drawn once the
        // payment screen has been set up.
        List<String> settled = rows((AdapterView<?>) pay.findViewById(R.id.shopping_car_list_view));
        // The list's texts are the assertion message, so a failure shows what was settled.
        assertTrue(settled.toString(), settled.contains("土鸡蛋 30枚"));
        assertFalse(settled.toString(), settled.contains("有机番茄 500g"));
    }

    @Test
    public void cartRefusesToSettleOrDeleteAnEmptySelection() {
        Session.signIn("qq_foodie", 3);
        addToCart(101, 1);
        ShoppingCarActivity c = openCart(1);
        // Nothing is ticked after openCart, so settling must warn and start no screen.
        c.findViewById(R.id.btn_settle).performClick();
        assertEquals("请选择要结算的商品~", ShadowToast.getTextOfLatestToast());
        // A null next intent shows the click started no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        c.findViewById(R.id.btn_edit).performClick();
        c.findViewById(R.id.btn_delete_all).performClick();
        assertEquals("请选择要删除的商品~", ShadowToast.getTextOfLatestToast());
        // The delete warning must leave the server cart untouched.
        assertEquals(1, cart().getList().size());
    }

    // ---- chat -----------------------------------------------------------------------------------------

    @Test
    public void chatWithTheShopSendsWhatIsTyped() {
        Session.signIn("qq_foodie", 3);
        MerchandiseDetailsActivity d = open(MerchandiseDetailsActivity.class, intent(MerchandiseDetailsActivity.class).putExtra("ProductID", 101));
        d.findViewById(R.id.serviceButton).performClick();
        // The chat screen may be started after the click returns, so the started-activity queue is
        // polled before startNext.
        assertTrue(Ui.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, NET));
        ChatActivity chat = (ChatActivity) Ui.startNext();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("有货吗？");
        chat.findViewById(R.id.btn_send).performClick();
        // Sent messages appear in the chat list with a sender prefix before their text.
        assertTrue(Ui.await(() -> rows((ListView) chat.findViewById(R.id.chat_list)).contains("我：有货吗？"), NET));
        // the chat service got it for the shop's account
        assertTrue(ShadowLog.getLogsForTag("EMChatManager").stream().anyMatch(l -> l.msg.endsWith(" -> tf_service: 有货吗？")));
        // The input field must be empty once the message is sent.
        assertEquals("", text(chat, R.id.et_sendmessage));
    }

    // ---- confirm order --------------------------------------------------------------------------------

    @Test
    public void confirmOrderFillsDefaultAddressAndCountsQuantity() {
        Session.signIn("qq_foodie", 3);
        MerchandiseDetailsActivity d = open(MerchandiseDetailsActivity.class, intent(MerchandiseDetailsActivity.class).putExtra("ProductID", 102));
        // A stock of 50 marks product 102 as loaded before buying.
        assertTrue(Ui.await(() -> text(d, R.id.stockView).equals("50"), NET));
        d.findViewById(R.id.buyButton).performClick();
        ConfirmOrderActivity c = (ConfirmOrderActivity) Ui.startNext();
        assertEquals("土鸡蛋 30枚", text(c, R.id.tv_name));
        assertTrue(Ui.await(() -> text(c, R.id.et_address).equals("上海市上海市漕溪北路3号"), NET));
        assertEquals("小张", text(c, R.id.et_people));
        // One press on the add control takes the count from 1 to 2 and the total to 2 × 39.9 =
        // 79.8.
        c.findViewById(R.id.linear_add).performClick();
        assertEquals("2", text(c, R.id.tv_count));
        assertEquals("¥ 79.8", text(c, R.id.tv_menoy));
        c.findViewById(R.id.btn_pay).performClick();
        PaybuyActivity pay = (PaybuyActivity) Ui.startNext();
        // The payment screen must carry the changed quantity and total, not the ones confirm order
        // opened with.
        assertEquals("2", text(pay, R.id.productQuantity));
        assertEquals("¥ 79.8", text(pay, R.id.total));
    }

    /** With no default address the form is typed in; confirm refuses a short phone number, then saves the address as default. */
    @Test
    public void confirmOrderSavesTheTypedAddressAsDefault() {
        Session.signIn("newcomer", 1);
        MerchandiseDetailsActivity d = open(MerchandiseDetailsActivity.class, intent(MerchandiseDetailsActivity.class).putExtra("ProductID", 102));
        assertTrue(Ui.await(() -> text(d, R.id.stockView).equals("50"), NET));
        d.findViewById(R.id.buyButton).performClick();
        ConfirmOrderActivity c = (ConfirmOrderActivity) Ui.startNext();
        Ui.settle(500);
        ((EditText) c.findViewById(R.id.et_people)).setText("李四");
        ((EditText) c.findViewById(R.id.et_mobile)).setText("1390000");
        ((EditText) c.findViewById(R.id.et_address)).setText("杭州西湖路5号");
        // A seven-digit number must be refused on the click itself, as the toast is checked with
        // no wait.
        c.findViewById(R.id.btn_confirm).performClick();
        assertEquals("手机号码不能少于11位~", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.et_mobile)).setText("13900000009");
        c.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Ui.await(() -> "设置地址成功".equals(ShadowToast.getTextOfLatestToast()), NET));
        // Read back from the server, where exactly one address, the typed receiver's, must now
        // exist.
        List<Adress> saved = ServiceFactory.getInstance().getProductService()
                .getAddressList(AppConfig.currentUser.getUserID()).getData();
        assertEquals(1, saved.size());
        assertEquals("李四", saved.get(0).getReceiver());
        assertTrue(saved.get(0).isDefaultAddress());
    }

    // ---- pay for one product with Alipay ---------------------------------------------------------

    @Test
    public void alipayForOneProductCreatesOneUnpaidOrderAndShowsFailure() {
        Session.signIn("qq_foodie", 3);
        PaybuyActivity pay = buyNow(103);
        // The payment method is chosen before pay is pressed.
        pay.findViewById(R.id.paybuyLayout).performClick();
        pay.findViewById(R.id.payButton).performClick();
        // The result screen may be started after the click returns, so the started-activity queue
        // is polled.
        assertTrue(Ui.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, NET));
        AlipaySucessActivity result = (AlipaySucessActivity) Ui.startNext();
        assertEquals("对不起！支付不成功！", text(result, R.id.text));
        assertEquals("返回支付方式", text(result, R.id.button));
        List<Order> orders = orders();
        assertEquals(1, orders.size());
        // Status 1 is the value this test expects for an order that has not been paid.
        assertEquals(1, orders.get(0).getStatus());
        assertEquals(103, orders.get(0).getOrderList().get(0).getProductID());
        // paying again pays the same order: no second one is made
        pay.findViewById(R.id.payButton).performClick();
        // peekNextStartedActivity leaves the intent queued; the count check that follows is what
        // shows no second order was made.
        assertTrue(Ui.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, NET));
        assertEquals(1, orders().size());
        // Both this method and the other one are then retried with the server out of reach.
        payAgainOutOfReach(pay, R.id.payButton, R.id.paybuyLayout, R.id.wechatLayout);
    }

    // ---- pay for the cart with WeChat ------------------------------------------------------------

    @Test
    public void wechatForTheCartCreatesOrderFromSelectionAndShowsFailure() {
        Session.signIn("qq_foodie", 3);
        addToCart(101, 2);
        addToCart(102, 1);
        ShoppingCarActivity c = openCart(2);
        // Only row 1, product 102, is ticked, so the order must hold that single line.
        cartRow(c, 1).findViewById(R.id.trade_checkBox).performClick();
        PayCarActivity pay = settle(c);
        pay.findViewById(R.id.linearlayout_israel).performClick();
        pay.findViewById(R.id.confirm_pay).performClick();
        assertTrue(Ui.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, NET));
        WXPayEntryActivity result = (WXPayEntryActivity) Ui.startNext();
        // The status text is waited on because it may be filled after the result screen starts.
        assertTrue(Ui.await(() -> text(result, R.id.textView_orderStatus).equals("对不起！支付不成功！"), NET));
        assertEquals("返回支付方式", text(result, R.id.btPayFinDone));
        Order order = orders().get(0);
        assertEquals(1, orders().size());
        assertEquals(1, order.getStatus());
        assertEquals(1, order.getOrderList().size());
        assertEquals(102, order.getOrderList().get(0).getProductID());
        // the cart keeps what was not chosen
        assertEquals(101, ((Product) cart().getList().get(0)).getProductId());
        // Both this method and the other one are then retried with the server out of reach.
        payAgainOutOfReach(pay, R.id.confirm_pay, R.id.linearlayout_israel, R.id.linearlayout_online);
    }

    /** UnionPay has no payment in the app: paying with it closes the progress dialog and says so, on either screen. */
    @Test
    public void unionPayClosesTheDialogAndSaysItIsNotSupported() {
        Session.signIn("qq_foodie", 3);
        PaybuyActivity pay = buyNow(103);
        pay.findViewById(R.id.cupLayout).performClick();
        pay.findViewById(R.id.payButton).performClick();
        // Both conditions share one wait, so the toast and the closed dialog must hold together.
        assertTrue(Ui.await(() -> "暂不支持银联支付~".equals(ShadowToast.getTextOfLatestToast()) && !pay.progressDialog.isShowing(), NET));
        // Clearing the toast keeps the second wait from passing on the toast left by the first
        // screen.
        ShadowToast.reset();
        // Added after the first half, so the cart screen opens with one line.
        addToCart(101, 1);
        ShoppingCarActivity c = openCart(1);
        cartRow(c, 0).findViewById(R.id.trade_checkBox).performClick();
        PayCarActivity car = settle(c);
        car.findViewById(R.id.linearlayout_unionpay).performClick();
        car.findViewById(R.id.confirm_pay).performClick();
        assertTrue(Ui.await(() -> "暂不支持银联支付~".equals(ShadowToast.getTextOfLatestToast()) && !car.progressDialog.isShowing(), NET));
    }

    // ---- cash on delivery ----------------------------------------------------------------------------

    @Test
    public void cashOnDeliveryPlacesTheOrder() {
        Session.signIn("qq_foodie", 3);
        PaybuyActivity pay = buyNow(103);
        pay.findViewById(R.id.deliveryLayout).performClick();
        pay.findViewById(R.id.payButton).performClick();
        assertTrue(Ui.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, NET));
        // Cash on delivery goes to its own success screen, not to a payment result screen.
        DeliverySuccessActivifty placed = (DeliverySuccessActivifty) Ui.startNext();
        Order order = orders().get(0);
        // Status 2 is what this test expects for a placed cash-on-delivery order, against 1 for
        // the unpaid online orders above.
        assertEquals(2, order.getStatus());
        assertEquals(order.getOrderCode(), text(placed, R.id.tv_ordercode));
        // The amount is checked as shown; the product's price is not read here.
        assertEquals("¥ 68.0", text(placed, R.id.txt_weight));
    }

    /** A product that cannot be delivered refuses cash on delivery before any order is made. */
    @Test
    public void cashOnDeliveryIsRefusedForAProductThatCannotBeDelivered() {
        Session.signIn("qq_foodie", 3);
        PaybuyActivity pay = buyNow(104);
        pay.findViewById(R.id.deliveryLayout).performClick();
        pay.findViewById(R.id.payButton).performClick();
        // The warning is read at once, so it must be shown on the click itself.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("不支持货到付款，请修改支付方式！", ((TextView) warning.findViewById(R.id.description)).getText().toString());
        // Waiting gives any late order request time to reach the server, so the zero count means
        // none was made rather than not yet.
        Ui.settle(500);
        assertEquals(0, orders().size());
    }

    /** A product bought through a distribution link carries the link from the cart into the order made at checkout. */
    @Test
    public void distributionLinkGoesFromCartLineToOrder() {
        Session.signIn("qq_foodie", 3);
        MerchandiseDetailsActivity d = open(MerchandiseDetailsActivity.class, intent(MerchandiseDetailsActivity.class).putExtra("ProductID", 105));
        assertTrue(Ui.await(() -> text(d, R.id.stockView).equals("8"), NET));
        d.findViewById(R.id.addToCartButton).performClick();
        // In Java source \\\" is a backslash then a quote, so this looks for the LinkId inside a
        // reply that carries its data as escaped JSON text; the cart line's id comes from cartId.
        assertTrue(Ui.await(() -> recommendOf("GetCartRecommendStatus", "{\"CartId\":" + cartId(105) + "}").contains("\\\"LinkId\\\":1"), NET));
        ShoppingCarActivity c = openCart(1);
        // the cart asks which of its lines came through a link
        assertTrue(Ui.await(() -> ShoppingCarActivity.getRequestCarts(c) != null && !ShoppingCarActivity.getRequestCarts(c).isEmpty(), NET));
        // Select-all ticks the cart's only line.
        c.findViewById(R.id.cb_select_all).performClick();
        PayCarActivity pay = settle(c);
        pay.findViewById(R.id.linearlayout_delivery).performClick();
        pay.findViewById(R.id.confirm_pay).performClick();
        // instanceof Intent is false for null, so this waits for any started screen.
        assertTrue(Ui.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() instanceof Intent, NET));
        assertTrue(Ui.startNext() instanceof DeliverySuccessActivifty);
        String order = orders().get(0).getOrderCode();
        // The order code is held in a final local so the lambda can use it; the expected fragment
        // is matched as given.
        assertTrue(Ui.await(() -> recommendOf("GetParamsByPayCode", "{\"OrderNum\":\"" + order + "\"}").contains("bGluazoxOjM3MzA6MTA1"), NET));
        // Every cart line was settled, so none may remain.
        assertEquals(0, cart().getList().size());
    }

    static int cartId(int productId) {
        // Scans the server cart on each call; a product not in the cart yields -1, which the
        // distribution test then sends as its CartId.
        for (Object p : cart().getList())
            if (((Product) p).getProductId() == productId) return ((Product) p).getCartId();
        return -1;
    }

    /** Asks the distribution service, as the app does, and answers its reply text. */
    static String recommendOf(String op, String data) {
        // The body wraps data in an object beside a token field, and data is inserted as raw JSON,
        // so callers must pass a valid JSON value.
        String r = AppUtils.postJson("https://api.store.example/api/menber/" + op, "{\"token\":\"SCAPPCLIENT\",\"data\":" + data + "}");
        // A null reply becomes empty text, so a contains check inside Ui.await gives false and
        // keeps waiting instead of throwing.
        return r == null ? "" : r;
    }
}
