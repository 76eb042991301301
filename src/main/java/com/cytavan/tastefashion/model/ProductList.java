/*
 * Carries a list of Product together with a query type, an error code, a user ID and a status
 * string. Nothing links the status to the error code, so a caller that wants both must set both.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class ProductList  implements Serializable {
	private int QType;  
	private int errorCode; 
	private int userID;
	private String  status; 
	private List<Product> list;
	
	public int getErrorCode() {
		return errorCode;
	}
	public List<Product> getList() {
		return list;
	}
	public int getQType() {
		return QType;
	}
	public String getStatus() {
		return status;
	}
	public int getUserID() {
		return userID;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public void setList(List<Product> list) {
		this.list = list;
	}
	public void setQType(int qType) {
		// The parameter differs from the field QType only in case, so the assignment needs no
		// this. prefix. JavaBeans introspection names the getter's property QType.
		QType = qType;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	
	
}
