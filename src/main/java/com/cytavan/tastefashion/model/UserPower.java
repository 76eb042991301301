package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One permission as the WoShare login result lists it for the user (UserLoginResult.power): the
 * site it applies to and the permission code.
 */
public class UserPower implements Serializable {

	/**
	 * A permission here applies only to the site it names, unlike Power, which has no site.
	 */
	private String sitecode;
	private String powercode;

	public String getSitecode() {
		return sitecode;
	}

	public void setSitecode(String sitecode) {
		this.sitecode = sitecode;
	}

	public String getPowercode() {
		return powercode;
	}

	public void setPowercode(String powercode) {
		this.powercode = powercode;
	}
}
