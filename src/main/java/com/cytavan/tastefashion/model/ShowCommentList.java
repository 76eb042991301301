/*
 * Wraps a list of ShowComment. Unlike most sibling models, it does not implement Serializable.
 */
package com.cytavan.tastefashion.model;

import java.util.List;

public class ShowCommentList {
	private List<ShowComment> commentList;

	public List<ShowComment> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<ShowComment> commentList) {
		this.commentList = commentList;
	}
	
	
}
