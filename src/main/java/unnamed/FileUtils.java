package unnamed;

import java.io.File;

/**
 * File helpers for the settings screen's "clear cache".
 */
public class FileUtils {

	/**
	 * Deletes the file or directory at path, a directory with everything in it. Returns true when
	 * nothing is left at path (also when there was nothing).
	 */
	public static boolean deletePath(String path) {
		// A null or empty path deletes nothing and returns false.
		if (path == null || path.length() == 0) {
			return false;
		}
		File file = new File(path);
		if (!file.exists()) {
			return true;
		}
		return deleteFile(file);
	}

	private static boolean deleteFile(File file) {
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					// Child results are ignored. A child that stays behind makes the directory's
					// own delete fail, and the last line reports that.
					deleteFile(child);
				}
			}
		}
		// A file that is already gone also counts as deleted.
		return file.delete() || !file.exists();
	}
}
