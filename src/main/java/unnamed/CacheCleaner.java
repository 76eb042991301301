package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clearing cache tools.
 */
public class CacheCleaner {

    /**
     * Delete the files under the internal cache directory.
     *
     * @param context The context object.
     * @see Context#getCacheDir()
     * @see File#delete()
     */
    public static void clearCache(Context context) {
        // Only the files directly inside are removed.
        deleteContents(context.getCacheDir());
    }

    /**
     * Delete the files under the internal cache, external cache, shared
     * preferences and files directories, then under each extra path.
     *
     * @param context     The context object.
     * @param extraPaths  The extra directory paths,like this - "/mnt/sdcard/extra" .
     */
    public static void clearAll(Context context, String... extraPaths) {
        // Each step runs even if an earlier one found no directory.
        clearCache(context);
        clearExternalCache(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        for (String path : extraPaths) {
            deletePath(path);
        }
    }

    /**
     * Deletes only direct children; a folder that is not empty fails to delete and is left, and
     * delete failures are ignored.
     */
    private static void deleteContents(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // listFiles can return null on an I/O error, which would throw here.
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
    }

    /**
     * Delete the files under the directory at the path.
     *
     * @param path The directory path,like this - "/mnt/sdcard/extra" .
     */
    public static void deletePath(String path) {
        deleteContents(new File(path));
    }

    /**
     * Delete the files under "/data/data/com.package/shared_prefs".
     *
     * @param context The context object.
     */
    public static void clearSharedPrefs(Context context) {
        // Builds the path by hand from the package name rather than asking the context for it.
        File dir = new File("/data/data/" + context.getPackageName()
                + "/shared_prefs");
        deleteContents(dir);
    }

    /**
     * Delete the files under the internal files directory.
     *
     * @param context The context object.
     * @see Context#getFilesDir()
     */
    public static void clearFilesDir(Context context) {
        File dir = context.getFilesDir();
        deleteContents(dir);
    }

    /**
     * Delete the files under the external cache directory, if external storage is mounted.
     *
     * @param context The context object.
     * @see Context#getExternalCacheDir()
     */
    public static void clearExternalCache(Context context) {
        // When external storage is not mounted, nothing is deleted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }
}
