/*
 * Immutable event holding a new refund's id and its order id, from which Refund rebuilds both
 * fields.
 */
package com.yn.supplier.refund.api.event;

import lombok.Value;

@Value
public class RefundCreatedEvent {
	String id;
	String orderId;
}
