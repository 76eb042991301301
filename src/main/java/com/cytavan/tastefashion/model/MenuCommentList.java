/*
 * Serializable bean wrapping one page of recipe comments; the list is exactly what was set, null
 * before that.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of comments on one recipe.
 */
public class MenuCommentList implements Serializable {

	private List<MenuComment> commentList;

	public List<MenuComment> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<MenuComment> commentList) {
		this.commentList = commentList;
	}
}
