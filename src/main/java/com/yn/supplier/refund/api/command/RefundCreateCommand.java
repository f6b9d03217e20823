/*
 * Immutable command to create a refund with its own id and the id of its order.
 */
package com.yn.supplier.refund.api.command;

import lombok.Value;

@Value
public class RefundCreateCommand {
	String id;
	String orderId;
}
