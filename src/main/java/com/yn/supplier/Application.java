/*
 * Boots the Spring application and adds three Axon beans: a JCache-backed cache named "refund", an
 * aggregate snapshotter, and a gateway proxy that sends commands with caller-supplied metadata
 * over the shared command bus.
 */
package com.yn.supplier;

import javax.cache.Caching;
import javax.cache.configuration.MutableConfiguration;

import com.yn.supplier.infrastructure.gateway.MetaDataGateway;

import org.axonframework.commandhandling.CommandBus;
import org.axonframework.commandhandling.gateway.CommandGatewayFactory;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.spring.eventsourcing.SpringAggregateSnapshotterFactoryBean;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class Application {

	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}

	@Bean
	public JCacheAdapter cacheAdapter() {
		// Uses the default JCache provider and cache manager, and per JCache, createCache fails if
		// a cache named "refund" already exists in that manager.
		return new JCacheAdapter(Caching.getCachingProvider().getCacheManager().createCache("refund", new MutableConfiguration<>()));
	}

	@Bean
	public SpringAggregateSnapshotterFactoryBean snapshotter() {
		return new SpringAggregateSnapshotterFactoryBean();
	}

	@Bean
	public MetaDataGateway metaDataGateway(CommandBus commandBus) {
		// The proxy turns each MetaDataGateway call into a command message on this bus, with the
		// metaData argument attached as the message's metadata.
		return new CommandGatewayFactory(commandBus).createGateway(MetaDataGateway.class);
	}

}
