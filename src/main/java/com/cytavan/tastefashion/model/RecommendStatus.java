package com.cytavan.tastefashion.model;

import java.io.Serializable;

/**
 * Answer of the distribution ("recommend") JSON endpoints. data is a JSON array kept as text, "[]"
 * when there is nothing.
 */
public class RecommendStatus implements Serializable {

	private boolean result;
	private String msg;
	/**
	 * Parse this as a JSON array before use; an empty result arrives as "[]".
	 */
	private String data;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
