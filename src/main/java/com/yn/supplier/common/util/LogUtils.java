/*
 * Static helper that passes an error message and its cause to this class's SLF4J logger.
 */
package com.yn.supplier.common.util;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class LogUtils {
	public static void error(String message, Throwable e) {
		log.error(message, e);
	}
}
