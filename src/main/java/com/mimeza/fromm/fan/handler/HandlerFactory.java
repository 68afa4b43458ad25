package com.mimeza.fromm.fan.handler;

/**
 * Empty holder type with no members.
 */
public final class HandlerFactory {}
