/*
 * Event-sourced refund aggregate that applies a RefundCreatedEvent when created. Its
 * event-sourcing handler copies the refund and order ids from that event, both at creation and
 * whenever the refund is reloaded from stored events.
 */
package com.yn.supplier.refund.domain;

import static org.axonframework.commandhandling.model.AggregateLifecycle.apply;

import java.io.Serializable;

import com.yn.supplier.refund.api.command.RefundCreateCommand;
import com.yn.supplier.refund.api.event.RefundCreatedEvent;

import org.axonframework.commandhandling.CommandHandler;
import org.axonframework.commandhandling.model.AggregateIdentifier;
import org.axonframework.eventsourcing.EventSourcingHandler;
import org.axonframework.spring.stereotype.Aggregate;

@Aggregate
public class Refund implements Serializable {
	@AggregateIdentifier
	private String id;
	private String orderId;

	/**
	 * No-argument constructor that lets Axon create an empty instance before replaying events into
	 * it.
	 */
	public Refund() {
	}

	@CommandHandler
	public Refund(RefundCreateCommand command) {
		apply(new RefundCreatedEvent(command.getId(), command.getOrderId()));
	}

	@EventSourcingHandler
	public void on(RefundCreatedEvent event) {
		id = event.getId();
		orderId = event.getOrderId();
	}
}
