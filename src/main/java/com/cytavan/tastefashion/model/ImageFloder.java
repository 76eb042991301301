package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One device folder that holds pictures: its path, the picture shown for it and how many pictures
 * it has. The name is the last part of the path and follows setDir.
 */
public class ImageFloder implements Serializable {

	private String dir;
	private String firstImagePath;
	/**
	 * Has no setter; it only changes through setDir.
	 */
	private String name;
	private int count;

	public String getDir() {
		return dir;
	}

	/**
	 * Sets the folder's absolute path; the name becomes the part after the last '/'.
	 */
	public void setDir(String dir) {
		this.dir = dir;
		if (dir == null) {
			this.name = null;
		} else {
			// "/sdcard/DCIM/Camera" gives "Camera". A path ending in '/' gives an empty name, and
			// a path with no '/' is its own name.
			int slash = dir.lastIndexOf('/');
			this.name = slash >= 0 ? dir.substring(slash + 1) : dir;
		}
	}

	public String getFirstImagePath() {
		return firstImagePath;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
