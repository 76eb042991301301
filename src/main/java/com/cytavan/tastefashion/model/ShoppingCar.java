/*
 * Holds a user ID, a list of Trade and a separate total. The total is only what setTotal stored
 * and is never derived from the size of data.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class ShoppingCar  implements Serializable {
	
	
	 private int total;
	   private int userID;
	   private List<Trade> data;
	public List<Trade> getData() {
		return data;
	}
	public int getTotal() {
		return total;
	}
	public int getUserID() {
		return userID;
	}
	public void setData(List<Trade> data) {
		this.data = data;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	 
	 
}
