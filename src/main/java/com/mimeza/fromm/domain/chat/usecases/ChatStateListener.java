package com.mimeza.fromm.domain.chat.usecases;

/**
 * Declares no methods, so implementing it imposes no obligations.
 */
public interface ChatStateListener {
}
