/*
 * Runs the My Orders screens against the server's seeded orders for user 3, who signs in through
 * WoShare before each test. It covers the five tabs; the pay, cancel, confirm, remind, logistics
 * and evaluate actions; OrderDetailActivity in each state; EvaluateOrderActivity; and
 * LogisticsActivity. Tests act on list rows that rows builds and lays out from a tab fragment's
 * adapter. They then read the outcome back from the server with status, which goes through the
 * app's ProductService. Screens the app starts are collected with next and checked with
 * assertOpens. The server starts once per class and is reset before each test, so one test's
 * changes never reach the next.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavan.huanxin.activity.ChatActivity;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.OrderEvaluate;
import com.cytavan.tastefashion.model.OrderProduct;
import com.cytavan.tastefashion.ui.activity.AlipaySucessActivity;
import com.cytavan.tastefashion.ui.activity.EvaluateOrderActivity;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.LogisticsActivity;
import com.cytavan.tastefashion.ui.activity.MyOrderActivity;
import com.cytavan.tastefashion.ui.activity.OrderDetailActivity;
import com.cytavan.tastefashion.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Session;
import testsupport.ShopServerSupport;
import testsupport.Ui;
import unnamed.ServiceFactory;

/**
 * My orders (jobs 41-49): the five order lists, their actions, order detail, evaluation and logistics, against the
 * seed orders of user "tester" (newest first in "all": 605 done, 604 received, 603 shipped, 602 paid, 601 unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Codes of the five seeded orders, which status reads back by code. The tests see 1 while
     * unpaid, 4 once received, 5 once evaluated and 0 after a cancel.
     */
    static final String UNPAID = "201601100601", PAID = "201601110602", SHIPPED = "201601120603", RECEIVED = "201601130604",
            DONE = "201601020605";

    /**
     * Started once for the whole class; the reset in signIn gives each test fresh seed data.
     */
    @BeforeClass
    public static void server() {
        ShopServerSupport.start();
    }

    @Before
    public void signIn() {
        // The reset comes before the sign-in, so the WoShare token lookup finds the seeded
        // account.
        ShopServerSupport.reset();
        // the seed's order owner signs in with its WoShare account, the way the app's WoShare sign-in does
        Session.signInWoShare("ws-tester", "tester");
    }

    // ---- the shell ------------------------------------------------------------------------------------

    @Test
    public void myOrdersShowsEachStateUnderItsTab() {
        // The all-orders list (page 0) holds all five seeded orders; every other tab holds one, as
        // the loop checks.
        MyOrderActivity a = myOrders();
        assertEquals(5, rows(a, 0).size());
        // Tab t in this array turns the pager to page t + 1, because page 0 is all orders and has
        // no entry here. For example, t = 3 is tab_done on page 4, which shows the received order
        // with its two products.
        int[] tabs = {R.id.tab_pending, R.id.tab_shipped, R.id.tab_received, R.id.tab_done};
        String[][] shown = {{"未付款", "有机番茄 500g"}, {"卖家未发货", "五常大米 5kg"}, {"卖家已发货", "不粘锅 28cm"},
                {"已签收", "土鸡蛋 30枚", "有机番茄 500g"}};
        for (int t = 0; t < tabs.length; t++) {
            int page = t + 1;
            a.findViewById(tabs[t]).performClick();
            // A tab click both loads that tab's list and turns the pager; the rows are read
            // through the fragment for that page.
            assertTrue(Ui.await(() -> rows(a, page).size() == 1, 10000));
            assertEquals(page, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
            assertTrue(Ui.texts(rows(a, page).get(0)).containsAll(Arrays.asList(shown[t])));
        }
    }

    @Test
    public void ordersAskForSignInWhenSignedOut() {
        // While signed out, just creating MyOrderActivity starts LoginActivity and shows the
        // expired-login toast.
        Session.signOut();
        Robolectric.buildActivity(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup();
        assertOpens(LoginActivity.class, next());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- all orders -----------------------------------------------------------------------------------

    @Test
    public void allOrdersPayCancelConfirmRemindAndOpen() {
        MyOrderActivity a = myOrders();
        // pay the unpaid order (row 4) with Alipay: the stand-in answers cancelled, so the result screen reports failure
        rows(a, 0).get(4).findViewById(R.id.buyButton).performClick();
        // On the unpaid row, buyButton opens the pay chooser; Alipay then starts
        // AlipaySucessActivity with alipaystatus false, and status stays 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.alipay).performClick();
        Intent result = next();
        assertOpens(AlipaySucessActivity.class, result);
        assertFalse(result.getBooleanExtra("alipaystatus", true));
        assertEquals(1, status(UNPAID));
        // cancel it
        rows(a, 0).get(4).findViewById(R.id.cancelButton).performClick();
        // btn_alert_right confirms the cancel dialog; the server then holds the order at 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_right).performClick();
        assertTrue(Ui.await(() -> status(UNPAID) == 0, 10000));
        // confirm receipt of the shipped one (row 2)
        rows(a, 0).get(2).findViewById(R.id.buyButton).performClick();
        // The same buyButton acts by row state: on the shipped row it confirms receipt, moving
        // status to 4, and on the paid row it reminds the seller.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_right).performClick();
        assertTrue(Ui.await(() -> status(SHIPPED) == 4, 10000));
        // remind the seller of the paid one (row 3)
        rows(a, 0).get(3).findViewById(R.id.buyButton).performClick();
        assertEquals("提醒卖家成功", ShadowToast.getTextOfLatestToast());
        // logistics of row 2, evaluation of row 1, detail of row 0
        rows(a, 0).get(2).findViewById(R.id.logistics).performClick();
        // next waits for the start, so the logistics intent carries the shipped order's code as a
        // plain extra.
        Intent logistics = next();
        assertOpens(LogisticsActivity.class, logistics);
        assertEquals(SHIPPED, logistics.getStringExtra("orderCode"));
        // On the received row, buyButton opens the evaluation, with the code inside the
        // INTENT_BUNDLE bundle rather than as a plain extra.
        rows(a, 0).get(1).findViewById(R.id.buyButton).performClick();
        Intent evaluate = next();
        assertOpens(EvaluateOrderActivity.class, evaluate);
        assertEquals(RECEIVED, evaluate.getBundleExtra("INTENT_BUNDLE").getString("orderCode"));
        // Clicking the first product in the done row's inner product list opens that order's
        // detail.
        clickProduct(rows(a, 0).get(0), R.id.productList);
        Intent detail = next();
        assertOpens(OrderDetailActivity.class, detail);
        assertEquals(DONE, detail.getStringExtra("orderCode"));
    }

    // ---- unpaid -------------------------------------------------------------------------------------------

    @Test
    public void unpaidOrderPaysThroughWechatAndCancels() {
        MyOrderActivity a = myOrders();
        a.findViewById(R.id.tab_pending).performClick();
        assertTrue(Ui.await(() -> rows(a, 1).size() == 1, 10000));
        // In the pending tab, the pay button is btn_confirm and the WeChat choice is ll_wx_pay,
        // which are other ids than on the all-orders row.
        rows(a, 1).get(0).findViewById(R.id.btn_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx_pay).performClick();
        // the pay stand-in answers WeChat's way: it opens the pay-result screen with "cancelled" for the server's prepay id
        Intent result = next();
        assertOpens(WXPayEntryActivity.class, result);
        // -2 is the WeChat SDK's ERR_USER_CANCEL code; a prepay id starting with wx shows the id
        // came back from the server.
        assertEquals(-2, result.getIntExtra("_wxapi_baseresp_errcode", 0));
        assertTrue(result.getStringExtra("_wxapi_payresp_prepayid").startsWith("wx"));
        assertEquals(1, status(UNPAID));
        // After the cancel, the row leaves the pending list and the server holds status 0.
        rows(a, 1).get(0).findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick(); // its confirm button, 2131296630
        assertTrue(Ui.await(() -> rows(a, 1).isEmpty(), 10000));
        assertEquals(0, status(UNPAID));
    }

    /** With the server out of reach, each pay choice closes its progress dialog and the shipped list's refresh ends. */
    @Test
    public void payDialogsAndRefreshEndWhenTheServerIsOutOfReach() {
        MyOrderActivity a = myOrders();
        a.findViewById(R.id.tab_pending).performClick();
        assertTrue(Ui.await(() -> rows(a, 1).size() == 1, 10000));
        // The server is cut off only after the pending list has loaded, so there are rows to
        // click.
        ShopServerSupport.reachable(false);
        try {
            // Each entry holds a page, a row index, a button id and a pay choice id. Row 4 of page
            // 0 and row 0 of page 1 are the same unpaid order, tried with both Alipay and WeChat
            // from each list.
            int[][] choices = {{0, 4, R.id.buyButton, R.id.alipay}, {0, 4, R.id.buyButton, R.id.wechatPay}, {1, 0, R.id.btn_confirm, R.id.ll_wx_pay}, {1, 0, R.id.btn_confirm, R.id.ll_alipay}};
            for (int[] c : choices) {
                rows(a, c[0]).get(c[1]).findViewById(c[2]).performClick();
                ShadowDialog.getLatestDialog().findViewById(c[3]).performClick();
                // The latest dialog after the choice is taken to be the progress dialog; it must
                // close even though the request fails.
                android.app.Dialog progress = ShadowDialog.getLatestDialog();
                assertTrue(Ui.await(() -> !progress.isShowing(), 10000));
            }
            a.findViewById(R.id.tab_received).performClick();
            // This is the tag form FragmentPagerAdapter gives its fragments (switcher, pager id,
            // position); position 3 is the shipped list, opened by tab_received.
            String tag = "android:switcher:" + R.id.view_pager + ":3";
            assertTrue(Ui.await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null
                    && a.getSupportFragmentManager().findFragmentByTag(tag).getView() != null, 10000));
            PullToRefreshListView shipped = find(a.getSupportFragmentManager().findFragmentByTag(tag).getView());
            // setRefreshing starts a refresh by hand; the list must leave the refreshing state
            // even though the server cannot be reached.
            shipped.setRefreshing();
            assertTrue(Ui.await(() -> !shipped.isRefreshing(), 10000));
        } finally {
            // Restored in finally, so a failed wait does not leave the server unreachable.
            ShopServerSupport.reachable(true);
        }
    }

    // ---- awaiting shipment --------------------------------------------------------------------------------

    @Test
    public void awaitingShipmentRemindsTheSellerAtMostEveryFewMinutes() {
        MyOrderActivity a = myOrders();
        a.findViewById(R.id.tab_shipped).performClick();
        assertTrue(Ui.await(() -> rows(a, 2).size() == 1, 10000));
        View row = rows(a, 2).get(0);
        assertTrue(Ui.texts(row).containsAll(Arrays.asList("卖家未发货", "五常大米 5kg")));
        // Two clicks in a row: the first succeeds and the second gets the too-often toast; how
        // long the wait between reminders lasts is not checked.
        row.findViewById(R.id.btn_righting).performClick();
        assertEquals("提醒卖家成功", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.btn_righting).performClick();
        assertEquals("提醒太频繁了，请稍后再提醒卖家", ShadowToast.getTextOfLatestToast());
    }

    // ---- shipped ------------------------------------------------------------------------------------------

    @Test
    public void shippedOrderShowsLogisticsAndConfirmsReceipt() {
        MyOrderActivity a = myOrders();
        a.findViewById(R.id.tab_received).performClick();
        assertTrue(Ui.await(() -> rows(a, 3).size() == 1, 10000));
        // On the shipped row, tv_tip opens logistics with the courier name 顺丰速运 as the kuaidi
        // extra.
        rows(a, 3).get(0).findViewById(R.id.tv_tip).performClick();
        Intent logistics = next();
        assertOpens(LogisticsActivity.class, logistics);
        assertEquals("顺丰速运", logistics.getStringExtra("kuaidi"));
        rows(a, 3).get(0).findViewById(R.id.btn_confirm).performClick();
        // dialog_ok confirms receipt; the row leaves the shipped list and the server status
        // becomes 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(Ui.await(() -> rows(a, 3).isEmpty(), 10000));
        assertEquals(4, status(SHIPPED));
    }

    // ---- to evaluate --------------------------------------------------------------------------------------

    @Test
    public void receivedOrderOpensItsEvaluation() {
        MyOrderActivity a = myOrders();
        a.findViewById(R.id.tab_done).performClick();
        assertTrue(Ui.await(() -> rows(a, 4).size() == 1, 10000));
        rows(a, 4).get(0).findViewById(R.id.btn_evaluate_order).performClick();
        Intent evaluate = next();
        assertOpens(EvaluateOrderActivity.class, evaluate);
        // The intent the list started is built into a real activity, to check that it shows both
        // products of the received order.
        EvaluateOrderActivity e = Robolectric.buildActivity(EvaluateOrderActivity.class, evaluate).setup().get();
        assertTrue(Ui.texts(e.findViewById(R.id.ll_order_evaluate_popu)).containsAll(Arrays.asList("土鸡蛋 30枚", "有机番茄 500g")));
    }

    // ---- order detail -------------------------------------------------------------------------------------

    @Test
    public void orderDetailActsOnItsOrder() {
        // The module extra is passed through as given; the tests pair 5 with received, 2 with
        // unpaid, 4 with shipped, 3 with paid and 1 with done.
        OrderDetailActivity r = detail(RECEIVED, 5);
        // For a received order, primary reads 我要评价 and opens the evaluation; bottom_text opens
        // logistics and live opens ChatActivity.
        assertEquals("我要评价", ((TextView) r.findViewById(R.id.primary)).getText().toString());
        r.findViewById(R.id.primary).performClick();
        assertOpens(EvaluateOrderActivity.class, next());
        r.findViewById(R.id.bottom_text).performClick();
        Intent logistics = next();
        assertOpens(LogisticsActivity.class, logistics);
        assertEquals(RECEIVED, logistics.getStringExtra("orderCode"));
        r.findViewById(R.id.live).performClick();
        assertOpens(ChatActivity.class, next());

        OrderDetailActivity u = detail(UNPAID, 2);
        assertTrue(Ui.texts(u.getWindow().getDecorView()).containsAll(Arrays.asList("未付款", "去付款", "张三", "建国路1号", "¥ 25.00")));
        // For an unpaid order, secondary cancels: confirming with right finishes the screen with
        // result code 2 and leaves status 0.
        u.findViewById(R.id.secondary).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        assertTrue(Ui.await(u::isFinishing, 10000));
        assertEquals(2, shadowOf(u).getResultCode());
        assertEquals(0, status(UNPAID));

        OrderDetailActivity s = detail(SHIPPED, 4);
        // For a shipped order, primary confirms receipt, which finishes the screen and moves
        // status to 4.
        assertEquals("确认收货", ((TextView) s.findViewById(R.id.primary)).getText().toString());
        s.findViewById(R.id.primary).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        assertTrue(Ui.await(s::isFinishing, 10000));
        assertEquals(4, status(SHIPPED));
    }

    @Test
    public void orderDetailOffersOnlyWhatTheStateAllows() {
        // A paid order offers only the remind button, with secondary and bottom_text hidden; a
        // done order hides primary but keeps bottom_text.
        OrderDetailActivity paid = detail(PAID, 3);
        assertEquals("提醒发货", ((TextView) paid.findViewById(R.id.primary)).getText().toString());
        assertEquals(View.GONE, paid.findViewById(R.id.secondary).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.bottom_text).getVisibility());
        OrderDetailActivity done = detail(DONE, 1);
        assertTrue(Ui.texts(done.getWindow().getDecorView()).contains("已完成"));
        assertEquals(View.GONE, done.findViewById(R.id.primary).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.bottom_text).getVisibility());
    }

    // ---- evaluate an order --------------------------------------------------------------------------------

    @Test
    public void evaluationRatesAndCommentsEachProduct() {
        EvaluateOrderActivity e = evaluate();
        ViewGroup rows = e.findViewById(R.id.ll_order_evaluate_popu);
        // product rows are children 0 and 2, a separator line between them; not yet evaluated, they take text
        assertTrue(rows.getChildAt(0).findViewById(R.id.et_order_content).isFocusable());
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_order_content)).setText("蛋黄很香");
        // rb_middle is stored as level 3 and rb_bad as level 1; the stored comments come back in
        // the same order as the product rows.
        rows.getChildAt(0).findViewById(R.id.rb_middle).performClick();
        ((EditText) rows.getChildAt(2).findViewById(R.id.et_order_content)).setText("有点小");
        rows.getChildAt(2).findViewById(R.id.rb_bad).performClick();
        e.findViewById(R.id.btn_evaluate).performClick();
        assertTrue(Ui.await(e::isFinishing, 10000));
        // A successful submit finishes with result code 5 and moves the order to status 5.
        assertEquals(5, shadowOf(e).getResultCode());
        assertEquals(5, status(RECEIVED));
        // Comments are read back for user 3 and order id 604, which is the received order.
        List<OrderEvaluate> stored = ServiceFactory.getInstance().getProductService().getProductEvaluates(3, 604).getOrderCommentList();
        assertEquals(Arrays.asList("蛋黄很香:3", "有点小:1"), Arrays.asList(stored.get(0).getContent() + ":" + stored.get(0).getLevel(),
                stored.get(1).getContent() + ":" + stored.get(1).getLevel()));
        // reopened, the screen shows the stored comment, no longer editable
        EvaluateOrderActivity again = evaluate();
        EditText first = ((ViewGroup) again.findViewById(R.id.ll_order_evaluate_popu)).getChildAt(0).findViewById(R.id.et_order_content);
        // The stored text fills in after a load, so the test waits for it; losing focusability is
        // how the screen makes it read-only.
        assertTrue(Ui.await(() -> first.getText().toString().equals("蛋黄很香"), 10000));
        assertFalse(first.isFocusable());
    }

    @Test
    public void evaluationWithoutAnyTextIsRefused() {
        EvaluateOrderActivity e = evaluate();
        // With no text in any row, the submit is refused with a toast before anything is sent.
        e.findViewById(R.id.btn_evaluate).performClick();
        assertEquals("请填写评论~", ShadowToast.getTextOfLatestToast());
        // The settle gives any background work time, so a submit that went out anyway would have
        // finished the screen or moved the status off 4.
        Ui.settle(500);
        assertFalse(e.isFinishing());
        assertEquals(4, status(RECEIVED));
    }

    // ---- logistics ----------------------------------------------------------------------------------------

    @Test
    public void logisticsListsTheTrackingRecordsNewestFirst() {
        ListView list = logistics(SHIPPED).findViewById(R.id.listView_logistics);
        // The shipped order has three tracking records; adapter row 0 is the newest, showing its
        // text and then its time.
        assertTrue(Ui.await(() -> list.getAdapter().getCount() == 3, 10000));
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals(Arrays.asList("派送中，快递员 13600000000", "2016-01-14 08:30:00"), Ui.texts(newest));
    }

    @Test
    public void logisticsOfAnUnshippedOrderSaysSo() {
        ListView list = logistics(PAID).findViewById(R.id.listView_logistics);
        // For the paid order the app shows 订单尚未发货, and the list stays empty.
        assertTrue(Ui.await(() -> "订单尚未发货".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, list.getAdapter().getCount());
    }

    // ---- helpers ----------------------------------------------------------------------------------------------------

    static MyOrderActivity myOrders() {
        // Built with an explicit intent naming MyOrderActivity; returns only once the all-orders
        // list shows all five seeded orders, so tests can index rows 0 to 4, newest first.
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
        assertTrue(Ui.await(() -> rows(a, 0).size() == 5, 10000));
        return a;
    }

    /** The rows of a tab's list (0 all ... 4 to evaluate) as its adapter builds them for the screen, laid out. */
    static List<View> rows(MyOrderActivity a, int page) {
        // Throws if the page's fragment or its view does not exist yet, so callers open the tab
        // and wait first.
        View tab = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page).getView();
        ListView list = find(tab).getRefreshableView();
        List<View> out = new ArrayList<>();
        // The loop starts past the header views, because the list's adapter counts them as
        // positions.
        for (int k = list.getHeaderViewsCount(); k < list.getAdapter().getCount(); k++) {
            // getView is passed no convertView, so each call builds fresh row views rather than
            // returning the ones on screen.
            View row = list.getAdapter().getView(k, null, list);
            // Each row is measured at 480 px wide with unbounded height and then laid out, so that
            // inner lists such as productList have child views to click.
            row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, 480, row.getMeasuredHeight());
            out.add(row);
        }
        return out;
    }

    /**
     * Depth-first search of the view tree that returns the first PullToRefreshListView, or null if
     * there is none; a null here makes rows throw.
     */
    static PullToRefreshListView find(View v) {
        if (v instanceof PullToRefreshListView) return (PullToRefreshListView) v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                PullToRefreshListView f = find(((ViewGroup) v).getChildAt(k));
                if (f != null) return f;
            }
        return null;
    }

    static void clickProduct(View row, int listId) {
        // Clicks position 0 with id 0 on the row's inner list; getChildAt(0) gives a view only
        // because rows laid the row out.
        ListView products = row.findViewById(listId);
        products.performItemClick(products.getChildAt(0), 0, 0);
    }

    /**
     * Waits until the order code appears anywhere on the screen, so the detail has loaded before
     * tests read its buttons.
     */
    static OrderDetailActivity detail(String code, int module) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderCode", code).putExtra("module", module);
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        assertTrue(Ui.await(() -> Ui.texts(d.getWindow().getDecorView()).contains(code), 10000));
        return d;
    }

    /** The evaluation screen for the received order, opened with the bundle the order lists send. */
    static EvaluateOrderActivity evaluate() {
        // Builds the bundle the order lists send: the received order's products as a Serializable
        // list, its code, and its id 604. Returns once getOrderEvaluates holds one entry per
        // product.
        List<OrderProduct> products = ServiceFactory.getInstance().getProductService().getOrderDetail(3, RECEIVED).getOrderList();
        Bundle b = new Bundle();
        b.putSerializable("orderProduct", (Serializable) products);
        b.putString("orderCode", RECEIVED);
        b.putInt("orderID", 604);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EvaluateOrderActivity.class).putExtra("INTENT_BUNDLE", b);
        EvaluateOrderActivity e = Robolectric.buildActivity(EvaluateOrderActivity.class, i).setup().get();
        assertTrue(Ui.await(() -> EvaluateOrderActivity.getOrderEvaluates(e).size() == products.size(), 10000));
        return e;
    }

    static Activity logistics(String code) {
        // The courier name is fixed to 顺丰速运, as the shipped row passes it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class).putExtra("orderCode", code).putExtra("kuaidi", "顺丰速运");
        return Robolectric.buildActivity(LogisticsActivity.class, i).setup().get();
    }

    /** An order's state as the server holds it, read through the app's order detail call. */
    static int status(String code) {
        // Reads the order for user 3, which is the seeded owner of all five orders.
        return ServiceFactory.getInstance().getProductService().getOrderDetail(3, code).getStatus();
    }

    /** The next screen the app starts, waiting for its tasks. */
    static Intent next() {
        // The one-element array lets the lambda hand out the intent it took.
        // getNextStartedActivity removes the intent from the queue, so it is read only once. If
        // nothing starts before the wait ends, this returns null, which assertOpens reports as no
        // screen opened.
        Intent[] got = new Intent[1];
        Ui.await(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        return got[0];
    }

    static void assertOpens(Class<?> screen, Intent i) {
        // A null intent fails with "no screen opened" before the class name is compared.
        assertNotNull("no screen opened", i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
    }
}
