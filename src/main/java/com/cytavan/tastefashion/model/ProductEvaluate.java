/*
 * Holds one product comment: the commenting user's id and name, a date String, a comment id cid, a
 * head image, the comment text and a parentID. All accessors read or write a field without checks.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class ProductEvaluate implements Serializable {
	/**
	 * Spelled uerID, and accessed through getUerID and setUerID.
	 */
	private int uerID;
	private String userName;
	private String commentDate;
	private int cid;
	private String headImage;
	private String commentContent;
	/**
	 * An unset parentID reads 0; nothing here resolves it to another ProductEvaluate.
	 */
	private int parentID;

	public int getCid() {
		return cid;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public String getCommentDate() {
		return commentDate;
	}

	public String getHeadImage() {
		return headImage;
	}

	public int getParentID() {
		return parentID;
	}

	public int getUerID() {
		return uerID;
	}

	public String getUserName() {
		return userName;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public void setCommentDate(String commentDate) {
		this.commentDate = commentDate;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
	}

	public void setUerID(int uerID) {
		this.uerID = uerID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
