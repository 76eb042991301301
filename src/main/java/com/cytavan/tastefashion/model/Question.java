/*
 * Holds one question with its counts and flags, plus an optional review attached to it. The review
 * fields form a second set of user ID, name and picture URL, with their own content and date. All
 * fields are plain getters and setters, and they stay zero, false or null until set.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class Question implements Serializable {
	private int agreeCount; 
	private	int commentCount;


	/**
	 * The three flags use is-prefixed getters, so JavaBeans introspection exposes them as
	 * areClosed, areHot and hasReview.
	 */
	private  boolean areClosed; 
	private  boolean areHot; 
	/**
	 * Nothing here keeps hasReview in step with the review fields. Setting it to false leaves
	 * reviewContent and the other review fields as they were, so a reader that relies on the flag
	 * must check it before using those fields.
	 */
	private  boolean hasReview;
	private  String headUrl;


	/**
	 * Dates are kept as unparsed strings and no format is checked here. Any ordering by them is by
	 * text unless the caller parses them.
	 */
	private  String pubDate; 
	private  String question; 


	private  int  questionID;
	private  String reviewContent;
	private  String reviewPubDate;
	private  int reviewUserID; 
	private  String reviewUserheadURL;
	private  String reviewUsername;
	private  int userID;
	private  String userName;
	
	
	
	
	public int getAgreeCount() {
		return agreeCount;
	}




	public int getCommentCount() {
		return commentCount;
	}




	public String getHeadUrl() {
		return headUrl;
	}




	public String getPubDate() {
		return pubDate;
	}




	public String getQuestion() {
		return question;
	}




	public int getQuestionID() {
		return questionID;
	}




	public String getReviewContent() {
		return reviewContent;
	}




	public String getReviewPubDate() {
		return reviewPubDate;
	}




	public int getReviewUserID() {
		return reviewUserID;
	}




	public String getReviewUserheadURL() {
		return reviewUserheadURL;
	}




	public String getReviewUsername() {
		return reviewUsername;
	}




	public int getUserID() {
		return userID;
	}




	public String getUserName() {
		return userName;
	}




	public boolean isAreClosed() {
		return areClosed;
	}




	public boolean isAreHot() {
		return areHot;
	}




	public boolean isHasReview() {
		return hasReview;
	}




	public void setAgreeCount(int agreeCount) {
		this.agreeCount = agreeCount;
	}




	public void setAreClosed(boolean areClosed) {
		this.areClosed = areClosed;
	}




	public void setAreHot(boolean areHot) {
		this.areHot = areHot;
	}




	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}




	public void setHasReview(boolean hasReview) {
		this.hasReview = hasReview;
	}




	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}




	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}




	public void setQuestion(String question) {
		this.question = question;
	}




	public void setQuestionID(int questionID) {
		this.questionID = questionID;
	}




	public void setReviewContent(String reviewContent) {
		this.reviewContent = reviewContent;
	}




	public void setReviewPubDate(String reviewPubDate) {
		this.reviewPubDate = reviewPubDate;
	}




	public void setReviewUserID(int reviewUserID) {
		this.reviewUserID = reviewUserID;
	}




	public void setReviewUserheadURL(String reviewUserheadURL) {
		this.reviewUserheadURL = reviewUserheadURL;
	}




	public void setReviewUsername(String reviewUsername) {
		this.reviewUsername = reviewUsername;
	}




	public void setUserID(int userID) {
		this.userID = userID;
	}




	public void setUserName(String userName) {
		this.userName = userName;
	}




	
	
	
}
