/*
 * Base reply action type, an MviAction that the reply action classes implement.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface ReplyAction extends MviAction {
}
