/*
 * Holds one article with its ID, title, content, creation date, two int codes and a list of
 * ShowComment. Each value is stored and returned as given, with no validation.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class StarChefActivityInfo implements Serializable {

	private int articleID;
	private String articleTitle;
	/**
	 * commentList is null until setCommentList is called.
	 */
	private List<ShowComment> commentList;
	private String content;
	private String  createDate;
	/**
	 * dataType and typeID are bare ints whose allowed values are not fixed here. Any int is
	 * accepted, including the default 0.
	 */
	private int dataType;
	private int typeID;
	public int getArticleID() {
		return articleID;
	}
	public String getArticleTitle() {
		return articleTitle;
	}
	public List<ShowComment> getCommentList() {
		return commentList;
	}
	public String getContent() {
		return content;
	}
	public String getCreateDate() {
		return createDate;
	}
	public int getDataType() {
		return dataType;
	}
	public int getTypeID() {
		return typeID;
	}
	public void setArticleID(int articleID) {
		this.articleID = articleID;
	}
	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}
	public void setCommentList(List<ShowComment> commentList) {
		this.commentList = commentList;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}
	
	
	
}
