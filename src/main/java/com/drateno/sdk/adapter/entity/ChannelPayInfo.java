package com.drateno.sdk.adapter.entity;

/**
 * What the game pays for: the channel's charge point id (fid), the order id, the product's name and
 * price.
 */
public class ChannelPayInfo {

	private String channelFid;
	private String orderId;
	private String productName;
	private double productPrice;

	public String getChannelFid() {
		return channelFid;
	}

	public void setChannelFid(String channelFid) {
		this.channelFid = channelFid;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public double getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}
}
