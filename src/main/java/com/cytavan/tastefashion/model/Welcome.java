/*
 * Serializable bean with two strings, a welcome page URL and a jump value, each with a plain
 * getter and setter; both are null until set.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class Welcome implements Serializable {
	private String welcomePageJump;
	private String welcomePageUrl;
	public String getWelcomePageJump() {
		return welcomePageJump;
	}
	public String getWelcomePageUrl() {
		return welcomePageUrl;
	}
	public void setWelcomePageJump(String welcomePageJump) {
		this.welcomePageJump = welcomePageJump;
	}
	public void setWelcomePageUrl(String welcomePageUrl) {
		this.welcomePageUrl = welcomePageUrl;
	}

	
}
