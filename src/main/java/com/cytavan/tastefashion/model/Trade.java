package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One product line sent with an order: the product and how many.
 */
public class Trade implements Serializable {

	private int productID;
	/**
	 * How many of this one product; each product line is its own Trade.
	 */
	private int qty;

	public int getProductID() {
		return productID;
	}

	public void setProductID(int productID) {
		this.productID = productID;
	}

	public int getQty() {
		return qty;
	}

	public void setQty(int qty) {
		this.qty = qty;
	}
}
