/*
 * View model for the chosen chat font size, which starts at NORMAL. Each action runs in a
 * coroutine: a selection is saved through the use case before the state changes, launch sets the
 * size from a string, and back becomes a GoToBack effect.
 */
package com.mimeza.fromm.feature.fan.settings.screen.fontsize

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyFontSizeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.FontSizeParam
import kotlinx.coroutines.launch

class ChatFontSizeViewModel(
    private val updateFontSizeUseCase: ApplyFontSizeUseCase,
) :
    BaseViewModel<ChatFontSizeState, FontSizeAction, MviMarker>(
        ChatFontSizeState(fontSize = FontSize.NORMAL),
    ) {
    override fun handleIntent(action: MviAction) {
        val intent = action as FontSizeAction
        viewModelScope.launch(dispatcher) {
            // For OnLaunch, FontSize.valueOf needs an exact constant name: "NORMAL" works, while
            // "normal" throws IllegalArgumentException.
            when (intent) {
                is OnChatFontSizeSelected -> {
                    // The save runs first, so if it throws, the shown size stays unchanged.
                    updateFontSizeUseCase(FontSizeParam(intent.fontSize))
                    reduceState {
                        it.copy(fontSize = intent.fontSize)
                    }
                }

                is OnLaunch -> reduceState { it.copy(fontSize = FontSize.valueOf(intent.fontSize)) }
                OnBackClick -> emitEffect(GoToBack.INSTANCE)
            }
        }
    }
    /**
     * Errors passed here are dropped, and no effect is emitted for them.
     */
    override suspend fun handleException(e: Throwable) {
        // do nothing
    }
}
