package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * The chat (Huanxin/Easemob) account the server keeps for a user.
 */
public class Huanxin implements Serializable {

	/**
	 * Both are null until the server's answer sets them.
	 */
	private String hxUserName;
	private String hxPass;

	public String getHxUserName() {
		return hxUserName;
	}

	public void setHxUserName(String hxUserName) {
		this.hxUserName = hxUserName;
	}

	public String getHxPass() {
		return hxPass;
	}

	public void setHxPass(String hxPass) {
		this.hxPass = hxPass;
	}
}
