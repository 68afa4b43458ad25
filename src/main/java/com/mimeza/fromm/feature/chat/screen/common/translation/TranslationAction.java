/*
 * Groups the translation screen's actions under one type that is also an MviAction.
 */
package com.mimeza.fromm.feature.chat.screen.common.translation;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface TranslationAction extends MviAction {
}
