/*
 * Pairs a list of MenuIndex entries with a status String and an int errorCode, all set from
 * outside without checks.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class MenuList implements Serializable {
	/**
	 * Has no access modifier, so classes in this package can read or replace the list without
	 * going through the accessors.
	 */
	List<MenuIndex> menuList;
	private String status;
	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}

	public List<MenuIndex> getMenuList() {
		return menuList;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setMenuList(List<MenuIndex> menuList) {
		this.menuList = menuList;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
