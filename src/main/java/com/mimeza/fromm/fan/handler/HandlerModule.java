/*
 * Declares an empty final class with only the implicit constructor.
 */
package com.mimeza.fromm.fan.handler;

public final class HandlerModule {

}
