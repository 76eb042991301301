package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * Plain answer of an action call: errorCode 1 on success, -1 failure (status holds the reason), -2
 * session expired, -3 not logged in.
 */
public class Status implements Serializable {

	/**
	 * A field missing from the answer leaves 0, which matches none of 1, -1, -2 or -3.
	 */
	private int errorCode;
	private String status;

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
}
