/*
 * Records one evaluation of an order line: the detail and order ids it belongs to, an int level,
 * the text content and whether a comment has been made.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class OrderEvaluate implements Serializable {
	private int detailID;
	private int orderID;
	private int level;
	private String content;
	/**
	 * False by default; nothing here sets it when content is assigned.
	 */
	private boolean hasCommented;

	public String getContent() {
		return content;
	}

	public int getDetailID() {
		return detailID;
	}

	public int getLevel() {
		return level;
	}

	public int getOrderID() {
		return orderID;
	}

	public boolean isHasCommented() {
		return hasCommented;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDetailID(int detailID) {
		this.detailID = detailID;
	}

	public void setHasCommented(boolean hasCommented) {
		this.hasCommented = hasCommented;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setOrderID(int orderID) {
		this.orderID = orderID;
	}
}
