/*
 * Holds one user's profile: identity strings, contact details, counts, flags and third-party login
 * fields, each behind a JavaBeans getter and setter. Unlike most sibling models, it does not
 * implement Serializable. Java serialization of an object graph that contains a User therefore
 * fails with NotSerializableException.
 */
package com.cytavan.tastefashion.model;

public class User {

	/**
	 * The three boolean flags use is-prefixed getters, giving the bean properties beMyFavorite,
	 * chefOrSkillfulGuy and hasAuthentication, all false by default.
	 */
	private boolean beMyFavorite;
	/**
	 * beThirdLogin is an int while beMyFavorite is a boolean, so it uses getBeThirdLogin rather
	 * than an is getter. Its allowed values are not fixed here.
	 */
	private int beThirdLogin;
	private boolean chefOrSkillfulGuy;
	private String  description;
	/**
	 * getEMail and getSFaceImg begin with two capitals, so JavaBeans introspection names these
	 * properties EMail and SFaceImg rather than eMail and sFaceImg.
	 */
	private String  eMail;
	/**
	 * fansCount and favCount are plain ints with no bounds, and they hold whatever was last set.
	 */
	private int  fansCount;
	private int favCount;
	private boolean hasAuthentication;
	private String headImg;
	private String mobilePhone;
	private String nickName;
	private String restaurant;
	private String sFaceImg;
	private String sex;
	private String specialSkill;
	/**
	 * thirdType is an unchecked int. 0 is both its default and a value a caller can set.
	 */
	private int thirdType;
	private int userID;
	/**
	 * userName, nickName, userNickName and userTrueName are four separate strings. Setting one
	 * never fills or clears another.
	 */
	private String userName;
	private String userNickName;
	private String userTrueName;

	public int getBeThirdLogin() {
		return beThirdLogin;
	}

	public String getDescription() {
		return description;
	}

	public String getEMail() {
		return eMail;
	}

	public int getFansCount() {
		return fansCount;
	}

	public int getFavCount() {
		return favCount;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getNickName() {
		return nickName;
	}

	public String getRestaurant() {
		return restaurant;
	}

	public String getSFaceImg() {
		return sFaceImg;
	}

	public String getSex() {
		return sex;
	}

	public String getSpecialSkill() {
		return specialSkill;
	}

	public int getThirdType() {
		return thirdType;
	}

	public int getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public String getUserTrueName() {
		return userTrueName;
	}

	public boolean isBeMyFavorite() {
		return beMyFavorite;
	}

	public boolean isChefOrSkillfulGuy() {
		return chefOrSkillfulGuy;
	}

	public boolean isHasAuthentication() {
		return hasAuthentication;
	}

	public void setBeMyFavorite(boolean beMyFavorite) {
		this.beMyFavorite = beMyFavorite;
	}

	public void setBeThirdLogin(int beThirdLogin) {
		this.beThirdLogin = beThirdLogin;
	}

	public void setChefOrSkillfulGuy(boolean chefOrSkillfulGuy) {
		this.chefOrSkillfulGuy = chefOrSkillfulGuy;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public void setFavCount(int favCount) {
		this.favCount = favCount;
	}

	public void setHasAuthentication(boolean hasAuthentication) {
		this.hasAuthentication = hasAuthentication;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setRestaurant(String restaurant) {
		this.restaurant = restaurant;
	}

	public void setSFaceImg(String sFaceImg) {
		this.sFaceImg = sFaceImg;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSpecialSkill(String specialSkill) {
		this.specialSkill = specialSkill;
	}

	public void setThirdType(int thirdType) {
		this.thirdType = thirdType;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public void setUserTrueName(String userTrueName) {
		this.userTrueName = userTrueName;
	}
	
	
	
}
