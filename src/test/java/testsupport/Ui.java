package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;

/** Drives screens the way a user's device would: runs the main looper while background tasks reach the server. */
public final class Ui {
    private Ui() {}

    /** Runs the main looper (and its delayed posts) until the condition holds or the time is up. */
    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Each round runs the due tasks, then moves the looper clock 100 ms while sleeping
            // only 50 ms, which lets background threads reach the server. Delayed posts can
            // therefore fire up to about twice as fast as in wall time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            // The condition is checked before the deadline, so millis 0 still gives one round.
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
    }

    /** Lets queued and background work settle for the given time. */
    public static void settle(long millis) {
        // The condition is never true, so this always spends the full time.
        await(() -> false, millis);
    }

    /** Measures the screen into AppConfig as the splash (WelcomeActivity) does at every start. */
    public static void measureScreen() {
        DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        AppConfig.screenWidth = dm.widthPixels;
        AppConfig.screenHeight = dm.heightPixels;
        AppConfig.screenDensity = dm.density;
    }

    /** The next activity the app started, created and resumed as Android would, or null. */
    public static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent without a component, such as an implicit one, is not followed.
        if (next == null || next.getComponent() == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup() creates, starts, resumes and shows the activity.
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The list's laid-out row that shows the text, or null when none does in time. The row is found among the
     * adapter's rows (what the screen guarantees once data arrives), brought into view when it is scrolled off,
     * and taken as the child at its position once the list has laid it out.
     */
    public static View row(ListView list, String text, long millis) {
        View[] found = new View[1];
        await(() -> {
            ListAdapter adapter = list.getAdapter();
            int first = list.getFirstVisiblePosition();
            for (int p = list.getHeaderViewsCount(); adapter != null && p < adapter.getCount(); p++) {
                // Positions include header views, the same as getFirstVisiblePosition. A null
                // convertView makes the adapter build a fresh row each pass.
                if (!texts(adapter.getView(p, null, list)).contains(text)) continue;
                if (p < first || p >= first + list.getChildCount()) {
                    // The row is scrolled into view, and the next round checks it after layout.
                    list.setSelection(p);
                    return false;
                }
                found[0] = list.getChildAt(p - first);
                // The child may still show old content until the list lays out again, so its text
                // is checked.
                return texts(found[0]).contains(text);
            }
            return false;
        }, millis);
        // A child found in the last round may not have matched, so it is checked again here.
        return found[0] != null && texts(found[0]).contains(text) ? found[0] : null;
    }

    /** The texts shown in a view tree, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Invisible and gone subtrees add nothing. Texts are trimmed, and blank ones are skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
