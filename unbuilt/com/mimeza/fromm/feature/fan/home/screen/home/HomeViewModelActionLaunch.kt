package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.analytics.mixpanel.EventAction

internal class HomeViewModelActionLaunch(
    private val action: HomeScreenEvent,
    private val viewModel: HomeViewModel,
) {
    /**
     * Routes one screen event to the matching view-model handler and returns when that handler
     * returns.
     */
    suspend operator fun invoke() {
        when (action) {
            // Initial setup runs in this order, and only this path passes isInitialSync = true.
            HomeScreenEvent.DialogRequest -> {
                viewModel.prepareInitialUI()
                viewModel.handleMarketingContent()
                viewModel.handleInstallReferrer()
                viewModel.applyTheme()
                viewModel.syncFriendsAndChatRoomsUseCase()
                viewModel.syncFriendsAndChatRoomsAndTicket(isInitialSync = true)
            }

            HomeScreenEvent.NavigationBack -> {
                viewModel.syncFriendsAndChatRoomsAndTicket(isInitialSync = false)
                viewModel.updateProfile()
            }

            HomeScreenEvent.DialogRequestClosed -> {
                // The state is read once, before tracking, so the store URL is the one at click
                // time.
                val currentState = viewModel.state.value
                viewModel.analytics.trackEvent(EventAction.CLICK_BUTTON.a("gnb_store"), null)

                // Korea opens the message sheet, while US/Canada opens the state's store URL.
                when (viewModel.regionConfig.region) {
                    Region.KOREA_SOUTH -> viewModel.emitEffect(MessageManageSheetRequest)
                    Region.US_CANADA -> viewModel.emitEffect(HomeScreenEffect.ToOutLink(currentState.storeUrl))
                }
            }

            is HomeScreenLoader -> viewModel.processDialogAction(action)
            is HomeScreenState -> viewModel.processFriendsAction(action)
            is ChatRoomsAction -> viewModel.processChatRoomsAction(action)
            is OnMessageReceived -> viewModel.processMessageReceived(action.chatStream)

            is HomeScreenEvent.OnClickArtiProfile -> viewModel.emitEffect(
                HomeScreenEffect.ToArtiProfile(action.starId)
            )
        }
    }
}
