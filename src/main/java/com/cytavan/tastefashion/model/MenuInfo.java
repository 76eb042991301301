/*
 * Holds the full detail of one menu as a mutable bean: ids, text fields, cost time and difficulty
 * as Strings, four counters, a main image, four lists of nested items, and the author's name and
 * head image. Every accessor stores or returns its value directly, with no copy and no validation.
 * The four lists stay null until set, so a reader must check for null before iterating. The count
 * fields are kept apart from the lists, so commentCount is not derived from the size of
 * commentlist.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes the four lists and their elements, and throws
 * NotSerializableException if a list or any element in it is not serializable.
 */
public class MenuInfo implements Serializable {
	private int menuID;
	private int userID;
	private String menuName;
	private String menuDesc;
	private String feeling;
	private String costTime;
	private String diffculty;
	private int agreeCount;
	private int favCount;
	private int commentCount;
	private int shareCount;
	private String mainImage;
	/**
	 * The list reference is kept as given, so changes the caller makes to it later show through
	 * getFeatures; the same holds for material, steplist and commentlist.
	 */
	private List<Feature> features;
	private List<Material> material;
	private List<Steplist> steplist;
	private List<MenuComment> commentlist;
	private String userName;
	private String headImg;

	public int getAgreeCount() {
		return agreeCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public List<MenuComment> getCommentlist() {
		return commentlist;
	}

	public String getCostTime() {
		return costTime;
	}

	public String getDiffculty() {
		return diffculty;
	}

	public int getFavCount() {
		return favCount;
	}

	public List<Feature> getFeatures() {
		return features;
	}

	public String getFeeling() {
		return feeling;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getMainImage() {
		return mainImage;
	}

	public List<Material> getMaterial() {
		return material;
	}

	public String getMenuDesc() {
		return menuDesc;
	}

	public int getMenuID() {
		return menuID;
	}

	public String getMenuName() {
		return menuName;
	}

	public int getShareCount() {
		return shareCount;
	}

	public List<Steplist> getSteplist() {
		return steplist;
	}

	public int getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setAgreeCount(int agreeCount) {
		this.agreeCount = agreeCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCommentlist(List<MenuComment> commentlist) {
		this.commentlist = commentlist;
	}

	public void setCostTime(String costTime) {
		this.costTime = costTime;
	}

	public void setDiffculty(String diffculty) {
		this.diffculty = diffculty;
	}

	public void setFavCount(int favCount) {
		this.favCount = favCount;
	}

	public void setFeatures(List<Feature> features) {
		this.features = features;
	}

	public void setFeeling(String feeling) {
		this.feeling = feeling;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setMainImage(String mainImage) {
		this.mainImage = mainImage;
	}

	public void setMaterial(List<Material> material) {
		this.material = material;
	}

	public void setMenuDesc(String menuDesc) {
		this.menuDesc = menuDesc;
	}

	public void setMenuID(int menuID) {
		this.menuID = menuID;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public void setSteplist(List<Steplist> steplist) {
		this.steplist = steplist;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
