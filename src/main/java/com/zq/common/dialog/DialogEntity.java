package com.zq.common.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DialogEntityCreator;

/**
 * One row of the framework's list dialog (layout common_dialog_item: item_img, item_tv_name,
 * item_tv_info): an id, an icon resource, a name and a line of info. Parcelable, so a list of
 * rows can travel in an Intent or a saved state; DialogEntityCreator rebuilds it.
 */
public class DialogEntity implements Parcelable {

	/**
	 * Unparcelling finds the creator through this static field named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new DialogEntityCreator();

	private int id;
	private int imgResId;
	private String name;
	private String info;

	public DialogEntity() {
	}

	public DialogEntity(int id, int imgResId, String name, String info) {
		this.id = id;
		this.imgResId = imgResId;
		this.name = name;
		this.info = info;
	}

	/**
	 * Reads a row written by writeToParcel. The loader is the one to read nested parcelables
	 * with; rows hold none, so null is fine.
	 */
	public DialogEntity(Parcel in, ClassLoader loader) {
		// Reads in the order writeToParcel writes: id, imgResId, name, info.
		id = in.readInt();
		imgResId = in.readInt();
		name = in.readString();
		info = in.readString();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getImgResId() {
		return imgResId;
	}

	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@Override
	public int describeContents() {
		// 0: a row carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Keep this order in step with the Parcel constructor; changing one side alone misreads
		// every later field.
		dest.writeInt(id);
		dest.writeInt(imgResId);
		dest.writeString(name);
		dest.writeString(info);
	}
}
