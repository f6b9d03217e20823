/*
 * Saga that reacts to a newly created refund by telling the owning order to attach that refund. It
 * is started by RefundCreatedEvent and associated by the event's id. It then sends the attach
 * command synchronously and ends itself on success. On failure it logs the error, marks needRetry
 * and keeps its refund and order ids, so the saga stays open.
 */
package com.yn.supplier.refund.domain;

import com.yn.supplier.common.util.LogUtils;
import com.yn.supplier.infrastructure.gateway.MetaDataGateway;
import com.yn.supplier.order.api.command.OrderRefundAttachCommand;
import com.yn.supplier.refund.api.event.RefundCreatedEvent;

import org.axonframework.eventhandling.saga.SagaEventHandler;
import org.axonframework.eventhandling.saga.SagaLifecycle;
import org.axonframework.eventhandling.saga.StartSaga;
import org.axonframework.messaging.MetaData;
import org.axonframework.spring.stereotype.Saga;
import org.springframework.beans.factory.annotation.Autowired;

@Saga
public class RefundCreateSaga {
	/**
	 * Transient so the gateway is not stored with the saga's state and is injected again when the
	 * saga is loaded.
	 */
	@Autowired
	private transient MetaDataGateway commandGateway;
	private String orderId;
	private String refundId;
	private Boolean needRetry=false;
	
	public RefundCreateSaga() {
		if (needRetry) {
			trySendCommand(refundId,orderId);
		}
	}

	@StartSaga
	@SagaEventHandler(associationProperty = "id")
	public void handle(RefundCreatedEvent event) {
		needRetry=false;
		refundId=event.getId();
		orderId = event.getOrderId();
		trySendCommand(refundId,orderId);
	}
	
	private void trySendCommand(String refundId,String orderId) {
		OrderRefundAttachCommand command = new OrderRefundAttachCommand();
		command.setId(orderId);
		command.setRefundId(refundId);
		try {
			// Blocks until the order side handles the command, so a dispatch or handler failure
			// surfaces here as an exception.
			commandGateway.sendAndWait(command, MetaData.emptyInstance());
			// Ends the saga only after a successful send, so no later events are routed to it.
			SagaLifecycle.end();
		} catch (Exception e) {
			// The saga stays open on failure, with the ids saved from the event still set.
			needRetry=true;
			e.printStackTrace();
			LogUtils.error("Send OrderRefundAttachCommand Failed:", e);
		}
	}
}
