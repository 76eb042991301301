/*
 * Wraps a list of StarChefInfo, stored and returned by reference and null until set.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class StarChefList implements Serializable {

	private List<StarChefInfo> chefList;

	public List<StarChefInfo> getChefList() {
		return chefList;
	}

	public void setChefList(List<StarChefInfo> chefList) {
		this.chefList = chefList;
	}
	
}
