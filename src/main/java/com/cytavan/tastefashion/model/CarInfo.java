package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

/**
 * A user's cart as the cart services answer it: errorCode 1 on success (-1 failure with status as
 * the reason, -2/-3 session expired or not logged in) and the products in the cart.
 */
public class CarInfo implements Serializable {

	/**
	 * An int starts at 0, which is none of the listed codes, so an unset answer never reads as
	 * success.
	 */
	private int errorCode;
	private String status;
	private List<Product> list;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<Product> getList() {
		return list;
	}

	public void setList(List<Product> list) {
		this.list = list;
	}
}
