/*
 * View model for the owned emoticon packs screen. It starts with no packs, no loading and the
 * auto-renewal info hidden. Each incoming action is run in a coroutine and handed to
 * processEmoticonAction. Failures reach handleException, which clears loading and then picks an
 * effect based on the error type.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.emoticon.ActivateMyEmoticonAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.emoticon.CheckMyEmoticonAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.emoticon.GetMyEmoticonPacksUseCase
import kotlinx.coroutines.launch

class MyEmoticonViewModel(
    internal val getEmoticonPacks: GetMyEmoticonPacksUseCase,
    internal val updateEmoticonSettings: CheckMyEmoticonAutoRenewalUseCase,
    internal val toggleAutoRenewal: ActivateMyEmoticonAutoRenewalUseCase,
) : BaseViewModel<MyEmoticonState, EmoticonAction, MviMarker>(
    MyEmoticonState(
        myEmoticonPacks = null,
        isLoading = false,
        isShowAutoRenewalInfo = false,
    ),
) {
    override fun handleIntent(action: MviAction) {
        // Any action that is not an EmoticonAction fails this cast with a ClassCastException.
        this.action(action as EmoticonAction)
    }

    override suspend fun handleException(e: Throwable) {
        // Loading is cleared before any effect is emitted, whichever error arrived.
        reduceState(EmoticonHideLoading.instance)
        if (e is AppException.AuthorizationFailed) {
            emitEffect(
                MyEmoticonAuthorizationEffect,
            )
        } else {
            emitEffect(MyEmoticonEffect)
        }
    }

    override fun action(action: EmoticonAction) {
        // Each action gets its own coroutine on the injected dispatcher, so actions sent close
        // together can overlap.
        viewModelScope.launch(dispatcher) {
            processEmoticonAction(action)
        }
    }
}
