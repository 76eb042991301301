/*
 * Describes one show entry: author fields, text, a creation date, counts, the caller's agree flag,
 * and nested lists of ShowImage and ShowComment. The getters return the stored lists themselves,
 * so changes made through them change this object.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class Showinfo implements Serializable {
	
	

	 /**
	  * agreeCount and commentCount are stored as given and are not derived from commentList. A
	  * commentCount of 5 can sit beside a list holding two entries.
	  */
	 private int agreeCount;
	 private String comment;
	private int commentCount;
	 private List<ShowComment>  commentList;
	 private String createDate;
	 /**
	  * hasAgree uses an is-prefixed getter, so JavaBeans exposes the property as hasAgree.
	  */
	 private boolean hasAgree;
	 private String headImage;
	  /**
	   * Both lists stay null until set, so code that iterates them must handle null.
	   */
	  private	List<ShowImage> imgList;
	 private	String nickName;
	  private	int  showID;
	  private	int  userID;

	public int getAgreeCount() {
		return agreeCount;
	}

	public String getComment() {
		return comment;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public List<ShowComment> getCommentList() {
		return commentList;
	}

	public String getCreateDate() {
		return createDate;
	}

	

	public String getHeadImage() {
		return headImage;
	}

	public List<ShowImage> getImgList() {
		return imgList;
	}

	public String getNickName() {
		return nickName;
	}

	public int getShowID() {
		return showID;
	}

	public int getUserID() {
		return userID;
	}

	public boolean isHasAgree() {
		return hasAgree;
	}

	public void setAgreeCount(int agreeCount) {
		this.agreeCount = agreeCount;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCommentList(List<ShowComment> commentList) {
		this.commentList = commentList;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	


	public void setHasAgree(boolean hasAgree) {
		this.hasAgree = hasAgree;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setImgList(List<ShowImage> imgList) {
		this.imgList = imgList;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setShowID(int showID) {
		this.showID = showID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}
	 
	 


}
