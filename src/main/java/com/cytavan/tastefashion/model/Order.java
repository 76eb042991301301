/*
 * Holds one placed order as a mutable bean: ids, an int status code, the pay type and order code,
 * the generation, send and pay dates as Strings, the receiver's contact and address fields,
 * express details, a total and a list of OrderProduct lines. Each accessor stores or returns its
 * field directly with no validation, so dates and the total are never parsed. OrderList carries a
 * list of these orders, and each OrderProduct holds its own orderID.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an order also writes orderList and each OrderProduct in it.
 */
public class Order implements Serializable {
	private int orderID;
	private int userID;
	/**
	 * Spelled adressID, and accessed through getAdressID and setAdressID.
	 */
	private int adressID;
	/**
	 * A bare int: this class defines no named status values, and an order whose status was never
	 * set reads 0.
	 */
	private int status;
	private String payType;
	private String orderCode;
	private String genOrderDate;
	private String receiver;
	private String mobilePhone;
	private String telephone;
	private String postCode;
	private String province;
	private String city;
	private String area;
	private String address;
	private String addressType;
	private String expressCompany;
	private String expressID;
	private String sendDate;
	/**
	 * Kept as a String, so it is not summed from the line totals in orderList and no arithmetic is
	 * done on it here; PayInfo holds its total as an int instead.
	 */
	private String total;
	private String payDate;
	/**
	 * Null until setOrderList is called; the same list reference is returned as given, not copied.
	 */
	private List<OrderProduct> orderList;

	public String getAddress() {
		return address;
	}

	public String getAddressType() {
		return addressType;
	}

	public int getAdressID() {
		return adressID;
	}

	public String getArea() {
		return area;
	}

	public String getCity() {
		return city;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public String getExpressID() {
		return expressID;
	}

	public String getGenOrderDate() {
		return genOrderDate;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public int getOrderID() {
		return orderID;
	}

	public List<OrderProduct> getOrderList() {
		return orderList;
	}

	public String getPayDate() {
		return payDate;
	}

	public String getPayType() {
		return payType;
	}

	public String getPostCode() {
		return postCode;
	}

	public String getProvince() {
		return province;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getSendDate() {
		return sendDate;
	}

	public int getStatus() {
		return status;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getTotal() {
		return total;
	}

	public int getUserID() {
		return userID;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public void setAdressID(int adressID) {
		this.adressID = adressID;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public void setExpressID(String expressID) {
		this.expressID = expressID;
	}

	public void setGenOrderDate(String genOrderDate) {
		this.genOrderDate = genOrderDate;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderID(int orderID) {
		this.orderID = orderID;
	}

	public void setOrderList(List<OrderProduct> orderList) {
		this.orderList = orderList;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}
}
