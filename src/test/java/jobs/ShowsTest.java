/*
 * Drives the show screens end to end under Robolectric against the test shop server: the feed in
 * MainActivity's Discover tab, ShowDetailsActivity, SendPictureActivity with its photo picker,
 * ShowStatusActivity and the image gallery. Each test starts signed out from a reset server, acts
 * through real views and clicks, then checks both the screen and, through the app's own
 * ShowService, what the server holds. Screens load asynchronously, so checks wait with Ui.await
 * under the WAIT limit rather than asserting at once. Helpers open and load the screens, publish
 * shows through the service, answer the picker as the user would, write picture files and serve
 * them through a content provider registered as the media store.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aiitec.app.ui.ImagePagerActivity;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ShowComment;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.ui.activity.ChoosePhotoActivity;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.MainActivity;
import com.cytavan.tastefashion.ui.activity.SendPictureActivity;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;
import com.cytavan.tastefashion.ui.activity.ShowStatusActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Session;
import testsupport.ShopServerSupport;
import testsupport.Ui;
import unnamed.AppUtils;
import unnamed.ServiceFactory;
import unnamed.ShowService;

/** Jobs 16-21: the show feed, show details, publishing a show, the photo picker, my shows and the image gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShowsTest {
    /**
     * The limit handed to every Ui.await and Ui.row call in this class, so a slow load fails the
     * test instead of hanging it.
     */
    static final long WAIT = 10000;
    /**
     * The same service the app calls; tests use it to seed shows and comments and to read back
     * what a screen sent.
     */
    final ShowService shows = ServiceFactory.getInstance().getShowService();

    @Before
    public void server() {
        // Runs before each test so shows and comments added by an earlier test are not seen by the
        // next one.
        ShopServerSupport.reset();
        Session.signOut();
    }

    // ---- show feed tab ----

    @Test
    public void feedTabListsShowsNewestFirstAndOpensDetails() {
        MainActivity main = feedTab();
        List<String> texts = Ui.texts(main.getWindow().getDecorView());
        // The cake show must come before the breakfast show in the feed's text order, which is the
        // newest-first rule the test name states.
        assertTrue(texts.indexOf("第一次做蛋糕") < texts.indexOf("今天的早餐"));
        assertTrue(texts.contains("看起来很棒"));
        row(main, "今天的早餐").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row's click must pass the show's id under the key "ShowID", the key
        // ShowDetailsActivity is started with in details().
        assertEquals(301, next.getIntExtra("ShowID", -1));
    }

    @Test
    public void feedPublishButtonSendsGuestToLogin() {
        MainActivity main = feedTab();
        main.findViewById(R.id.btn_publish).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedDeletesOnlyOwnShow() {
        Session.signIn("qq_foodie", 3);
        // The returned id is not needed here; publishing only has to put a show of the signed-in
        // user into the feed.
        int id = publishByService("我的午饭");
        MainActivity main = feedTab();
        // The feed is opened after publishing, so the test waits until the new show has loaded
        // before looking for its row.
        Ui.await(() -> Ui.texts(main.getWindow().getDecorView()).contains("我的午饭"), WAIT);
        // Another user's show keeps its delete icon hidden; only the caller's own row offers it.
        assertEquals(View.GONE, row(main, "今天的早餐").findViewById(R.id.iv_delete).getVisibility());
        row(main, "我的午饭").findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Ui.await(() -> !Ui.texts(main.getWindow().getDecorView()).contains("我的午饭"), WAIT));
        // getShowListByChef is asked for user 4, the userID publishByService writes, so an empty
        // list proves the server deleted the show and not just the row.
        assertTrue(shows.getShowListByChef(4, 8, 1).getShowInfoList().isEmpty());
    }

    // ---- show details ----

    @Test
    public void detailsLikeReplyAndShare() {
        Session.signIn("qq_foodie", 3);
        ShowDetailsActivity a = details(301);
        TextView agree = a.findViewById(R.id.tv_agree);
        agree.performClick();
        // The like button shows its label and the count on two lines; the seeded show starts with
        // one like, so one click must make it 2.
        assertTrue(Ui.await(() -> agree.getText().toString().equals("赞\r\n2"), WAIT));

        ListView comments = a.findViewById(R.id.lv_comments);
        // Clicking the first comment turns the next post into a reply to that comment's author,
        // which the hint then names.
        comments.performItemClick(comments.getChildAt(0), 0, 0);
        assertEquals("回复 测试用户: ", ((EditText) a.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) a.findViewById(R.id.et_comment)).setText("谢谢夸奖");
        a.findViewById(R.id.iv_post_comment).performClick();
        // Replies appear in the list as the replier's name, the reply word and the author's name
        // joined, so this waits for that line.
        assertTrue(Ui.await(() -> Ui.texts(a.getWindow().getDecorView()).contains("吃货小张 回复 测试用户"), WAIT));

        Showinfo stored = shows.getShowInfo(301);
        assertEquals(2, stored.getAgreeCount());
        // Index 1 is the new reply, after the one seeded comment.
        ShowComment reply = stored.getCommentList().get(1);
        assertEquals("谢谢夸奖", reply.getContent());
        assertEquals(3, reply.getBeCommentedUserID());

        // Cleared first so that only log lines written by this share are searched below.
        ShadowLog.clear();
        a.findViewById(R.id.share_weixin).performClick();
        Ui.settle(200);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The share goes through a logged call whose text must carry the show's page with id 301.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("showCom.aspx?id=301")));

        // a second like takes it back, on the screen as on the server
        agree.performClick();
        assertTrue(Ui.await(() -> agree.getText().toString().equals("赞\r\n1"), WAIT));
        assertEquals(1, shows.getShowInfo(301).getAgreeCount());
    }

    @Test
    public void detailsLikeSendsGuestToLogin() {
        ShowDetailsActivity a = details(301);
        a.findViewById(R.id.tv_agree).performClick();
        // A guest's like does not reach the server; the screen opens LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsRefusesBlankComment() {
        Session.signIn("qq_foodie", 3);
        ShowDetailsActivity a = details(301);
        a.findViewById(R.id.tv_comment_count).performClick();
        ((EditText) a.findViewById(R.id.et_comment)).setText("   ");
        a.findViewById(R.id.iv_post_comment).performClick();
        Ui.settle(300);
        assertEquals("请先填写评论", ShadowToast.getTextOfLatestToast());
        // The seeded show still has its single comment, so nothing was posted.
        assertEquals(1, shows.getShowInfo(301).getCommentCount());
    }

    @Test
    public void detailsDeletesOwnComment() {
        Session.signIn("qq_foodie", 3);
        // Adds a second comment on show 301 before the screen opens, so details() waits for two
        // rows.
        shows.submitShowComment("我也想吃", 301, 0, 4, 2, "", "");
        ShowDetailsActivity a = details(301);
        assertTrue(Ui.await(() -> Ui.texts(a.getWindow().getDecorView()).contains("我也想吃"), WAIT));
        ListView comments = a.findViewById(R.id.lv_comments);
        // Row 1 is the comment just added; clicking it opens a dialog whose remove entry deletes
        // it.
        comments.performItemClick(comments.getChildAt(1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_remove).performClick();
        assertTrue(Ui.await(() -> !Ui.texts(a.getWindow().getDecorView()).contains("我也想吃"), WAIT));
        // Back to the single seeded comment once the removal reached the server.
        assertEquals(1, shows.getShowInfo(301).getCommentCount());
    }

    @Test
    public void detailsDeletesOwnShowAndReturnsItsId() {
        Session.signIn("qq_foodie", 3);
        int id = publishByService("我的晚饭");
        ShowDetailsActivity a = details(id);
        // The remove icon is shown only because this show belongs to the signed-in user.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_remove).getVisibility());
        a.findViewById(R.id.iv_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(Ui.await(a::isFinishing, WAIT));
        // After deleting, the screen finishes with result code 4 and the deleted id under
        // "showID", which lets its caller drop that show from its list.
        assertEquals(4, shadowOf(a).getResultCode());
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra("showID", -1));
        assertTrue(shows.getShowListByChef(4, 8, 1).getShowInfoList().isEmpty());
    }

    // ---- publish a show ----

    @Test
    public void publishUploadsPicturesAndCaptionThenFeedReloads() throws Exception {
        Session.signIn("qq_foodie", 3);
        MainActivity main = feedTab();
        main.findViewById(R.id.btn_publish).performClick();
        // The publish button starts SendPictureActivity for a result, and the same intent is used
        // to build it so the later result can be matched to this request.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        SendPictureActivity a = Robolectric.buildActivity(SendPictureActivity.class, open).setup().get();
        pickPhotos(a, photo("a.png"), photo("b.png"));
        ((EditText) a.findViewById(R.id.sndpic_et)).setText("周末烤面包");
        a.findViewById(R.id.sndpic_do_btn).performClick();
        assertTrue(Ui.await(a::isFinishing, WAIT));
        // Result code 2 is what the feed's activity then receives in receiveResult below to
        // reload.
        assertEquals(2, shadowOf(a).getResultCode());
        Showinfo mine = shows.getShowListByChef(4, 8, 1).getShowInfoList().get(0);
        assertEquals("周末烤面包", mine.getComment());
        assertEquals(2, mine.getImgList().size());
        // Picked photos are stored under the server's upload folder, unlike the fixed image path
        // publishByService uses.
        assertTrue(mine.getImgList().get(1).getImgURL().contains("/Uploads/"));
        shadowOf(main).receiveResult(open, 2, null);
        // Handing the same request intent back with code 2 makes the feed reload and show the new
        // caption.
        assertTrue(Ui.await(() -> Ui.texts(main.getWindow().getDecorView()).contains("周末烤面包"), WAIT));
    }

    /**
     * Under the start's native graphics a picked photo is decoded for the loader's size, the screen's width and
     * height: 1600 x 1200 on a 320 x 2000 px screen is sampled by 2 and reaches the server as 800 x 600.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishedPhotoReachesServerAtTheLoadersSize() throws Exception {
        Session.signIn("qq_foodie", 3);
        Ui.measureScreen();
        SendPictureActivity a = Robolectric.buildActivity(SendPictureActivity.class).setup().get();
        pickPhotos(a, photo("big.png", 1600, 1200));
        ((EditText) a.findViewById(R.id.sndpic_et)).setText("大图");
        a.findViewById(R.id.sndpic_do_btn).performClick();
        assertTrue(Ui.await(a::isFinishing, WAIT));
        String url = shows.getShowListByChef(4, 8, 1).getShowInfoList().get(0).getImgList().get(0).getImgURL();
        // The stored URL is a server path; AppUtils.getImageUrl makes it a full address so the
        // uploaded file itself can be read and measured.
        BufferedImage sent = ImageIO.read(new URL(AppUtils.getImageUrl(url)));
        assertEquals(800, sent.getWidth());
        assertEquals(600, sent.getHeight());
    }

    // ---- local photo picker ----

    @Test
    public void pickerScansDevicePhotosAndReturnsTheChosen() throws Exception {
        String p1 = photo("Camera/c.jpg");
        // Set before the provider is registered and the picker is built, since DeviceMedia reads
        // this static array on every query.
        DeviceMedia.paths = new String[]{p1};
        // Registering under the media store's authority makes the picker's queries reach
        // DeviceMedia.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        // Storage is marked mounted before the activity is built so the picker's scan runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChoosePhotoActivity a = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.gv_photo);
        // One path was offered, so exactly one tile must appear once the adapter is set.
        assertTrue(Ui.await(() -> grid.getAdapter() != null && grid.getChildCount() == 1, WAIT));
        grid.getChildAt(0).findViewById(R.id.ivPhoto).performClick();
        // The done button counts the chosen photos against a limit of four.
        assertEquals("完成(1/4)", ((TextView) a.findViewById(R.id.btn_done)).getText().toString());
        a.findViewById(R.id.btn_done).performClick();
        assertEquals(2, shadowOf(a).getResultCode());
        // The answer is a bundle under "imgBundle" holding the list under "imagePath", the same
        // shape pickPhotos hands to SendPictureActivity.
        List<?> chosen = (List<?>) shadowOf(a).getResultIntent().getBundleExtra("imgBundle").getSerializable("imagePath");
        assertEquals(List.of(p1), chosen);
    }

    // ---- my shows ----

    @Test
    public void myShowsListsOnlyMineAndOpensDetails() {
        Session.signIn("qq_foodie", 3);
        int id = publishByService("我的早饭");
        ShowStatusActivity a = Robolectric.buildActivity(ShowStatusActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(Ui.await(() -> Ui.texts(root).contains("我的早饭"), WAIT));
        // The seeded show of another user is absent: this screen lists only the signed-in user's
        // shows.
        assertFalse(Ui.texts(root).contains("今天的早餐"));
        // This screen's list has another id than the feed's, so the list id is passed explicitly.
        row(a, R.id.lv_refresh, "我的早饭").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("ShowID", -1));
    }

    // ---- image gallery ----

    @Test
    public void galleryOpensAtTappedPicture() {
        MainActivity main = feedTab();
        // Tapping the second picture of a two-picture row opens the gallery at that picture.
        row(main, "今天的早餐").findViewById(R.id.iv_two_picture_b).performClick();
        Activity gallery = Ui.startNext();
        assertTrue(gallery instanceof ImagePagerActivity);
        // The indicator shows the position as current over total, so 2/2 proves the gallery
        // started at the tapped picture.
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.indicator)).getText().toString());
    }

    // ---- helpers ----

    /** MainActivity with the Discover tab (the show feed) opened and loaded. */
    static MainActivity feedTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_discover).performClick();
        // The breakfast show is in the seeded data, so its text appearing means the feed has
        // loaded.
        assertTrue(Ui.await(() -> Ui.texts(main.getWindow().getDecorView()).contains("今天的早餐"), WAIT));
        return main;
    }

    static ShowDetailsActivity details(int showID) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowDetailsActivity.class).putExtra("ShowID", showID);
        ShowDetailsActivity a = Robolectric.buildActivity(ShowDetailsActivity.class, i).setup().get();
        // The expected row count is read from the server first, so the wait below knows when every
        // comment is on screen.
        int count = ServiceFactory.getInstance().getShowService().getShowInfo(showID).getCommentCount();
        TextView agree = a.findViewById(R.id.tv_agree);
        ListView comments = a.findViewById(R.id.lv_comments);
        // Both the like count and the whole comment list must be loaded before a test clicks
        // anything.
        assertTrue(Ui.await(() -> agree.getText().length() > 0 && comments.getChildCount() == count, WAIT));
        return a;
    }

    /** A show of the signed-in user, stored through the app's own publish call; returns its id. */
    int publishByService(String caption) {
        // The caption is pasted into the JSON unescaped, so captions must not contain quotes or
        // backslashes; showID -1 asks for a new show.
        String json = "{\"userID\":4,\"showID\":-1,\"comment\":\"" + caption
                + "\",\"imgList\":[{\"imgURL\":\"/img/s302a.jpg\",\"sImageUrl\":\"/img/s302a.jpg\",\"seq\":1}]}";
        // The publish call's status field carries the new show's id as text.
        return Integer.parseInt(shows.uploadShowInfo(json).getStatus());
    }

    /** Picks photos as the user does: the "add" tile, "from album", and the picker's answer. */
    static void pickPhotos(SendPictureActivity a, String... paths) {
        GridView grid = a.findViewById(R.id.sndpic_gridview);
        // Child 0 of the empty picture grid is the add tile, which opens a dialog of sources.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        // The test does not run the picker; it checks the picker was requested and answers for it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ChoosePhotoActivity.class.getName(), pick.getComponent().getClassName());
        Bundle b = new Bundle();
        ArrayList<String> list = new ArrayList<>(List.of(paths));
        b.putSerializable("imagePath", list);
        // Result code 2 and this bundle mirror what ChoosePhotoActivity returns in the picker
        // test.
        shadowOf(a).receiveResult(pick, 2, new Intent().putExtra("imgBundle", b));
    }

    /** A real picture file on the device. */
    static String photo(String name) throws Exception {
        // Small default size keeps the written files small when their pixels do not matter.
        return photo(name, 40, 30);
    }

    static String photo(String name, int width, int height) throws Exception {
        // Files go under DCIM in the app's external files directory; mkdirs creates subfolders
        // such as Camera.
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/" + name);
        f.getParentFile().mkdirs();
        // The image is blank RGB; the name's ending picks the format, so anything not ending in
        // .png is written as JPEG.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", f);
        return f.getAbsolutePath();
    }

    /** The feed row (a child of the show list) that shows the given text. */
    static View row(Activity a, String text) {
        return row(a, R.id.pull_refresh_list, text);
    }

    static View row(Activity a, int listId, String text) {
        // Ui.row searches the list inside the pull-to-refresh wrapper, not the wrapper itself.
        View row = Ui.row(((PullToRefreshListView) a.findViewById(listId)).getRefreshableView(), text, WAIT);
        // Turns a missing row into a failure naming the text, instead of a NullPointerException
        // later.
        if (row == null) throw new AssertionError("no row shows " + text);
        return row;
    }

    /** The device's media store: the pictures on it, oldest first, as the picker queries them. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static so a test can set the pictures before the provider instance exists; it stays set
         * for later tests in the same JVM.
         */
        static String[] paths = new String[0];

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready to serve queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The query ignores projection, selection and sort and always answers with the id and
            // file path columns.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            // Ids start at 1 and follow the array order, so the first path is the oldest entry.
            for (int i = 0; i < paths.length; i++) c.addRow(new Object[]{i + 1, paths[i]});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every entry is reported as an image.
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: inserts return null and deletes and updates change no
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
