package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a product's evaluations; commentCount is the server's total for the requested kind,
 * not the size of data.
 */
public class ProductEvaluateList implements Serializable {

	/**
	 * Use this for the total, not data.size(); data holds only the current page.
	 */
	private int commentCount;
	private List<ProductEvaluate> data;

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public List<ProductEvaluate> getData() {
		return data;
	}

	public void setData(List<ProductEvaluate> data) {
		this.data = data;
	}
}
