/*
 * Groups the translation screen's events under one type that is also an MviMarker.
 */
package com.mimeza.fromm.feature.chat.screen.common.translation;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface TranslationEvent extends MviMarker {
}
