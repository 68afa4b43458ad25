package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.domain.fan.usecases.arti.ArtiIdParam
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeBestFriendParam
import kotlinx.coroutines.flow.update

internal class BestFriendGoodbyeActionLaunch(private val action: GoodbyeEvent, private val viewModel: BestFriendGoodbyeViewModel) {
    suspend fun run() {
        when (val action = action) {
            // CloseClick navigates with no friend; ConfirmClick passes the friend returned by
            // goodbyeUseCase instead.
            CloseClick -> viewModel.emitEffect(Navigation(null))
            ConfirmClick -> {
                viewModel.state.value.run {
                    viewModel.reduceState(ShowLoading.INSTANCE)

                    // If goodbyeUseCase throws, neither the Navigation effect nor the reset below
                    // runs; handleException hides the loading.
                    val output = viewModel.goodbyeUseCase(GoodbyeBestFriendParam(friend.arti.id))

                    // Navigation is emitted before loading is cleared, so collectors see the
                    // effect while loading is still shown.
                    viewModel.emitEffect(Navigation(output.friend))

                    viewModel.reduceState(HideLoading.INSTANCE)
                }
            }
            is OnLaunched -> {
                val output = viewModel.friendUseCase(ArtiIdParam(action.id))

                // The loaded friend is applied to the latest state
                viewModel.state.update {
                    it.copy(friend = output.friend)
                }
            }
            else -> Unit
        }
    }
}
