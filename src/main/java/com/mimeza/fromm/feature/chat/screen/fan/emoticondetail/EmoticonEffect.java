/*
 * Marker type for emoticon detail effects; it adds nothing to MviMarker.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface EmoticonEffect extends MviMarker {
}
