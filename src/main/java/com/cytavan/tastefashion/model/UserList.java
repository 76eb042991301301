package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of users (fans or followed users).
 */
public class UserList implements Serializable {

	/**
	 * Holds one page only, so its size is not the total count.
	 */
	private List<User> userList;

	public List<User> getUserList() {
		return userList;
	}

	public void setUserList(List<User> userList) {
		this.userList = userList;
	}
}
