/*
 * Gateway, proxied in Application, that sends a command with explicit metadata and waits for its
 * result.
 */
package com.yn.supplier.infrastructure.gateway;

import org.axonframework.messaging.MetaData;

public interface MetaDataGateway {
	<R> R sendAndWait(Object command, MetaData metaData);
}
