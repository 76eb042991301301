/*
 * Holds the list of per-product comments answered for one order, a plain bean whose list stays
 * null until set.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

/**
 * The product comments written for one order (getOrderComment).
 */
public class EvaluateList implements Serializable {

	private List<OrderEvaluate> orderCommentList;

	public List<OrderEvaluate> getOrderCommentList() {
		return orderCommentList;
	}

	public void setOrderCommentList(List<OrderEvaluate> orderCommentList) {
		this.orderCommentList = orderCommentList;
	}
}
