package com.mimeza.fromm.domain.chat.usecases;

/**
 * Abstract and empty; subclasses supply all state and behavior.
 */
public abstract class ChatEventBase {
}
