/*
 * Marker type for emoticon detail actions; it adds nothing to MviAction.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface EmoticonDetailAction extends MviAction {
}
