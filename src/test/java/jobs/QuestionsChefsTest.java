/*
 * Robolectric tests for the question and answer screens, the chef and food-friend hubs, chef
 * details and chef article comments, each run against the reset test server. setUp() resets the
 * server and signs out, and tearDown() signs out again, so a test runs as a guest unless it calls
 * Session.signIn. Screens are built with Robolectric and their asynchronous loads awaited through
 * Ui.await. Rows are found by asking a list's adapter for fresh views, and results are checked
 * again on the server through ServiceFactory services. Several tests cut the server off with
 * ShopServerSupport.reachable(false) and restore it in a finally block.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.model.QuestionList;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.LoginWoshareActivity;
import com.cytavan.tastefashion.ui.activity.MainActivity;
import com.cytavan.tastefashion.ui.activity.ProblemActivity;
import com.cytavan.tastefashion.ui.activity.ProblemDetailActivity;
import com.cytavan.tastefashion.ui.activity.QuestioningActivity;
import com.cytavan.tastefashion.ui.activity.StarChefActivity;
import com.cytavan.tastefashion.ui.activity.StarChefCommentListActivity;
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
import org.robolectric.shadows.ShadowToast;

import testsupport.Session;
import testsupport.ShopServerSupport;
import testsupport.Ui;
import unnamed.ServiceFactory;

/** Jobs 22-28: questions and answers, the chef hub, chef details and chef article comments. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsChefsTest {
    /**
     * Upper limit given to every Ui.await in this class.
     */
    private static final long WAIT = 10000;

    @Before
    public void setUp() {
        ShopServerSupport.reset();
        // Signing out here and again in tearDown keeps a session from one test away from the next.
        Session.signOut();
    }

    @After
    public void tearDown() {
        Session.signOut();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static boolean shows(View root, String text) {
        return Ui.texts(root).contains(text);
    }

    /**
     * Pops the next recorded started intent, or null when none is left; each call consumes one.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The questions the server lists (hot ones and the rest), read through the app's own service. */
    private static List<String> storedQuestions() {
        // Hot questions come first, then the rest, each taken from the first page of up to 50.
        // Tests compare this list in that order.
        List<String> out = new ArrayList<>();
        for (boolean hot : new boolean[]{true, false}) {
            QuestionList l = ServiceFactory.getInstance().getQuestionService().getQuestionList(0, hot, 50, 1);
            for (Question q : l.getQlist()) out.add(q.getQuestion());
        }
        return out;
    }

    /** Position of the row showing the text, as the list's adapter makes its rows (scrolling shows them all); -1 if none. */
    private static int positionOf(AbsListView list, String text) {
        // Asks the adapter to build each row afresh with no convert view, so rows that are not on
        // screen are searched too.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (Ui.texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        return -1;
    }

    private static View rowWith(AbsListView list, String text) {
        int i = positionOf(list, text);
        // The view returned is a fresh one from the adapter, not the row on screen; clicking a
        // view inside it runs whatever listener the adapter set on that view.
        return i < 0 ? null : list.getAdapter().getView(i, null, list);
    }

    private static List<String> rowTexts(AbsListView list) {
        List<String> out = new ArrayList<>();
        // Joins the texts of all rows in adapter order, so indexOf on the result compares row
        // order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(Ui.texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    private static View latestDialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    // ---- 22: question list tab ------------------------------------------------------------------

    @Test
    public void questionTabListsHotThenOtherQuestionsAndDeletesOwnOne() {
        // User 3 is the asker whose own question gets the delete icon in this list.
        Session.signIn("qq_foodie", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_ask).performClick();
        View tab = MainActivity.getQuestionFragment(main).getView();
        // The question fragment's pull-to-refresh wraps the ListView that holds the rows.
        ListView list = ((PullToRefreshListView) tab.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(Ui.await(() -> rowWith(list, "番茄去皮有什么技巧？") != null, WAIT));
        List<String> texts = rowTexts(list);
        // The first question must appear exactly once and ahead of the second one.
        assertEquals(1, texts.stream().filter("红烧肉怎么做才不腻？"::equals).count());
        assertTrue(texts.indexOf("红烧肉怎么做才不腻？") < texts.indexOf("大米怎么保存不生虫？"));
        // A question the signed-in user did not ask keeps its cover view hidden.
        assertEquals(View.GONE, rowWith(list, "大米怎么保存不生虫？").findViewById(R.id.cover).getVisibility());

        // The own question (402) carries the delete icon; confirming removes it here and on the server.
        rowWith(list, "番茄去皮有什么技巧？").findViewById(R.id.cover).performClick();
        // btn_ok in the confirm dialog deletes the question. Afterwards the server lists only the
        // two remaining questions, hot ones first.
        latestDialogView().findViewById(R.id.btn_ok).performClick();
        assertTrue(Ui.await(() -> rowWith(list, "番茄去皮有什么技巧？") == null, WAIT));
        assertEquals(List.of("红烧肉怎么做才不腻？", "大米怎么保存不生虫？"), storedQuestions());
    }

    // ---- 23: legacy question list -----------------------------------------------------------------

    @Test
    public void legacyQuestionListOpensTheTappedQuestion() {
        ProblemActivity a = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_view)).getRefreshableView();
        assertTrue(Ui.await(() -> rowWith(list, "大米怎么保存不生虫？") != null, WAIT));
        int pos = positionOf(list, "大米怎么保存不生虫？");
        // The id passed to performItemClick is just the position. The activity must still open
        // ProblemDetailActivity with 403 as "QuestionID" in the bundle.
        list.performItemClick(rowWith(list, "大米怎么保存不生虫？"), pos, pos);
        Intent opened = next();
        assertEquals(ProblemDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(403, opened.getBundleExtra("INTENT_BUNDLE").getInt("QuestionID"));
    }

    @Test
    public void aFailedLoadMoreGivesItsPageBack() {
        ProblemActivity a = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        PullToRefreshListView refresh = (PullToRefreshListView) a.findViewById(R.id.list_view);
        assertTrue(Ui.await(() -> rowWith(refresh.getRefreshableView(), "大米怎么保存不生虫？") != null, WAIT));
        // After the first page loads, a pull-up asks for the next page. With the server cut off,
        // the activity must step its page counter back to 1, so a later pull-up asks for the same
        // page again.
        ShopServerSupport.reachable(false);
        try {
            a.onPullUpToRefresh(refresh);
            assertTrue(Ui.await(() -> ProblemActivity.getPage(a) == 1, WAIT));
        } finally {
            ShopServerSupport.reachable(true);
        }
    }

    // ---- 24: question details -------------------------------------------------------------------

    private static ProblemDetailActivity openQuestion(int id) {
        Bundle b = new Bundle();
        // The id goes in a bundle under "INTENT_BUNDLE" as "QuestionID", the same shape the list
        // screen passes.
        b.putInt("QuestionID", id);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProblemDetailActivity.class).putExtra("INTENT_BUNDLE", b);
        return Robolectric.buildActivity(ProblemDetailActivity.class, i).setup().get();
    }

    @Test
    public void questionDetailsShowAnswersAndSlidesAndTakeALikeAndAnAnswer() {
        Session.signIn("qq_foodie", 3);
        ProblemDetailActivity a = openQuestion(403);
        View root = root(a);
        ListView answers = a.findViewById(R.id.listview);
        ViewGroup slides = a.findViewById(R.id.action_panel);
        // The question, its answer row and a recommended slide each load on their own, so all
        // three are awaited together.
        assertTrue(Ui.await(() -> rowWith(answers, "米缸里放几瓣大蒜") != null && shows(root, "大米怎么保存不生虫？")
                && shows(slides, "红烧肉的做法"), WAIT));
        // The like label holds a word and the count separated by a CRLF; question 403 starts with
        // 1 like.
        assertEquals("赞\r\n1", ((TextView) a.findViewById(R.id.question_zan_tv)).getText().toString());

        // item1_layout likes the question and raises the label to 2. agree_panel in an answer row
        // agrees with that answer and raises its count to 1.
        a.findViewById(R.id.item1_layout).performClick();
        assertTrue(Ui.await(() -> "赞\r\n2".equals(((TextView) a.findViewById(R.id.question_zan_tv)).getText().toString()), WAIT));
        rowWith(answers, "米缸里放几瓣大蒜").findViewById(R.id.agree_panel).performClick();
        assertTrue(Ui.await(() -> "1".equals(((TextView) rowWith(answers, "米缸里放几瓣大蒜").findViewById(R.id.tv_Agrees)).getText().toString()), WAIT));

        ((EditText) a.findViewById(R.id.reply_input_et)).setText("放在阴凉处密封");
        a.findViewById(R.id.reply_submit_btn).performClick();
        assertTrue(Ui.await(() -> rowWith(answers, "放在阴凉处密封") != null, WAIT));
        // Read back from the server, the question has 2 likes and 2 answers, and the first answer
        // on page 1 holds the 1 agree.
        Question stored = ServiceFactory.getInstance().getQuestionService().getQuestion(4, 403);
        assertEquals(2, stored.getAgreeCount());
        assertEquals(2, stored.getCommentCount());
        assertEquals(1, ServiceFactory.getInstance().getQuestionService().getAnswerList(4, 403, 10, 1).getCommentList().get(0).getAgreeCount());

        // A recommended slide opens its article.
        for (int k = 0; k < slides.getChildCount(); k++)
            if (shows(slides.getChildAt(k), "红烧肉的做法")) slides.getChildAt(k).performClick();
        assertEquals("http://m.recipes.example/menus/menuCon.aspx?id=202", next().getStringExtra("WebUrl"));
    }

    @Test
    public void aSecondLikeTakesTheLikeBack() {
        Session.signIn("qq_foodie", 3);
        ProblemDetailActivity a = openQuestion(403);
        TextView likes = a.findViewById(R.id.question_zan_tv);
        assertTrue(Ui.await(() -> "赞\r\n1".equals(likes.getText().toString()), WAIT));
        a.findViewById(R.id.item1_layout).performClick();
        assertTrue(Ui.await(() -> "赞\r\n2".equals(likes.getText().toString()), WAIT));
        // A second tap by the same user undoes the like, so the label and the stored count both
        // return to 1.
        a.findViewById(R.id.item1_layout).performClick();
        assertTrue(Ui.await(() -> "赞\r\n1".equals(likes.getText().toString()), WAIT));
        assertEquals(1, ServiceFactory.getInstance().getQuestionService().getQuestion(4, 403).getAgreeCount());
    }

    @Test
    public void ownAnswerAndOwnQuestionCanBeDeleted() {
        Session.signIn("qq_foodie", 3);
        ProblemDetailActivity a = openQuestion(402);
        View root = root(a);
        ListView answers = a.findViewById(R.id.listview);
        assertTrue(Ui.await(() -> shows(root, "番茄去皮有什么技巧？"), WAIT));
        ((EditText) a.findViewById(R.id.reply_input_et)).setText("划十字再烫一下");
        a.findViewById(R.id.reply_submit_btn).performClick();
        assertTrue(Ui.await(() -> rowWith(answers, "划十字再烫一下") != null, WAIT));
        // Tapping one's own answer offers delete.
        int pos = positionOf(answers, "划十字再烫一下");
        answers.performItemClick(rowWith(answers, "划十字再烫一下"), pos, pos);
        latestDialogView().findViewById(R.id.commit_delete_tv).performClick();
        assertTrue(Ui.await(() -> rowWith(answers, "划十字再烫一下") == null, WAIT));
        assertEquals(0, ServiceFactory.getInstance().getQuestionService().getQuestion(4, 402).getCommentCount());

        // The question's own delete icon shows for its asker; confirming returns result 5 with the id.
        assertEquals(View.VISIBLE, a.findViewById(R.id.question_delete_iv).getVisibility());
        a.findViewById(R.id.question_delete_iv).performClick();
        // dialog_right_tv confirms deleting the question. The activity finishes with result code 5
        // and the id as "QuestionID", and the server no longer lists the question.
        latestDialogView().findViewById(R.id.dialog_right_tv).performClick();
        assertTrue(Ui.await(a::isFinishing, WAIT));
        assertEquals(5, shadowOf(a).getResultCode());
        assertEquals(402, shadowOf(a).getResultIntent().getIntExtra("QuestionID", -1));
        assertFalse(storedQuestions().contains("番茄去皮有什么技巧？"));
    }

    @Test
    public void guestLikingAQuestionIsSentToLogin() {
        ProblemDetailActivity a = openQuestion(403);
        assertTrue(Ui.await(() -> shows(root(a), "大米怎么保存不生虫？"), WAIT));
        // A guest's like tap starts LoginActivity. After a pause the stored count for 403 is still
        // 1, so no like reached the server.
        a.findViewById(R.id.item1_layout).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        Ui.settle(500);
        assertEquals(1, ServiceFactory.getInstance().getQuestionService().getQuestion(3, 403).getAgreeCount());
    }

    // ---- 25: ask a question ----------------------------------------------------------------------

    @Test
    public void askingAQuestionStoresItAndReturnsResult3() {
        Session.signIn("qq_foodie", 3);
        QuestioningActivity a = Robolectric.buildActivity(QuestioningActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_question_content)).setText("  饺子皮怎么擀得圆？ ");
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(Ui.await(a::isFinishing, WAIT));
        assertEquals(3, shadowOf(a).getResultCode());
        assertTrue(storedQuestions().contains("饺子皮怎么擀得圆？"));
    }

    @Test
    public void anEmptyQuestionIsRefusedBeforeSending() {
        Session.signIn("qq_foodie", 3);
        QuestioningActivity a = Robolectric.buildActivity(QuestioningActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_question_content)).setText("   ");
        a.findViewById(R.id.btn_submit).performClick();
        Ui.settle(500);
        assertEquals("请填写你要问的问题~", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(3, storedQuestions().size());
    }

    // ---- 26: chef hub ----------------------------------------------------------------------------

    private static StarChefActivity openHub(boolean chef) {
        // is_chef picks the hub: true gives the chef hub and false the food-friend hub, each with
        // its own title.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StarChefActivity.class).putExtra("is_chef", chef);
        return Robolectric.buildActivity(StarChefActivity.class, i).setup().get();
    }

    @Test
    public void chefHubListsChefsInBothTabsAndFollowsOne() {
        Session.signIn("qq_foodie", 3);
        StarChefActivity a = openHub(true);
        assertEquals("名厨汇", ((TextView) a.findViewById(R.id.titleTV)).getText().toString());
        // Each hub has a recommended grid and a second, ranked grid, reached through static
        // getters. In the chef hub each grid holds one seeded entry.
        AbsListView recommend = StarChefActivity.getChefGrid(a).getRefreshableView();
        AbsListView rank = StarChefActivity.getRankGrid(a).getRefreshableView();
        assertTrue(Ui.await(() -> rowWith(recommend, "chef_wang") != null && rowWith(rank, "chef_zhao") != null, WAIT));
        // Recommended: the recommended certified chef; the second tab: the chefs not yet certified.
        assertEquals(1, recommend.getAdapter().getCount());
        assertEquals(1, rank.getAdapter().getCount());

        // Switches to the ranked tab before using its follow button.
        a.findViewById(R.id.radio_evaluation).performClick();
        View cell = rowWith(rank, "chef_zhao");
        assertEquals("关注", ((TextView) cell.findViewById(R.id.followBtn)).getText().toString());
        cell.findViewById(R.id.followBtn).performClick();
        assertTrue(Ui.await(() -> "已关注".equals(((TextView) rowWith(rank, "chef_zhao").findViewById(R.id.followBtn)).getText().toString()), WAIT));
        // The chef's detail, read back from the server for chef 5, must now report the follow.
        assertTrue(ServiceFactory.getInstance().getStarChefService().getChefDetail(5, 0, true, 4).isHasFavorite());

        int pos = positionOf(rank, "chef_zhao");
        // Tapping the ranked cell starts ChefDetailActivity with 5 as "ChefID" and passes is_chef
        // on.
        rank.performItemClick(rowWith(rank, "chef_zhao"), pos, 0);
        Intent opened = next();
        assertEquals(ChefDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("ChefID", -1));
        assertTrue(opened.getBooleanExtra("is_chef", false));
    }

    @Test
    public void foodFriendHubListsRecommendedAndRankedFoodFriends() {
        StarChefActivity a = openHub(false);
        assertEquals("食友汇", ((TextView) a.findViewById(R.id.titleTV)).getText().toString());
        AbsListView recommend = StarChefActivity.getChefGrid(a).getRefreshableView();
        AbsListView rank = StarChefActivity.getRankGrid(a).getRefreshableView();
        // As a guest, the food-friend hub recommends one user. The ranked list puts lily at
        // position 0 and qq_foodie at 1.
        assertTrue(Ui.await(() -> rowWith(rank, "qq_foodie") != null, WAIT));
        // Recommended: the recommended food friend only; ranked: all food friends, most followed first.
        assertEquals(1, recommend.getAdapter().getCount());
        assertNotNull(rowWith(recommend, "lily"));
        assertEquals(0, positionOf(rank, "lily"));
        assertEquals(1, positionOf(rank, "qq_foodie"));
    }

    /** Both hubs end the refresh of either tab when the server cannot be reached. */
    @Test
    public void hubTabsEndTheirRefreshWhenTheServerIsOutOfReach() {
        // The same check runs for both hubs. Each tab's refresh must end while the server is cut
        // off, and reachability is restored after each hub in finally.
        for (boolean chef : new boolean[]{true, false}) {
            StarChefActivity a = openHub(chef);
            AbsListView recommend = StarChefActivity.getChefGrid(a).getRefreshableView();
            AbsListView rank = StarChefActivity.getRankGrid(a).getRefreshableView();
            assertTrue(Ui.await(() -> recommend.getAdapter().getCount() == 1 && rank.getAdapter().getCount() > 0, WAIT));
            ShopServerSupport.reachable(false);
            try {
                StarChefActivity.getChefGrid(a).setRefreshing();
                assertTrue(Ui.await(() -> !StarChefActivity.getChefGrid(a).isRefreshing(), WAIT));
                a.findViewById(R.id.radio_evaluation).performClick();
                StarChefActivity.getRankGrid(a).setRefreshing();
                assertTrue(Ui.await(() -> !StarChefActivity.getRankGrid(a).isRefreshing(), WAIT));
            } finally {
                ShopServerSupport.reachable(true);
            }
        }
    }

    // ---- 27: chef detail -------------------------------------------------------------------------

    private static ChefDetailActivity openChef(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChefDetailActivity.class)
                .putExtra("ChefID", id).putExtra("is_chef", true);
        return Robolectric.buildActivity(ChefDetailActivity.class, i).setup().get();
    }

    @Test
    public void chefDetailShowsProfileArticleAndTakesFollowLikeAndComment() {
        Session.signIn("qq_foodie", 3);
        ChefDetailActivity a = openChef(5);
        View root = root(a);
        // The profile, the article and the comment header load asynchronously. The header starts
        // at zero comments, and the article list must hold the chef's article.
        assertTrue(Ui.await(() -> shows(root, "赵大厨") && shows(root, "川菜师傅") && shows(root, "花椒与辣椒的搭配……")
                && shows(root, "一起吐槽（0）"), WAIT));
        assertNotNull(rowWith(a.findViewById(R.id.lv_activitys), "川菜的麻与辣"));

        // Following, liking and commenting each go to the server. The follow button changes its
        // label, the like shows a toast, and the comment appears with the header count raised to
        // 1.
        a.findViewById(R.id.btn_email_follow).performClick();
        assertTrue(Ui.await(() -> "已关注".equals(((TextView) a.findViewById(R.id.btn_email_follow)).getText().toString()), WAIT));

        a.findViewById(R.id.layout_follow_chef).performClick();
        assertTrue(Ui.await(() -> "赞成功".equals(ShadowToast.getTextOfLatestToast()), WAIT));

        ((EditText) a.findViewById(R.id.et_writecomment)).setText("想学麻婆豆腐");
        a.findViewById(R.id.tcx_to_writeComment).performClick();
        ListView comments = a.findViewById(R.id.lv_chef_diary);
        assertTrue(Ui.await(() -> rowWith(comments, "想学麻婆豆腐") != null && shows(root, "一起吐槽（1）"), WAIT));

        // Reopened, the stored follow, like and comment show again.
        ChefDetailActivity again = openChef(5);
        assertTrue(Ui.await(() -> shows(root(again), "被赞 1 次") && shows(root(again), "被关注 1 次")
                && rowWith(again.findViewById(R.id.lv_chef_diary), "想学麻婆豆腐") != null, WAIT));
        assertEquals("已关注", ((TextView) again.findViewById(R.id.btn_email_follow)).getText().toString());

        // The more-comments link opens the comment list with the article id 503 as
        // "firstArticleID".
        again.findViewById(R.id.tx_show_more_comment).performClick();
        Intent more = next();
        assertEquals(StarChefCommentListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(503, more.getIntExtra("firstArticleID", -1));
    }

    @Test
    public void guestFollowingAChefIsSentToSignIn() {
        ChefDetailActivity a = openChef(5);
        assertTrue(Ui.await(() -> shows(root(a), "赵大厨"), WAIT));
        // A guest's follow tap here starts LoginWoshareActivity, while the question screen starts
        // LoginActivity.
        a.findViewById(R.id.btn_email_follow).performClick();
        assertEquals(LoginWoshareActivity.class.getName(), next().getComponent().getClassName());
    }

    // ---- 28: chef article comments ---------------------------------------------------------------

    @Test
    public void articleCommentsListAndTakeANewComment() {
        Session.signIn("qq_foodie", 3);
        // The article id goes as "firstArticleID"; the seeded comment is awaited before anything
        // is sent.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StarChefCommentListActivity.class).putExtra("firstArticleID", 501);
        StarChefCommentListActivity a = Robolectric.buildActivity(StarChefCommentListActivity.class, i).setup().get();
        ListView list = StarChefCommentListActivity.getCommentList(a).getRefreshableView();
        assertTrue(Ui.await(() -> rowWith(list, "学到了") != null, WAIT));

        ((EditText) a.findViewById(R.id.tv_input_comment)).setText("收藏了，周末试试");
        a.findViewById(R.id.button_Comment_Send).performClick();
        // After sending, the new and old comments both show, and the input field is cleared. The
        // server then lists the new comment first on page 1 of 8.
        assertTrue(Ui.await(() -> rowWith(list, "收藏了，周末试试") != null && rowWith(list, "学到了") != null, WAIT));
        assertEquals("", ((EditText) a.findViewById(R.id.tv_input_comment)).getText().toString());
        assertEquals("收藏了，周末试试", ServiceFactory.getInstance().getStarChefService()
                .getChefArticleComments(0, 501, 8, 1).getCommentList().get(0).getContent());
    }
}
