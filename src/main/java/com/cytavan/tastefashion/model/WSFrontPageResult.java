/*
 * Serializable bean holding a status string and a list of FrontData items; both stay null until
 * their setters run.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class WSFrontPageResult implements Serializable {
	private String status;
	private List<FrontData> data;

	public List<FrontData> getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public void setData(List<FrontData> data) {
		this.data = data;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
