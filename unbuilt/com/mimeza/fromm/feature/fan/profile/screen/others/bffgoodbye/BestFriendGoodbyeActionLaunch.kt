package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import com.mimeza.fromm.domain.fan.usecases.arti.ArtiIdParam
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeBestFriendParam
import kotlinx.coroutines.flow.update

internal class BestFriendGoodbyeActionLaunch(private val action: GoodbyeEvent, private val viewModel: BestFriendGoodbyeViewModel) {
	suspend fun run() {
		when(val action = action) {
            // CloseClick navigates with a null targetId; ConfirmClick passes the friend returned
            // by goodbyeUseCase instead.
            GoodbyeEvent.CloseClick -> viewModel.emitEffect(BestFriendGoodbyeEffect.Navigation(
                                targetId = null,
                            ))
            GoodbyeEvent.ConfirmClick -> {
                                viewModel.state.value.run {
                                    viewModel.reduceState { it.copy(isLoading = true) }

                                    // If goodbyeUseCase throws, neither the Navigation effect nor
                                    // the reset below runs, and isLoading stays true.
                                    val output = viewModel.goodbyeUseCase(GoodbyeBestFriendParam(
                                        itemId = friend.profile.artiId,
                                    ))

                                    // Navigation is emitted before isLoading is cleared, so
                                    // collectors see the effect while loading is still shown.
                                    viewModel.emitEffect(BestFriendGoodbyeEffect.Navigation(
                                        targetId = output.friend
                                    ))

                                    viewModel.reduceState { it.copy(isLoading = false) }
                                }
                            }
            is OnLaunched -> {
                val output = viewModel.friendUseCase(
                    ArtiIdParam(action.id)
                )

                // The state is read once and then written back with the loaded friend
                val state = viewModel.state.value
                viewModel.state.update {
                    state.copy(friend = output.friend)
                }
            }
        }
	}
}
