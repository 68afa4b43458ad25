/*
 * Handles each emoticon settings action for MyEmoticonViewModel: loading the pack list, turning on
 * auto-renewal, or opening a pack's store page. Network steps are wrapped in show and hide loading
 * reductions. Results are written into the shared state flow. Navigation and success notices go
 * out once through emitEffect.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import app.chat.message.EmoticonPack
import com.mimeza.fromm.domain.fan.usecases.emoticon.ActivateMyEmoticonAutoRenewalParam
import com.mimeza.fromm.domain.fan.usecases.emoticon.CheckMyEmoticonAutoRenewalParam
import kotlinx.coroutines.flow.update
import com.mimeza.fromm.domain.model.fan.EmoticonPackItem

internal suspend fun MyEmoticonViewModel.processEmoticonAction(action: EmoticonAction) {
    when (action) {
        // View load and retry share one path, replacing the whole pack list between the loading
        // reductions.
        OnViewLoad, OnRetry -> {
            reduceState(EmoticonShowLoading.instance)
            setPacks(getEmoticonPacks().emoticonPacks)
            reduceState(EmoticonHideLoading.instance)
        }
        is OnAutoRenewalClick -> {
            reduceState(EmoticonShowLoading.instance)
            val status = updateEmoticonSettings(CheckMyEmoticonAutoRenewalParam(action.emoticonPackId))
            // Both flags must be true to activate. For example, frommPayAvailable true with
            // autoRenewalAvailable false still sends the user to the store for this pack.
            if (!status.frommPayAvailable || !status.autoRenewalAvailable) {
                reduceState(EmoticonHideLoading.instance)
                emitEffect(ShowEmoticonStore(action.emoticonPackId))
            } else {
                // The pack is flagged locally only after the activation call returns. Other packs
                // and a null list are left unchanged.
                toggleAutoRenewal(ActivateMyEmoticonAutoRenewalParam(action.emoticonPackId))
                // The new state is derived from the current state at the time of the update.
                state.update {
                    it.copy(
                        myEmoticonPacks = it.myEmoticonPacks?.map { item ->
                            if (item.emoticonPack.id == action.emoticonPackId) item.copy(isAutoRenewal = true) else item
                        },
                    )
                }
                reduceState(EmoticonHideLoading.instance)
                emitEffect(EmoticonShowActivateAutoRenewalSuccess.instance)
            }
        }
        is OnEmoticonStoreDialogConfirmClick -> {
            // The pack is looked up in the current state, so this works only after setPacks has
            // filled the list. An unknown id or a null list emits nothing.
            val emoticonPack = state.value.myEmoticonPacks
                ?.find { it.emoticonPack.id == action.emoticonPackId }
                ?.emoticonPack
            if (emoticonPack != null) {
                emitEffect(OpenEmoticonStore(emoticonPack.storeUrl))
            }
        }
    }
}

/**
 * The auto-renewal info flag is true when at least one pack is a purchase type, and false for an
 * empty list.
 */
private fun MyEmoticonViewModel.setPacks(packs: List<EmoticonPackItem>) {
    // The new state is derived from the current state at the time of the update.
    state.update {
        it.copy(
            myEmoticonPacks = packs,
            isShowAutoRenewalInfo = packs.any {
                it.emoticonPack.type == EmoticonPack.Type.PURCHASE_COMMON ||
                        it.emoticonPack.type == EmoticonPack.Type.PURCHASE_GROUP
            },
        )
    }
}
