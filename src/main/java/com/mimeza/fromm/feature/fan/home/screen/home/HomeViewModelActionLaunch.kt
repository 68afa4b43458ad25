/*
 * Turns one home-screen event into view-model work: some events run several view-model steps in
 * order, some are passed to a matching process method, and others emit an effect. The when covers
 * each event type and returns once that branch's calls finish.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.core.environment.RegionType

internal class HomeViewModelActionLaunch(
    private val action: HomeScreenEvent,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        when (action) {
            DialogRequest -> {
                viewModel.prepareInitialUI()
                viewModel.handleMarketingContent()
                viewModel.handleInstallReferrer()
                viewModel.applyTheme()
                viewModel.syncFriendsAndChatRoomsUseCase()
                // Only this branch passes isInitialSync = true, and the sync runs after the setup
                // calls above it.
                viewModel.syncFriendsAndChatRoomsAndTicket(isInitialSync = true)
            }

            RefreshEffect -> viewModel.syncFriendsAndChatRoomsAndTicket(isInitialSync = false)

            NavigationBack -> {
                viewModel.syncFriendsAndChatRoomsAndTicket(isInitialSync = false)
                // The profile update runs only after the sync call has returned.
                viewModel.updateProfile()
            }

            DialogRequestClosed -> {
                // The state is read once here, so the URL used below comes from this snapshot.
                val currentState = viewModel.state.value
                viewModel.analytics.track(EventAction.CLICK_BUTTON.eventName("gnb_store"), null)

                // Outside China the store is the state's store URL.
                if (viewModel.regionConfig.region == RegionType.GLOBAL) {
                    // A null store URL becomes an empty string. Outside GLOBAL, only the click is
                    // tracked and no effect is emitted.
                    viewModel.emitEffect(ToOutLink(currentState.storeUrl.orEmpty()))
                }
            }

            is HomeScreenLoader -> viewModel.processDialogAction(action)
            is HomeScreenState -> viewModel.processFriendsAction(action)
            is HomeScreenCommand -> viewModel.processChatRoomsAction(action)
            is OnMessageReceived -> viewModel.processMessageReceived(action.chatStream)

            is OnClickArtiProfile -> viewModel.emitEffect(ToArtiProfile(action.starId))
        }
    }
}
