/*
 * Wraps a list of Question with a boolean switch. The list is stored and returned by reference and
 * stays null until setQlist is called.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class QuestionList implements Serializable {
	
	private boolean globalSwitch;
	private List<Question> qlist;
	public List<Question> getQlist() {
		return qlist;
	}
	public boolean isGlobalSwitch() {
		return globalSwitch;
	}
	public void setGlobalSwitch(boolean globalSwitch) {
		this.globalSwitch = globalSwitch;
	}
	public void setQlist(List<Question> qlist) {
		this.qlist = qlist;
	}
	
	
}
