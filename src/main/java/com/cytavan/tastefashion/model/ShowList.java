/*
 * Holds one page of Showinfo with the page index and page size that were set. Neither number is
 * checked against the list, so a page size of 10 can sit beside a list of any length.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class ShowList implements Serializable {
   private int pageIndex;
   private int pageSize;
   private List<Showinfo> showInfoList;
public int getPageIndex() {
	return pageIndex;
}
public int getPageSize() {
	return pageSize;
}
public List<Showinfo> getShowInfoList() {
	return showInfoList;
}
public void setPageIndex(int pageIndex) {
	this.pageIndex = pageIndex;
}
public void setPageSize(int pageSize) {
	this.pageSize = pageSize;
}
public void setShowInfoList(List<Showinfo> showInfoList) {
	this.showInfoList = showInfoList;
}
   
   
}
