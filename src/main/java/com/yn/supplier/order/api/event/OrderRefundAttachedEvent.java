/*
 * Immutable event linking a refund id to an order id, and its value equality lets tests compare
 * instances.
 */
package com.yn.supplier.order.api.event;

import lombok.Value;

@Value
public class OrderRefundAttachedEvent {
	String id;
	String refundId;
}
