/*
 * Holds an order number string with a user ID and three linked IDs. OrderNum is the only field
 * that can be null, because the others are ints.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class ReturnInfo  implements Serializable {
	/**
	 * Each capitalised field is set without this. because its setter parameter is lower-case. A
	 * parameter renamed to match the field, such as LinkId = LinkId, would assign the parameter to
	 * itself and leave the field unchanged.
	 */
	private int LinkId;
	private int LinkProductId;
	private int LinkUserId;
	private String OrderNum;
	private int UserId;
	
	
	public int getLinkId() {
		return LinkId;
	}
	public int getLinkProductId() {
		return LinkProductId;
	}
	public int getLinkUserId() {
		return LinkUserId;
	}
	public String getOrderNum() {
		return OrderNum;
	}
	public int getUserId() {
		return UserId;
	}
	public void setLinkId(int linkId) {
		LinkId = linkId;
	}
	public void setLinkProductId(int linkProductId) {
		LinkProductId = linkProductId;
	}
	public void setLinkUserId(int linkUserId) {
		LinkUserId = linkUserId;
	}
	public void setOrderNum(String orderNum) {
		OrderNum = orderNum;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	

}
