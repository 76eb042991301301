/*
 * Stores two image URL strings and an int seq. Because getSImageUrl starts with two capitals,
 * JavaBeans introspection names that property SImageUrl rather than sImageUrl.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class ShowImage implements Serializable {

	private String imgURL;
	private String sImageUrl;
	private int seq;
	public String getImgURL() {
		return imgURL;
	}
	public String getSImageUrl() {
		return sImageUrl;
	}
	public int getSeq() {
		return seq;
	}
	public void setImgURL(String imgURL) {
		this.imgURL = imgURL;
	}
	public void setSImageUrl(String sImageUrl) {
		this.sImageUrl = sImageUrl;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	
	
	
	
	
}
