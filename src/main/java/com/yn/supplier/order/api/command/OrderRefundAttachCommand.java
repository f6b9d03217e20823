/*
 * Mutable command that routes to the order named by id and carries the refund id to attach.
 */
package com.yn.supplier.order.api.command;

import org.axonframework.commandhandling.TargetAggregateIdentifier;

import lombok.Data;

@Data
public class OrderRefundAttachCommand {
	@TargetAggregateIdentifier
	private String id;
	private String refundId;
}
