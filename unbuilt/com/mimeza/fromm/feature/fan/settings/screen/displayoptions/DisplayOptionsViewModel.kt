package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetDisplayOptionsUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DisplayOptionsViewModel(
    val useCase: GetDisplayOptionsUseCase,
) : BaseViewModel<DisplayOptionsAction, DisplayOptionsState, DisplayOptionsEvent>(
    initial = DisplayOptionsState(fontSize = FontSize.NORMAL, screenMode = ScreenMode.SYSTEM),
) {
    /**
     * Ignores every throwable passed in; no state or effect changes.
     */
    override suspend fun handleException(throwable: Throwable) {}

    override fun handleIntent(action: DisplayOptionsAction) = dispatch(action)

    fun dispatch(action: DisplayOptionsAction) {
        // Each action gets its own coroutine, so completion order is not guaranteed.
        viewModelScope.launch(dispatcher) {
            when (action) {
                DisplayOptionsAction.OnLaunch -> {
                    val prefs = useCase()
                    // Both fields come from the loaded preferences, replacing the initial values.
                    state.update { DisplayOptionsState(prefs.fontSize, prefs.screenMode) }
                }
                DisplayOptionsAction.DisplayOptionA -> emitEffect(DisplayOptionsEvent.AppComponent)
                DisplayOptionsAction.DisplayOptionB -> emitEffect(DisplayOptionsEvent.BatchTranslateParam)
                // Uses the font size at handling time, NORMAL if loading has not finished.
                DisplayOptionsAction.DisplayOptionC -> emitEffect(GoToChatFontSize(state.value.fontSize))
                DisplayOptionsAction.DisplayOptionD -> emitEffect(DisplayOptionsEvent.ChatLocals)
            }
        }
    }
}
