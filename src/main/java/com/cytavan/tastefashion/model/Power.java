package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One permission a WoShare login result grants (UserLoginResult.powers): its code and its name.
 */
public class Power implements Serializable {

	/**
	 * Both fields are plain text from the login result; neither is checked or parsed here.
	 */
	private String powercode;
	private String powername;

	public String getPowercode() {
		return powercode;
	}

	public void setPowercode(String powercode) {
		this.powercode = powercode;
	}

	public String getPowername() {
		return powername;
	}

	public void setPowername(String powername) {
		this.powername = powername;
	}
}
