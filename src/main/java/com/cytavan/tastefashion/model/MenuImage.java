package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * Answer of an image upload: the full-size and thumbnail URLs the server stored the image under.
 * errorCode 1 on success.
 */
public class MenuImage implements Serializable {

	/**
	 * Starts at 0, so only an answer that sets 1 counts as a successful upload.
	 */
	private int errorCode;
	private String fineImgUrl;
	/**
	 * Spelled thumail in the field and its accessors alike.
	 */
	private String thumailImgUrl;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getFineImgUrl() {
		return fineImgUrl;
	}

	public void setFineImgUrl(String fineImgUrl) {
		this.fineImgUrl = fineImgUrl;
	}

	public String getThumailImgUrl() {
		return thumailImgUrl;
	}

	public void setThumailImgUrl(String thumailImgUrl) {
		this.thumailImgUrl = thumailImgUrl;
	}
}
