/*
 * Keeps the selected screen mode in state, starting at SYSTEM. Loading reads the mode from the get
 * use case, selecting sets it through the apply use case before storing it, and a back click emits
 * GoToBack.
 */
package com.mimeza.fromm.feature.fan.settings.screen.screenmode

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyScreenModeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetScreenModeUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScreenModeViewModel(
  private val setScreenModeUseCase: ApplyScreenModeUseCase,
  private val followSystemUseCase: GetScreenModeUseCase,
) : BaseViewModel<ScreenModeState, ScreenModeAction, MviMarker>(
  initialState = ScreenModeState(
    screenMode = ScreenMode.SYSTEM
  )
) {
  override fun action(intent: ScreenModeAction) {
    viewModelScope.launch(dispatcher) {
      when(intent) {
        
        is OnScreenModeSelected -> {
          // The state changes only after the apply call returns, so an apply that throws leaves
          // the previous mode in state.
          setScreenModeUseCase(intent.screenMode)
          state.update { ScreenModeState(intent.screenMode) }
        }
        
        LoadScreenMode -> {
          val uiModel = followSystemUseCase()
          // Replaces the initial SYSTEM value with the mode from the use case result.
          state.update { ScreenModeState(uiModel.screenMode) }
        }
        
        OnBackClick -> emitEffect(GoToBack.INSTANCE)
      }
    }
  }
  
  override suspend fun handleException(throwable: Throwable) {}
}
