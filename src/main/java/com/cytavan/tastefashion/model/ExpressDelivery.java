package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One tracking record of a parcel: when it happened and what happened.
 */
public class ExpressDelivery implements Serializable {

	/**
	 * Kept as the text the server sent; nothing here parses it.
	 */
	private String time;
	private String context;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
