/*
 * Serializable bean for one ingredient line; weight is a String, so an amount stays text and is
 * never parsed as a number.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One ingredient of a recipe and its amount.
 */
public class Material implements Serializable {

	private String materialName;
	private String weight;

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
