package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One feature tag of a recipe (MenuInfo.features), such as its taste or cooking style.
 */
public class Feature implements Serializable {

	private int featureID;
	private String featureName;

	public int getFeatureID() {
		return featureID;
	}

	public void setFeatureID(int featureID) {
		this.featureID = featureID;
	}

	public String getFeatureName() {
		return featureName;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}
}
