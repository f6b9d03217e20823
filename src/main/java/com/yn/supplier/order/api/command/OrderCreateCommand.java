/*
 * Immutable command carrying the id of a new order, handled by Order's constructor.
 */
package com.yn.supplier.order.api.command;

import lombok.Value;

@Value
public class OrderCreateCommand {
	String id;
}
