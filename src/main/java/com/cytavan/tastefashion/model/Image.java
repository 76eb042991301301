package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * One image of a product's gallery.
 */
public class Image implements Serializable {

	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
