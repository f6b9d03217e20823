/*
 * Immutable event recording an order's creation, which Order replays to restore its id.
 */
package com.yn.supplier.order.api.event;

import lombok.Value;

@Value
public class OrderCreatedEvent {
	String id;
}
