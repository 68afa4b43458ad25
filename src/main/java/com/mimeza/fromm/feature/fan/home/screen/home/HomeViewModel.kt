package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatMessage3
import app.chat.message.ChatMessage4
import kotlinx.coroutines.flow.transform
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.domain.chat.usecases.ExitChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.FetchMessagesForSyncUseCase
import kotlinx.coroutines.flow.Flow
import com.mimeza.fromm.domain.chat.usecases.CacheParam
import com.mimeza.fromm.domain.chat.usecases.GetFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.chat.usecases.InitialSyncParam
import com.mimeza.fromm.domain.chat.usecases.GetUnreadCountUseCase
import com.mimeza.fromm.domain.chat.usecases.SyncFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomOrderUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetAppThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SignUpParam
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.ChatRoomListPreferenceUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.SetHideExpiredChatRoomsUseCase
import com.mimeza.fromm.domain.fan.usecases.common.ApplyAppContextUseCase
import com.mimeza.fromm.domain.fan.usecases.home.CheckAppLaunchMarketingUseCase
import com.mimeza.fromm.domain.fan.usecases.home.SetBatteryGuideShownUseCase
import com.mimeza.fromm.domain.fan.usecases.home.SetMarketingAdExpiryTimeUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetTicketListUseCase
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlWithUserInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.chatroom.GetChatRoomPromotionUrlUseCase
import favorite.FavoriteStateHolder
import region.RegionConfigProvider
import analytics.AnalyticsTracker
import javax.inject.Provider
import repositories.FanRepository
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlParam
import url.UrlManager

/**
 * Home tabs: friends, chat rooms and the marketing popups. Built by the app graph with the
 * arguments in this order (see SwitchingProvider2, index 29).
 */
