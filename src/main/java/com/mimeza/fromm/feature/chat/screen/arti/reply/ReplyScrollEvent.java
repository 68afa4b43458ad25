/*
 * Empty MviMarker subtype implemented by ScrollToArtiMessage and ScrollToFanReply.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ReplyScrollEvent extends MviMarker {
}
