/*
 * Groups Notification entries under one owner id with an unread count. The count is set directly
 * and is not computed from the entries' hasRead flags, so the two match only if whatever fills
 * this object sets both.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class NotificationList implements Serializable {
	private int unreadCount;
	private int ownerUserID;
	private List<Notification> notificationList;

	public List<Notification> getNotificationList() {
		return notificationList;
	}

	public int getOwnerUserID() {
		return ownerUserID;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setNotificationList(List<Notification> notificationList) {
		this.notificationList = notificationList;
	}

	public void setOwnerUserID(int ownerUserID) {
		this.ownerUserID = ownerUserID;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}
}
