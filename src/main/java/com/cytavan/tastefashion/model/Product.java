/*
 * Holds one product as a mutable bean: several ids, the name and image references, a String price
 * beside an int refPrice, rating and sales counts, the express charge and description texts,
 * delivery and online-payment flags, an image list, and the fields requireQty, is_check and count.
 * Every accessor stores or returns its field directly without validation. Java serialization
 * writes imageList and its Image elements along with the other fields.
 */
package com.cytavan.tastefashion.model;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
	/**
	 * productUID and productId are two separate int fields with their own accessors; nothing here
	 * keeps them in step.
	 */
	private int productUID;
	private int manufacture;
	private int cartId;
	private String imageURL;
	private String productName;
	private int productId;
	/**
	 * price is a String and refPrice an int, so the two cannot be compared here without first
	 * parsing price.
	 */
	private String price;
	private int refPrice;
	private int goodrate;
	private int salesCount;
	private String salesClient;
	private String expressCharge;
	private int biasCount;
	private String appdescription;
	private String pdescription;
	private String titleAbstract;
	/**
	 * Both flags default to false until set.
	 */
	private boolean canDelivery;
	private boolean canPayOnline;
	/**
	 * Null until setImageList is called; the list is stored and returned by reference, so callers
	 * share it.
	 */
	private List<Image> imageList;
	private int requireQty;
	/**
	 * The accessors follow the field name as isIs_check and setIs_check, so renaming the field
	 * means renaming both accessors.
	 */
	private boolean is_check;
	/**
	 * count and requireQty are separate ints with separate setters; nothing here limits count to
	 * requireQty or relates the two.
	 */
	private int count;

	public String getAppdescription() {
		return appdescription;
	}

	public int getBiasCount() {
		return biasCount;
	}

	public int getCartId() {
		return cartId;
	}

	public int getCount() {
		return count;
	}

	public String getExpressCharge() {
		return expressCharge;
	}

	public int getGoodrate() {
		return goodrate;
	}

	public List<Image> getImageList() {
		return imageList;
	}

	public String getImageURL() {
		return imageURL;
	}

	public int getManufacture() {
		return manufacture;
	}

	public String getPdescription() {
		return pdescription;
	}

	public String getPrice() {
		return price;
	}

	public int getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public int getProductUID() {
		return productUID;
	}

	public int getRefPrice() {
		return refPrice;
	}

	public int getRequireQty() {
		return requireQty;
	}

	public String getSalesClient() {
		return salesClient;
	}

	public int getSalesCount() {
		return salesCount;
	}

	public String getTitleAbstract() {
		return titleAbstract;
	}

	public boolean isCanDelivery() {
		return canDelivery;
	}

	public boolean isCanPayOnline() {
		return canPayOnline;
	}

	public boolean isIs_check() {
		return is_check;
	}

	public void setAppdescription(String appdescription) {
		this.appdescription = appdescription;
	}

	public void setBiasCount(int biasCount) {
		this.biasCount = biasCount;
	}

	public void setCanDelivery(boolean canDelivery) {
		this.canDelivery = canDelivery;
	}

	public void setCanPayOnline(boolean canPayOnline) {
		this.canPayOnline = canPayOnline;
	}

	public void setCartId(int cartId) {
		this.cartId = cartId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setExpressCharge(String expressCharge) {
		this.expressCharge = expressCharge;
	}

	public void setGoodrate(int goodrate) {
		this.goodrate = goodrate;
	}

	public void setImageList(List<Image> imageList) {
		this.imageList = imageList;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setIs_check(boolean is_check) {
		this.is_check = is_check;
	}

	public void setManufacture(int manufacture) {
		this.manufacture = manufacture;
	}

	public void setPdescription(String pdescription) {
		this.pdescription = pdescription;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductUID(int productUID) {
		this.productUID = productUID;
	}

	public void setRefPrice(int refPrice) {
		this.refPrice = refPrice;
	}

	public void setRequireQty(int requireQty) {
		this.requireQty = requireQty;
	}

	public void setSalesClient(String salesClient) {
		this.salesClient = salesClient;
	}

	public void setSalesCount(int salesCount) {
		this.salesCount = salesCount;
	}

	public void setTitleAbstract(String titleAbstract) {
		this.titleAbstract = titleAbstract;
	}

}
