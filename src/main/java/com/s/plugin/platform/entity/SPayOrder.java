/*
 * Holds the game's order id taken from "order_id".
 */
package com.s.plugin.platform.entity;

/**
 * 支付订单。
 */
public final class SPayOrder {

	/**
	 * 游戏的订单号
	 */
	public final String orderId;

	public SPayOrder(String orderId) {
		this.orderId = orderId;
	}
}
