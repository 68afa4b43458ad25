/*
 * Holds the best-friend goodbye screen state and runs each GoodbyeEvent in its own coroutine
 * through BestFriendGoodbyeActionLaunch, which receives this view model. Any failure passed to
 * handleException ends with hidden loading plus a generic error effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeBestFriendUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadBestFriendUseCase
import friends.Arti
import friends.BestFriend
import java.util.Date
import kotlinx.coroutines.launch

class BestFriendGoodbyeViewModel(
    internal val friendUseCase: LoadBestFriendUseCase,
    internal val goodbyeUseCase: GoodbyeBestFriendUseCase
) : BaseViewModel<BestFriendGoodbyeState, GoodbyeEvent, MviMarker>(
    initialState = BestFriendGoodbyeState(
        friend = BestFriend(Arti.EMPTY, Date(0), Date(0), 0, 0, false, "", "", null),
        showLoading = false
    )
) {
    override fun handleIntent(intent: MviAction) {
        // Only GoodbyeEvent intents are accepted; any other MviAction fails this cast with a
        // ClassCastException.
        action(intent as GoodbyeEvent)
    }

    override suspend fun handleException(throwable: Throwable) {
        reduceState(HideLoading.INSTANCE)
        // The throwable is not inspected. Every failure, whatever its type, yields the same
        // ShowUnknownError effect after loading is cleared.
        emitEffect(ShowUnknownError.INSTANCE)
    }

    override fun action(action: GoodbyeEvent) {
        viewModelScope.launch(dispatcher) {
            // Each event gets a new coroutine and a new handler instance, so nothing here orders
            // or serialises events.
            BestFriendGoodbyeActionLaunch(action, this@BestFriendGoodbyeViewModel).run()
        }
    }
}
