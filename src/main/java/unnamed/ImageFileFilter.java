package unnamed;

import com.cytavan.tastefashion.ui.activity.ChoosePhotoActivity;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the picture files the photo picker shows: names ending in .jpg, .jpeg or .png, in any
 * case. Used when a folder is first listed and when the scanner counts a folder's pictures.
 */
public class ImageFileFilter implements FilenameFilter {

	/**
	 * Only held. accept never uses it.
	 */
	final Object owner;

	public ImageFileFilter(ChoosePhotoActivity activity) {
		this.owner = activity;
	}

	public ImageFileFilter(ImageFolderScanner scanner) {
		this.owner = scanner;
	}

	@Override
	public boolean accept(File dir, String filename) {
		return isImage(filename);
	}

	static boolean isImage(String filename) {
		if (filename == null) {
			return false;
		}
		// Lower-cased first, so "IMG_01.JPG" matches as well.
		String name = filename.toLowerCase();
		// ".gif" is rejected, and so is "a.jpg.txt", because only the name's ending counts.
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}
