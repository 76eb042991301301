/*
 * Describes one line of an order: its detail id, the owning orderID, the product id, a position
 * number, the name, two image references, a unit price, an amount and a line total. Price and
 * total are Strings while amount is an int, and nothing here multiplies price by amount, so total
 * holds whatever value was set.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class OrderProduct implements Serializable {
	private int detailID;
	private int orderID;
	private int productID;
	private int no;
	private String productName;
	private String productImg;
	private String productSmallImg;
	private String price;
	/**
	 * An unset amount reads 0; no range is enforced, so a negative value is accepted as it is.
	 */
	private int amount;
	private String total;

	public int getAmount() {
		return amount;
	}

	public int getDetailID() {
		return detailID;
	}

	public int getNo() {
		return no;
	}

	public int getOrderID() {
		return orderID;
	}

	public String getPrice() {
		return price;
	}

	public int getProductID() {
		return productID;
	}

	public String getProductImg() {
		return productImg;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductSmallImg() {
		return productSmallImg;
	}

	public String getTotal() {
		return total;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setDetailID(int detailID) {
		this.detailID = detailID;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public void setOrderID(int orderID) {
		this.orderID = orderID;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductID(int productID) {
		this.productID = productID;
	}

	public void setProductImg(String productImg) {
		this.productImg = productImg;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductSmallImg(String productSmallImg) {
		this.productSmallImg = productSmallImg;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
