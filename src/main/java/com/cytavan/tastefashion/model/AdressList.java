package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

/**
 * The addresses of one user, as getAddressInfo answers them and as setAddressInfo takes them.
 */
public class AdressList implements Serializable {

	private int userID;
	private String userName;
	/**
	 * null until set, not an empty list, so callers check it before iterating.
	 */
	private List<Adress> data;

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public List<Adress> getData() {
		return data;
	}

	public void setData(List<Adress> data) {
		this.data = data;
	}
}
