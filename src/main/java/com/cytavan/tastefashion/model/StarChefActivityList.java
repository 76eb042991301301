/*
 * Wraps a list of StarChefActivityInfo. The list is returned by reference and is null until
 * setActivityList is called.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class StarChefActivityList implements Serializable {
	private List<StarChefActivityInfo> activityList;

	public List<StarChefActivityInfo> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<StarChefActivityInfo> activityList) {
		this.activityList = activityList;
	}
	
}
