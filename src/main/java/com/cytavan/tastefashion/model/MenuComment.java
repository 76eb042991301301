/*
 * Plain serializable bean for a recipe comment, filled through its setters and read by getters
 * with no validation or derived values. A comment counts as a reply only by its preUserID, so the
 * id and name pair should be set together.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One comment on a recipe. preUserID/preUserName name the user it replies to (0 when it is not a
 * reply). The id's getter keeps the server's spelling, commmentID.
 */
public class MenuComment implements Serializable {

	private int commmentID;
	private int userID;
	private String userName;
	private String headImg;
	private String comment;
	/**
	 * The time is kept as text; no parsing happens here, so any sorting or formatting is left to
	 * callers.
	 */
	private String commentTime;
	/**
	 * An unset int reads as 0, so a comment built without calling setPreUserID counts as not a
	 * reply.
	 */
	private int preUserID;
	private String preUserName;

	public int getCommmentID() {
		return commmentID;
	}

	public void setCommmentID(int commmentID) {
		this.commmentID = commmentID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public int getPreUserID() {
		return preUserID;
	}

	public void setPreUserID(int preUserID) {
		this.preUserID = preUserID;
	}

	public String getPreUserName() {
		return preUserName;
	}

	public void setPreUserName(String preUserName) {
		this.preUserName = preUserName;
	}
}
