/*
 * Turns display options actions into state changes and navigation effects: the launch action loads
 * saved preferences into state, and each click action emits one navigation event.
 */
package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetDisplayOptionsUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DisplayOptionsViewModel(
    val useCase: GetDisplayOptionsUseCase,
) : BaseViewModel<DisplayOptionsState, DisplayOptionsAction, DisplayOptionsEvent>(
    initialState = DisplayOptionsState(fontSize = FontSize.NORMAL, screenMode = ScreenMode.SYSTEM),
) {
    override suspend fun handleException(throwable: Throwable) {}

    /**
     * Throws ClassCastException for an action that is not a DisplayOptionsAction.
     */
    override fun handleIntent(intent: MviAction) = dispatch(intent as DisplayOptionsAction)

    fun dispatch(action: DisplayOptionsAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                OnLaunch -> {
                    val prefs = useCase()
                    // Replaces the whole state with the loaded font size and screen mode, without
                    // merging earlier values.
                    state.update { DisplayOptionsState(prefs.fontSize, prefs.screenMode) }
                }
                OnClickArtiTheme -> emitEffect(GoToArtiTheme)
                OnClickScreenMode -> emitEffect(GoToScreenMode)
                // Reads the current state, so a click before loading finishes passes the initial
                // NORMAL size.
                OnClickChatFontSize -> emitEffect(GoToChatFontSize(state.value.fontSize))
                OnClickBack -> emitEffect(GoBack)
            }
        }
    }
}