class HomeViewModel(
    private val userRepository: Provider<FanRepository>,
    private val buildUrlWithUserInfoUseCase: BuildUrlWithUserInfoUseCase,
    private val chatRoomListPreferenceUseCase: ChatRoomListPreferenceUseCase,
    private val setBatteryGuideShownUseCase: SetBatteryGuideShownUseCase,
    private val updatePhoneNumberUseCase: UpdateMarketingInfoUseCase,
    private val setMarketingAdExpiryTimeUseCase: SetMarketingAdExpiryTimeUseCase,
    private val checkAppLaunchMarketingUseCase: CheckAppLaunchMarketingUseCase,
    private val getChatRoomListUseCase: GetFriendsAndChatRoomsUseCase,
    private val syncChatRoomsUseCase: SyncFriendsAndChatRoomsUseCase,
    private val getUnreadCountUseCase: GetUnreadCountUseCase,
    private val getTicketListUseCase: GetTicketListUseCase,
    private val applyAppContextUseCase: ApplyAppContextUseCase,
    private val exitChatRoomUseCase: ExitChatRoomUseCase,
    private val getChatRoomPromotionUrlUseCase: GetChatRoomPromotionUrlUseCase,
    private val updateChatRoomOrderUseCase: UpdateChatRoomOrderUseCase,
    private val getAppThemeUseCase: GetAppThemeUseCase,
    private val defaultChatRoomListPreferenceUseCase: ChatRoomListPreferenceUseCase,
    private val setHideExpiredChatRoomsUseCase: SetHideExpiredChatRoomsUseCase,
    val analytics: AnalyticsTracker,
    private val favoriteStateHolder: FavoriteStateHolder,
    val regionConfig: RegionConfigProvider,
    val chatMessageUseCase: FetchMessagesForSyncUseCase,
    private val urlManager: UrlManager,
) : BaseViewModel<HomeState, HomeScreenEvent, MviMarker>(HomeState.INITIAL) {

    override suspend fun handleException(throwable: Throwable) {
        checkMessage("onHandleException $throwable")
        reduceState { it.copy(isLoading = false) }
    }

    override fun action(action: HomeScreenEvent) = processAction(action)

    /** Each event runs in its own coroutine; HomeViewModelActionLaunch picks the handler. */
    fun processAction(action: HomeScreenEvent) {
        launchInViewModelScope { HomeViewModelActionLaunch(action, this@HomeViewModel)() }
    }

    /** Shows loading and the region until the first sync has finished. */
    fun prepareInitialUI() {
        reduceState { it.copy(isLoading = true, isChina = regionConfig.region == RegionType.CHINA) }
    }

    /**
     * Decides which launch popup (battery guide, phone number, marketing consent) to show; the
     * battery guide is the screen's own dialog, asked for with [LiveStateChanged].
     */
    suspend fun handleMarketingContent() {
        val result = checkAppLaunchMarketingUseCase()
        reduceState {
            it.copy(
                marketingAd = MarketingAd(
                    battery = result.battery,
                    phoneNumAd = result.phoneNumAd,
                    marketingAgreeAd = result.marketingAgreeAd,
                )
            )
        }
        if (result.battery) emitEffect(LiveStateChanged)
    }

    /** The live-mode notice's confirm: the survey page, with the fan's email, opens in the in-app browser. */
    fun navigateToSurveyWebView() {
        launchInViewModelScope {
            emitEffect(ToInAppBrowser(buildUrlWithUserInfoUseCase(BuildUrlParam(urlManager.getBaseUrl() + "/survey", false)).url))
        }
    }

    /** Applies the app context (locale, region headers) the install came with. */
    suspend fun handleInstallReferrer() {
        applyAppContextUseCase()
    }

    suspend fun applyTheme() {
        val theme = getAppThemeUseCase().theme
        reduceState { it.copy(homeTheme = theme?.images) }
    }

    /** Syncs the rooms: each room's messages since the user last joined it are fetched into the local store. */
    suspend fun syncFriendsAndChatRoomsUseCase() {
        val result = syncChatRoomsUseCase(InitialSyncParam(true))
        val chatStream = result.chatStream
        // A normal friend added while home lives has its room's messages fetched.
        @Suppress("UNCHECKED_CAST")
        launchInViewModelScope { HomeViewModelNormalFriendLaunch(result.normalFriendAddedFlow as Flow<String>?, this@HomeViewModel)() }
        // While home lives, each message the realtime stream adds moves its room up (ConsumeStream).
        launchInViewModelScope {
            HomeViewModelChatStreamLaunch(chatStream.transform { dump ->
                if (dump is ChatMessage4) dump.byId.values.flatten().forEach { emit(ConsumeStream(it)) }
            }, this@HomeViewModel)()
        }
    }

    /** Reloads friends, chat rooms and the purchased ticket; the first sync ends the loading. */
    suspend fun syncFriendsAndChatRoomsAndTicket(isInitialSync: Boolean) {
        val hideExpired = state.value.hideExpiredChatRooms
        val friendsAndChatRooms = getChatRoomListUseCase(CacheParam(false)).friendsAndChatRooms
        // With the setting on, rooms whose friendship has expired are left out.
        val chatRooms = friendsAndChatRooms.chatRooms.filterNot { hideExpired && it.status.equals("Expired", ignoreCase = true) }
        val ticket = getTicketListUseCase().tickets.firstOrNull()
        reduceState(FriendListsReducer(friendsAndChatRooms.friends, chatRooms, ticket))
        if (isInitialSync) reduceState { it.copy(isLoading = false) }
    }

    suspend fun updateProfile() {
        val profile = userRepository.get().getFanProfile(false)
        reduceState { it.copy(profile = profile) }
    }

    /** A launch popup was closed: the battery guide is remembered as shown, an ad as dismissed for a while. */
    suspend fun processDialogAction(action: HomeScreenLoader) {
        // The consent alone is sent: the stored phone number stays as it is.
        if (action == AgreeMarketing) updatePhoneNumberUseCase(SignUpParam(true, null, null, null))
        if (state.value.marketingAd.battery) setBatteryGuideShownUseCase() else setMarketingAdExpiryTimeUseCase()
        reduceState(HideMarketingAd.INSTANCE)
    }

    suspend fun processFriendsAction(action: HomeScreenState) {
        when (action) {
            is OnClickFriendProfile -> emitEffect(ToArtiProfile(action.friend.arti.id))
            AddFriendClicked -> emitEffect(ToSearchArti)
            OnClickFavorite -> emitEffect(ToFavorite)
            OnClickFriendDetail -> emitEffect(ToFriendDetail)
        }
    }

    suspend fun processChatRoomsAction(action: HomeScreenCommand) {
        when (action) {
            is OnClickChatRoom -> emitEffect(ToChatRoom(action.hostChatRoomId, action.chatRoomId))
            is OnToggleHideExpired -> {
                setHideExpiredChatRoomsUseCase(action.enabled)
                reduceState { it.copy(hideExpiredChatRooms = action.enabled) }
                syncFriendsAndChatRoomsAndTicket(isInitialSync = false)
            }
        }
    }

    /** A message from the realtime stream moves its room up and adds to its unread count. */
    fun processMessageReceived(message: ChatMessage3) {
        reduceState(HomeStateReducer(mapOf(message.hostChatRoomId to listOf(message)), 0, false))
    }
}
