package unnamed;

import com.cytavan.tastefashion.ui.activity.ChoosePhotoActivity;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The filter ChoosePhotoActivity lists a folder with after the user picks it from the folder
 * popup. Same rule as ImageFileFilter: .jpg, .jpeg and .png files only.
 */
public class ImageFileFilterSecond implements FilenameFilter {

	/**
	 * Only held. accept does not use it.
	 */
	final ChoosePhotoActivity activity;

	public ImageFileFilterSecond(ChoosePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean accept(File dir, String filename) {
		// This shares ImageFileFilter's rule, so both listings accept the same files. dir is never
		// looked at.
		return ImageFileFilter.isImage(filename);
	}
}
