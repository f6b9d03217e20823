/*
 * Spring configuration that builds Refund aggregates as prototype beans and loads them through a
 * repository that rebuilds state from the event store. The repository keeps aggregates in a JCache
 * cache and takes snapshots through the injected Snapshotter. The factory and repository beans
 * depend on each other, with the factory naming the prototype bean method defined here.
 */
package com.yn.supplier.refund.domain;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.AggregateFactory;
import org.axonframework.eventsourcing.CachingEventSourcingRepository;
import org.axonframework.eventsourcing.EventCountSnapshotTriggerDefinition;
import org.axonframework.eventsourcing.Snapshotter;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.spring.eventsourcing.SpringPrototypeAggregateFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class RefundConfig {

	@Autowired
	private EventStore eventStore;
	@Autowired
	private Snapshotter snapshotter;

	@Bean
	@Scope("prototype")
	public Refund refund() {
		return new Refund();
	}

	@Bean
	public AggregateFactory<Refund> refundFactory() {
		SpringPrototypeAggregateFactory<Refund> springPrototypeAggregateFactory = new SpringPrototypeAggregateFactory<>();
		// Must match the refund() bean name; each aggregate load asks Spring for a fresh prototype
		// instance, so one Refund is never shared between aggregates.
		springPrototypeAggregateFactory.setPrototypeBeanName("refund");
		return springPrototypeAggregateFactory;
	}

	@Bean
	public Repository<Refund> refundRepository(AggregateFactory<Refund> factory, JCacheAdapter cacheAdapter) {
		// Cached aggregates skip the event replay; with a threshold of 1, a snapshot is scheduled
		// once more than one event has been replayed since the last snapshot.
		return new CachingEventSourcingRepository<>(factory, eventStore, cacheAdapter, new EventCountSnapshotTriggerDefinition(snapshotter, 1));
	}

}
