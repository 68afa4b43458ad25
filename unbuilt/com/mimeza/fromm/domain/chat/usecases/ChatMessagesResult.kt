/*
 * Wraps a list of raw chat messages as one result value.
 */
package com.mimeza.fromm.domain.chat.usecases

import model.RawChatMessage

data class Result(val messages: List<RawChatMessage>)
