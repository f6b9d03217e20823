/*
 * Integration test over the full Spring context that creates an order and a refund, reloads the
 * refund after evicting it from the cache, and checks order o1's last stored event.
 */
package com.yn.supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yn.supplier.order.api.command.OrderCreateCommand;
import com.yn.supplier.order.api.event.OrderRefundAttachedEvent;
import com.yn.supplier.refund.api.command.RefundCreateCommand;
import com.yn.supplier.refund.domain.Refund;

import org.axonframework.commandhandling.gateway.CommandGateway;
import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.messaging.unitofwork.DefaultUnitOfWork;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class ApplicationTest {
	@Autowired
	private CommandGateway commandGateway;
	@Autowired
	private JCacheAdapter cacheAdapter;
	@Autowired
	private Repository<Refund> refundRepository;
	@Autowired
	private EventStore eventStore;

	@Test
	void createdRefundLoadsFromEventStore() throws Exception {
		commandGateway.sendAndWait(new OrderCreateCommand("o1"));
		commandGateway.sendAndWait(new RefundCreateCommand("r1", "o1"));
		// Evicts r1 from the cache adapter, so the load below cannot take the aggregate from that
		// cache.
		cacheAdapter.remove("r1");
		// A repository load needs an active unit of work, so startAndGet(null) opens one and
		// executeWithResult runs the load inside it.
		assertEquals("r1", DefaultUnitOfWork.startAndGet(null).executeWithResult(() -> refundRepository.load("r1").identifierAsString()));
		// Reads all events stored for o1 and keeps the last by reducing each pair to its second
		// element, then compares that payload by value.
		assertEquals(new OrderRefundAttachedEvent("o1", "r1"), eventStore.readEvents("o1").asStream().reduce((a, b) -> b).get().getPayload());
	}
}
