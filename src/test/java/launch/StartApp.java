package launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.DirectionalActivity;
import com.cytavan.tastefashion.ui.activity.WelcomeActivity;
import com.cytavan.tastefashion.utils.ViewPager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testsupport.ShopServerSupport;
import testsupport.Ui;

/**
 * The start (README): runs the app in its host, Robolectric, against the shop server's replacement.
 * Launches WelcomeActivity as the launcher would, lets the splash navigate on (through the guide on a
 * first run, as a user taps through it), prints the texts of
 * the screen it reaches and writes a picture of it to target/start.png. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server starts first, so the proxy and trust store properties are set before the app
        // makes its first request.
        ShopServerSupport.start();
        // Robolectric grants no runtime permission unless told to, so the app's phone-state reads
        // would be denied without this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Gives the splash time for its delayed navigation and its server calls before the next
        // started activity is looked for.
        Ui.settle(4000);
        // At most three screens past the splash are followed, so screens that keep starting one
        // another cannot loop forever.
        for (int hop = 0; hop < 3; hop++) {
            if (screen instanceof DirectionalActivity) {
                // First run: the guide. Swipe to its last page and tap its button, as a user would.
                ((ViewPager) screen.findViewById(R.id.vp_direction)).setCurrentItem(2);
                Ui.settle(500);
                screen.findViewById(R.id.iv_third_button).performClick();
            }
            Activity next = Ui.startNext();
            // No further activity was started: the current screen is the one reached.
            if (next == null) break;
            screen = next;
            Ui.settle(4000);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : Ui.texts(root)) System.out.println(text);
        // The decor view is measured and laid out at a fixed 480x800 so that drawing it gives a
        // picture of that size.
        int w = 480, h = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This is the same build-directory property ShopServerSupport reads; without it, "target"
        // is taken relative to the working directory.
        File png = new File(System.getProperty("shop.build.dir", "target"), "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
