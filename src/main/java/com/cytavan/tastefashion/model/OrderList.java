/*
 * Wraps a list of Order objects with a status String and an int errorCode; nothing here links the
 * code or status to what the list holds, and the list stays null until set.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class OrderList implements Serializable {
	private String status;
	private int errorCode;
	private List<Order> orderList;

	public int getErrorCode() {
		return errorCode;
	}

	public List<Order> getOrderList() {
		return orderList;
	}

	public String getStatus() {
		return status;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setOrderList(List<Order> orderList) {
		this.orderList = orderList;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
