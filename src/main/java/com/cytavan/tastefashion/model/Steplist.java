/*
 * Describes one step: a number, a description and two image URL strings. The number no is stored
 * apart from any list position, so a list may hold steps whose numbers are unsorted, repeated or
 * missing.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;

public class Steplist  implements Serializable {
	private String desc;
	private int  no;
	private String stepImageThumnailUrl;
	private String stepImageUrl;
	public String getDesc() {
		return desc;
	}
	public int getNo() {
		return no;
	}
	public String getStepImageThumnailUrl() {
		return stepImageThumnailUrl;
	}
	public String getStepImageUrl() {
		return stepImageUrl;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setNo(int no) {
		this.no = no;
	}
	public void setStepImageThumnailUrl(String stepImageThumnailUrl) {
		this.stepImageThumnailUrl = stepImageThumnailUrl;
	}
	public void setStepImageUrl(String stepImageUrl) {
		this.stepImageUrl = stepImageUrl;
	}
	
	
}
