/*
 * Holds one menu entry as a mutable bean: the menu's text, a creation date kept as a String, four
 * counters, image references and details of the posting user. Each field is read and written
 * through a plain getter and setter with no checks. Unset int fields read as 0, booleans as false
 * and Strings as null. MenuList carries a list of these entries.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * Implements Serializable, so Java serialization writes every field here; all field types are
 * primitives or String, which serialize as they are.
 */
public class MenuIndex implements Serializable {
	private String menuName;
	private String menuDesc;
	private String createDate;
	/**
	 * The four counts are plain ints set from outside; nothing here keeps them non-negative or
	 * increments them.
	 */
	private int commentCount;
	private int shareCount;
	private int favoriteCount;
	private int agreeCount;
	/**
	 * Starts with a capital letter, unlike the other fields, and its accessors still use the usual
	 * get and set prefixes.
	 */
	private String UserReview;
	private String faceImage;
	private int id;
	private String userType;
	private String headImage;
	private String usernickName;
	private boolean authorized;
	private boolean active;
	private int userID;

	public int getAgreeCount() {
		return agreeCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getFaceImage() {
		return faceImage;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public String getHeadImage() {
		return headImage;
	}

	public int getId() {
		return id;
	}

	public String getMenuDesc() {
		return menuDesc;
	}

	public String getMenuName() {
		return menuName;
	}

	public int getShareCount() {
		return shareCount;
	}

	public int getUserID() {
		return userID;
	}

	public String getUserReview() {
		return UserReview;
	}

	public String getUserType() {
		return userType;
	}

	public String getUsernickName() {
		return usernickName;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isAuthorized() {
		return authorized;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setAgreeCount(int agreeCount) {
		this.agreeCount = agreeCount;
	}

	public void setAuthorized(boolean authorized) {
		this.authorized = authorized;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setFaceImage(String faceImage) {
		this.faceImage = faceImage;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMenuDesc(String menuDesc) {
		this.menuDesc = menuDesc;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the assignment
	 * reaches the field without this.
	 */
	public void setUserReview(String userReview) {
		UserReview = userReview;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setUsernickName(String usernickName) {
		this.usernickName = usernickName;
	}
}
