/*
 * Profile of one chef entry, made of counters, display strings, flags and ordering values, all
 * exposed through JavaBeans getters and setters. The counters are plain ints set from outside.
 * None is derived from another field or bounded, so a negative count is accepted as given.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class StarChefInfo implements Serializable {

	private int agreeCount;// 被点赞数
	private int commentCount;// 被评论数
	/**
	 * createDate is kept as an unparsed string, and no format is checked here.
	 */
	private String createDate;
	private int favCount;// 被收藏数
	private String headImgUrl;
	/**
	 * hasAuthentication and hasFavorite use is-prefixed getters, so their bean properties keep the
	 * has prefix: hasAuthentication and hasFavorite.
	 */
	private boolean hasAuthentication;// 有该名厨认证
	private boolean hasFavorite;// 是否有被我收藏
	private int menuCount;// 菜单数量
	private String nickName;
	private String pdescription;
	private String restaurant;
	/**
	 * seqNo is an int with no range check. The default 0 cannot be told apart from an explicitly
	 * set 0.
	 */
	private int seqNo;
	/**
	 * The getter here is getSfaceImg, so JavaBeans names this property sfaceImg. User's
	 * getSFaceImg instead yields SFaceImg.
	 */
	private String sfaceImg;
				
	private int recommendType;// 推荐类型
	private int shareCount;// 被分享数
	private String specialSkill;
	private String title;
	private int userID;
	private String userName;
	/**
	 * active has its own isActive getter and setActive setter. isActive returns false until
	 * setActive(true) is called.
	 */
	private boolean active;
	public int getAgreeCount() {
		return agreeCount;
	}
	public int getCommentCount() {
		return commentCount;
	}
	public String getCreateDate() {
		return createDate;
	}
	public int getFavCount() {
		return favCount;
	}
	
	
	public String getHeadImgUrl() {
		return headImgUrl;
	}
	public int getMenuCount() {
		return menuCount;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPdescription() {
		return pdescription;
	}
	
	
	public int getRecommendType() {
		return recommendType;
	}
	public String getRestaurant() {
		return restaurant;
	}
	public int getSeqNo() {
		return seqNo;
	}
	public String getSfaceImg() {
		return sfaceImg;
	}
	public int getShareCount() {
		return shareCount;
	}
	public String getSpecialSkill() {
		return specialSkill;
	}
	public String getTitle() {
		return title;
	}
	
	public int getUserID() {
		return userID;
	}
	public String getUserName() {
		return userName;
	}
	public boolean isActive() {
		return active;
	}
	
	public boolean isHasAuthentication() {
		return hasAuthentication;
	}
	public boolean isHasFavorite() {
		return hasFavorite;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public void setAgreeCount(int agreeCount) {
		this.agreeCount = agreeCount;
	}
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setFavCount(int favCount) {
		this.favCount = favCount;
	}
	public void setHasAuthentication(boolean hasAuthentication) {
		this.hasAuthentication = hasAuthentication;
	}
	public void setHasFavorite(boolean hasFavorite) {
		this.hasFavorite = hasFavorite;
	}
	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}
	public void setMenuCount(int menuCount) {
		this.menuCount = menuCount;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPdescription(String pdescription) {
		this.pdescription = pdescription;
	}
	
	public void setRecommendType(int recommendType) {
		this.recommendType = recommendType;
	}
	public void setRestaurant(String restaurant) {
		this.restaurant = restaurant;
	}
	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}
	public void setSfaceImg(String sfaceImg) {
		this.sfaceImg = sfaceImg;
	}
	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}
	public void setSpecialSkill(String specialSkill) {
		this.specialSkill = specialSkill;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setUserID(int userID) {
		this.userID = userID;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	

	
}
