/*
 * Carries a cart ID, three linked IDs and a status flag. Each is an int or boolean that defaults
 * to zero or false.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class RequestCart implements Serializable {
	/**
	 * The fields start with capitals, so the setters assign without this. The getters still follow
	 * JavaBeans, so getCartId gives the property cartId and isStatus gives status.
	 */
	private int CartId;
	private int LinkId;
	private int LinkProductId;
	private int LinkUserId;
	private boolean Status;
	
	public int getCartId() {
		return CartId;
	}
	public int getLinkId() {
		return LinkId;
	}
	public int getLinkProductId() {
		return LinkProductId;
	}
	public int getLinkUserId() {
		return LinkUserId;
	}
	public boolean isStatus() {
		return Status;
	}
	public void setCartId(int cartId) {
		CartId = cartId;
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
	public void setStatus(boolean status) {
		Status = status;
	}
	
	
	
}
