/*
 * Empty MviMarker subtype for reply intents, with no members of its own.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ReplyIntent extends MviMarker {
}
