/*
 * Holds one comment as a serializable bean: its author, text, publication date, the user it
 * answers, its agree count and whether it is still shown. Each of the ten fields has its own
 * getter and setter, and none of them checks or converts the value.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One comment (on a show, an answer to a question or a comment on a chef's article).
 * beCommentedUserID is -1 when the comment replies to nobody; active is false for a removed comment.
 */
public class ShowComment implements Serializable {

	private int id;
	private int userID;
	private String userName;
	private String headImg;
	private String content;
	/**
	 * The date is kept as text exactly as set; nothing here parses or orders it.
	 */
	private String pubDate;
	private int beCommentedUserID;
	/**
	 * Pairs with beCommentedUserID; when that id is -1, this name has no user to refer to.
	 */
	private String beCommentUserName;
	/**
	 * A plain int with no lower or upper bound kept here.
	 */
	private int agreeCount;
	private boolean active;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public int getBeCommentedUserID() {
		return beCommentedUserID;
	}

	public void setBeCommentedUserID(int beCommentedUserID) {
		this.beCommentedUserID = beCommentedUserID;
	}

	public String getBeCommentUserName() {
		return beCommentUserName;
	}

	public void setBeCommentUserName(String beCommentUserName) {
		this.beCommentUserName = beCommentUserName;
	}

	public int getAgreeCount() {
		return agreeCount;
	}

	public void setAgreeCount(int agreeCount) {
		this.agreeCount = agreeCount;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
