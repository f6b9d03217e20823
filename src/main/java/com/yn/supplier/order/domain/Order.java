/*
 * Event-sourced order aggregate whose command handlers only apply events, while state is set in
 * the event-sourcing handler. That handler runs both when an event is applied and when the order
 * is rebuilt from its stored events.
 */
package com.yn.supplier.order.domain;

import static org.axonframework.commandhandling.model.AggregateLifecycle.apply;

import com.yn.supplier.order.api.command.OrderCreateCommand;
import com.yn.supplier.order.api.command.OrderRefundAttachCommand;
import com.yn.supplier.order.api.event.OrderCreatedEvent;
import com.yn.supplier.order.api.event.OrderRefundAttachedEvent;

import org.axonframework.commandhandling.CommandHandler;
import org.axonframework.commandhandling.model.AggregateIdentifier;
import org.axonframework.eventsourcing.EventSourcingHandler;
import org.axonframework.spring.stereotype.Aggregate;

@Aggregate
public class Order {
	@AggregateIdentifier
	private String id;

	public Order() {
	}

	@CommandHandler
	public Order(OrderCreateCommand command) {
		apply(new OrderCreatedEvent(command.getId()));
	}

	@CommandHandler
	public void handle(OrderRefundAttachCommand command) {
		// No handler in this class consumes this event, so it leaves the order's fields unchanged.
		apply(new OrderRefundAttachedEvent(command.getId(), command.getRefundId()));
	}

	@EventSourcingHandler
	public void on(OrderCreatedEvent event) {
		id = event.getId();
	}
}
