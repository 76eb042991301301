package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * Answer of a login or account binding: errorCode 1 on success, otherwise status holds the reason.
 * On success userID is the app's user and token the session token later calls send.
 */
public class LoginStatus implements Serializable {

	private int errorCode;
	private String status;
	/**
	 * Only meaningful when errorCode is 1. Otherwise userID reads 0 and token null unless the
	 * answer set them.
	 */
	private int userID;
	private String token;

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

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
