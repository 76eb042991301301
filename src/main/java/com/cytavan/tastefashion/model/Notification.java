/*
 * Holds one notification as a mutable bean: its own id, the owning user id, image and jump URLs, a
 * creation date String, read and show-image flags, a data id and type, the content text, a message
 * type, and the sending user's name, id and location. Each accessor reads or writes one field with
 * no checks. The numeric type codes are stored as plain ints, and this class defines no meanings
 * for them. NotificationList groups these entries by owner.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class Notification implements Serializable {
	/**
	 * Named iD, and accessed through getID and setID.
	 */
	private int iD;
	private int ownerUserID;
	private String headImgUrl;
	private String imgUrl;
	private String jumpUrl;
	private String createDate;
	/**
	 * False until setHasRead is called; nothing here updates the unreadCount in NotificationList
	 * when this flag changes.
	 */
	private boolean hasRead;
	private boolean showImg;
	private int dataID;
	private int dataType;
	private String notifyContent;
	private int msgType;
	private String userName;
	private int userID;
	private String location;

	public String getCreateDate() {
		return createDate;
	}

	public int getDataID() {
		return dataID;
	}

	public int getDataType() {
		return dataType;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public int getID() {
		return iD;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public String getLocation() {
		return location;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getNotifyContent() {
		return notifyContent;
	}

	public int getOwnerUserID() {
		return ownerUserID;
	}

	public int getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isHasRead() {
		return hasRead;
	}

	public boolean isShowImg() {
		return showImg;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setDataID(int dataID) {
		this.dataID = dataID;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public void setID(int iD) {
		this.iD = iD;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public void setNotifyContent(String notifyContent) {
		this.notifyContent = notifyContent;
	}

	public void setOwnerUserID(int ownerUserID) {
		this.ownerUserID = ownerUserID;
	}

	public void setShowImg(boolean showImg) {
		this.showImg = showImg;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
