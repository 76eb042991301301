/*
 * Gathers what a payment carries: the user id, the receiver's contact and address fields with an
 * address id, an int total and a list of Trade items. All accessors pass values straight through
 * with no checks or copies, and total is not derived from pdlist.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class PayInfo implements Serializable {
	private int userID;
	private String receiver;
	/**
	 * Spelled adressID, as in Order; the address text fields here are set separately and are not
	 * looked up from this id.
	 */
	private int adressID;
	private String mobilePhone;
	private String telephone;
	private String postCode;
	private String address;
	private String province;
	private String city;
	private String area;
	/**
	 * Stored as an int, whereas Order holds its total as a String, so moving a value between the
	 * two needs a conversion outside these classes.
	 */
	private int total;
	private List<Trade> pdlist;

	public String getAddress() {
		return address;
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

	public String getMobilePhone() {
		return mobilePhone;
	}

	public List<Trade> getPdlist() {
		return pdlist;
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

	public String getTelephone() {
		return telephone;
	}

	public int getTotal() {
		return total;
	}

	public int getUserID() {
		return userID;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setPdlist(List<Trade> pdlist) {
		this.pdlist = pdlist;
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

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

}
