package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One shipping address of a user. The full text shown is province + city + address; defaultAddress
 * marks the one order screens fill in by themselves. addressID is -1 for an address not yet saved.
 */
public class Adress implements Serializable {

	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
	 * renaming a field changes it, and older serialized copies no longer read back.
	 */
	private int addressID;
	private int userID;
	private String receiver;
	private String mobilePhone;
	private String province;
	private String city;
	/**
	 * Only the street part. Province and city are kept apart and joined with it for display.
	 */
	private String address;
	private String addressType;
	private boolean defaultAddress;

	public int getAddressID() {
		return addressID;
	}

	public void setAddressID(int addressID) {
		this.addressID = addressID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public boolean isDefaultAddress() {
		return defaultAddress;
	}

	public void setDefaultAddress(boolean defaultAddress) {
		this.defaultAddress = defaultAddress;
	}
}
