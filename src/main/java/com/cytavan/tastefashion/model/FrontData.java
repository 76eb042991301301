/*
 * Plain serializable bean for a front-page feed item. It does no checks or conversions, so every
 * flag and code rule must be applied by the screens that read it. Each getter returns exactly what
 * was last set, or null/0/false if nothing was set.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One item of the front page feeds (ads, categories, recipes, recommended articles). titleEnable and
 * descriptionEnable are "1" when the text is to be shown. uid holds the favourite state of a recipe:
 * 1 favourited, -1 not favourited, 0 unknown.
 */
public class FrontData implements Serializable {

	private int articleID;
	private String articleURL;
	private String title;
	/**
	 * Stored as a string, not a boolean, so callers must compare it with "1"; null or any other
	 * value should count as hidden.
	 */
	private String titleEnable;
	private String description;
	private String descriptionEnable;
	private String topicImage;
	/**
	 * The price is kept as text and never parsed here; showPrice alone decides whether it appears.
	 */
	private String price;
	private boolean showPrice;
	/**
	 * An int left unset reads as 0, which the class comment treats as the unknown favourite state.
	 */
	private int uid;

	public int getArticleID() {
		return articleID;
	}

	public void setArticleID(int articleID) {
		this.articleID = articleID;
	}

	public String getArticleURL() {
		return articleURL;
	}

	public void setArticleURL(String articleURL) {
		this.articleURL = articleURL;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleEnable() {
		return titleEnable;
	}

	public void setTitleEnable(String titleEnable) {
		this.titleEnable = titleEnable;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescriptionEnable() {
		return descriptionEnable;
	}

	public void setDescriptionEnable(String descriptionEnable) {
		this.descriptionEnable = descriptionEnable;
	}

	public String getTopicImage() {
		return topicImage;
	}

	public void setTopicImage(String topicImage) {
		this.topicImage = topicImage;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public boolean isShowPrice() {
		return showPrice;
	}

	public void setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
