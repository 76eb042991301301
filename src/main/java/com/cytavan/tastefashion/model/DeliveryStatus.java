package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

/**
 * Tracking answer for one order (getLogistics): the carrier, the tracking number and the
 * records, newest first. errorCode 1 on success, otherwise status holds the reason.
 */
public class DeliveryStatus implements Serializable {

	/**
	 * Starts at 0, so only an answer that sets 1 counts as success.
	 */
	private int errorCode;
	private String status;
	private String expressCompany;
	private String trackingNumber;
	/**
	 * Newest record first, so index 0 is the latest state. null until set.
	 */
	private List<ExpressDelivery> data;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public List<ExpressDelivery> getData() {
		return data;
	}

	public void setData(List<ExpressDelivery> data) {
		this.data = data;
	}
}
