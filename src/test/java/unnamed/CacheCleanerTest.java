/*
 * Builds a small tree of empty files under the Robolectric application's cache directory, its
 * files directory and an "upload" folder beside them, runs clearAll once over all of it, then
 * checks which files still exist.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings' "clear cache": what CacheCleaner.clearAll removes and what it leaves. */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {

    /**
     * Creates the directory with any missing parents, then an empty file in it; the result of
     * mkdirs is ignored, so a directory that already exists is fine.
     */
    private static File touch(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        new FileOutputStream(f).close();
        return f;
    }

    @Test
    public void clearAllDeletesDirectFilesOfEachDirectoryAndKeepsFullFolders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cached = touch(context.getCacheDir(), "img.jpg");
        File kept = touch(new File(context.getCacheDir(), "sub"), "inner.jpg");
        File saved = touch(context.getFilesDir(), "draft.txt");
        // The extra directory sits beside the files directory under its parent, and clearAll
        // learns of it only through this path string.
        File extraDir = new File(context.getFilesDir().getParentFile(), "upload");
        File uploaded = touch(extraDir, "photo.jpg");

        CacheCleaner.clearAll(context, extraDir.getPath());

        assertFalse(cached.exists());
        assertFalse(saved.exists());
        assertFalse(uploaded.exists());
        // Only direct children go: a folder that is not empty stays with its contents.
        assertTrue(kept.exists());
    }
}
