/*
 * Pairs a product id with a linkInfo String and an int errorCode, each set and read without
 * checks; an unset errorCode reads 0 and an unset linkInfo reads null.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class ProductLink implements Serializable {
	private int productID;
	private String linkInfo;
	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}

	public String getLinkInfo() {
		return linkInfo;
	}

	public int getProductID() {
		return productID;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setLinkInfo(String linkInfo) {
		this.linkInfo = linkInfo;
	}

	public void setProductID(int productID) {
		this.productID = productID;
	}
}
