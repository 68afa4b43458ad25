/*
 * Drives an artist profile screen. Each LaunchAction is routed to a handler that reads the current
 * ArtiProfileState, may call a use case, and writes the result back through reduceState. One-shot
 * UI reactions such as sheets, toasts, navigation and dialogs are emitted as effects. Opening the
 * screen loads the profile first and then logs a page view built from the loaded state. Friend
 * actions branch on whether the current friend is a NotFriend, NormalFriend or BestFriend, and the
 * completeAddFriend flag set by a successful add travels out with each FinishAction effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import analytics.AnalyticsTracker
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import com.mimeza.fromm.domain.fan.usecases.arti.AddFavoriteArtiParam
import com.mimeza.fromm.domain.fan.usecases.arti.AddFavoriteArtiUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.AddNormalFriendParam
import com.mimeza.fromm.domain.fan.usecases.arti.AddNormalFriendSuccessResult
import com.mimeza.fromm.domain.fan.usecases.arti.AddNormalFriendUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.ContainForbiddenWordsResult
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeNormalFriendUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadArtiProfileParam
import com.mimeza.fromm.domain.fan.usecases.arti.LoadArtiProfileUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.RemoveFavoriteArtiParam
import com.mimeza.fromm.domain.fan.usecases.arti.RemoveFavoriteArtiUseCase
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlParam
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlWithUserInfoUseCase
import android.os.Build
import app.messages.ErrorMessages
import com.mimeza.fromm.feature.fan.profile.ProfileAction
import friends.BestFriend
import friends.NormalFriend
import friends.NotFriend
import org.json.JSONObject
import region.RegionConfigProvider
import url.UrlManager
import java.util.Date

/**
 * Takes input from two action families, its own LaunchAction types and the ProfileAction types,
 * and funnels both into the same private handlers.
 */
class ArtiProfileViewModel(
    private val loadArtiProfileUseCase: LoadArtiProfileUseCase,
    private val addFriendUseCase: AddNormalFriendUseCase,
    private val goodbyeNormalFriendUseCase: GoodbyeNormalFriendUseCase,
    private val addFavoriteArtiUseCase: AddFavoriteArtiUseCase,
    private val removeFavoriteArtiUseCase: RemoveFavoriteArtiUseCase,
    private val buildUrlWithUserInfoUseCase: BuildUrlWithUserInfoUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val urlManager: UrlManager,
    regionConfigProvider: RegionConfigProvider,
    private val teenModePref: TeenModePreferenceDataSource
) : BaseViewModel<ArtiProfileState, LaunchAction, MviMarker>(ArtiProfileState.INITIAL) {

    /**
     * Clears the spinner first, then picks exactly one effect. An authorization failure finishes
     * the screen with the completeAddFriend flag. That branch is tested before the general
     * AppException branch because when takes the first matching case. Another AppException whose
     * message is null or equal to ErrorMessages.UNKNOWN_ERROR shows the generic error; otherwise
     * its own message is shown. Any other throwable also shows the generic error.
     */
    override suspend fun handleException(throwable: Throwable) {
        reduceState { it.copy(showLoading = false) }
        when (throwable) {
            is AppException.AuthorizationFailed -> {
                emitEffect(FinishAction(state.value.completeAddFriend))
            }

            is AppException -> {
                val message = throwable.message ?: ErrorMessages.UNKNOWN_ERROR
                if (message == ErrorMessages.UNKNOWN_ERROR) {
                    emitEffect(ShowUnknownError)
                } else {
                    emitEffect(ShowCommonError(message))
                }
            }

            else -> emitEffect(ShowUnknownError)
        }
    }

    /** Reloads the artist each time the screen comes back, keeping where it was opened from. */
    fun handlerEvent(artiId: String, fromChat: Boolean) = action(OnLaunched(artiId, fromChat))

    /**
     * Public entry for callers that already hold a LaunchAction; it only forwards to action.
     */
    fun dispatchAction(action: LaunchAction) = action(action)

    /**
     * Every action starts a new coroutine through launchInViewModelScope, so the suspend handlers
     * can call use cases; an action matching no branch falls to else and is ignored.
     */
    override fun action(action: LaunchAction) {
        launchInViewModelScope {
            when (action) {
                is OnLaunched -> launch(action)
                is OnTextChanged -> changeNickname(action.text, action.selectionStartAt, action.selectionEndAt)
                // Closing only hides the sheet; the typed nickname and any marked forbidden word
                // stay in state.
                OnClickClose.INSTANCE -> emitEffect(AddFriendSheet(false))
                // Clearing resets the text and both selection ends to 0, and the changed text also
                // clears the forbidden-word mark.
                AddFriendClick.Clear -> changeNickname("", 0, 0)
                AddFriendClick.Confirm -> addFriend()
                is OnBestFriendGoodbye -> reduceState { it.copy(friend = action.notFriend) }
                is ArtiProfileClick -> handleClick(action)
                is MoreEvent -> handleMoreAction(action)
                // The first commit's profile screen sends these.
                is ProfileAction.SetVisibleOptionSheet -> reduceState { it.copy(isVisibleOptionSheet = action.visible) }
                // Finish is routed through the Back click, so both paths finish with the same
                // completeAddFriend flag.
                ProfileAction.Navigate.Finish -> handleClick(ArtiProfileClick.Back)
                is ProfileAction.EditComment -> changeNickname(action.text.text, action.text.selection.start, action.text.selection.end)
                ProfileAction.RegisterComment -> addFriend()
                else -> Unit
            }
        }
    }

    /**
     * Shows the spinner, loads the profile by id, and copies the result into state in a single
     * reduce that also prefills the nickname with the loaded fanName and hides the spinner.
     */
    private suspend fun launch(action: OnLaunched) {
        reduceState { it.copy(showLoading = true) }
        val result = loadArtiProfileUseCase(LoadArtiProfileParam(action.artiId))
        reduceState {
            it.copy(
                friend = result.arti,
                fromChat = action.fromChat,
                ticket = result.tickets,
                normalFriendsCount = result.friendCount,
                theme = result.theme,
                isBffGoodbyeEnabled = result.isBffGoodBye,
                nicknameInput = it.nicknameInput.copy(nickname = result.fanName),
                showLoading = false,
            )
        }

        // Analytics read the state after the load, so they describe the loaded arti and not the
        // initial one.
        val loadedState = state.value
        val friend = loadedState.friend
        val properties = JSONObject()
        properties.put("star_id", friend.arti.id)
        properties.put("artist_name", friend.arti.name)
        properties.put("Time", Date())
        properties.put("is_active_subscription", loadedState.ticket != null)
        properties.put("is_active_empty_slot", loadedState.isActiveEmptySlot)
        properties.put("is_bff_only_artist", friend.arti.addBestFriendOnly)
        // friend_duration_day is sent only for the two friend types, taken from dDay. A NotFriend
        // reports favorite or recommend by isFavorite, and any other friend type adds no friend
        // fields.
        when (friend) {
            is NormalFriend -> {
                properties.put("is_active_friend", true)
                properties.put("friend_type", "general")
                properties.put("friend_duration_day", friend.dDay)
            }

            is BestFriend -> {
                properties.put("is_active_friend", true)
                properties.put("friend_type", "best")
                properties.put("friend_duration_day", friend.dDay)
            }

            is NotFriend -> {
                properties.put("is_active_friend", false)
                properties.put("friend_type", if (friend.isFavorite) "favorite" else "recommend")
            }

            else -> Unit
        }
        // The event name is built from VIEW_PAGE with the screen key artist_detail.
        analyticsTracker.track(EventAction.VIEW_PAGE.eventName("artist_detail"), properties)
    }

    // Nickname and selection are capped at 20 characters; any text edit clears the forbidden-word
    // mark, a selection-only change keeps it.
    private fun changeNickname(text: String, selectionStartAt: Int, selectionEndAt: Int) {
        reduceState {
            val nicknameInput = it.nicknameInput
            // The raw text is compared with the stored, already capped nickname, so a pure
            // selection move passes the same text and keeps forbiddenWord. Example: a 25-character
            // text is stored as its first 20 characters and a selection end of 25 becomes 20; a
            // negative selection passes unchanged because only the upper bound is applied.
            val isSameNickname = text == nicknameInput.nickname
            it.copy(
                nicknameInput = nicknameInput.copy(
                    nickname = text.take(20),
                    forbiddenWord = if (isSameNickname) nicknameInput.forbiddenWord else "",
                    selectionStartAt = selectionStartAt.coerceAtMost(20),
                    selectionEndAt = selectionEndAt.coerceAtMost(20),
                )
            )
        }
    }

    /**
     * Adds the current artist as a normal friend under the typed nickname. The completeAddFriend
     * flag set on success is later handed out by FinishAction when the screen closes.
     */
    private suspend fun addFriend() {
        // Teen mode is checked before loading, so a blocked request never shows the spinner or
        // calls the use case.
        if (teenModePref.isEnabledSync()) {
            emitEffect(ShowTeenModeRestriction)
            return
        }
        // The id and nickname are taken from a snapshot at click time.
        val currentState = state.value
        reduceState { it.copy(showLoading = true) }
        // A forbidden word leaves the sheet open with the word marked, and only success closes it.
        when (val result = addFriendUseCase(AddNormalFriendParam(currentState.friend.arti.id, currentState.nicknameInput.nickname))) {
            is ContainForbiddenWordsResult -> reduceState {
                it.copy(nicknameInput = it.nicknameInput.copy(forbiddenWord = result.word))
            }

            is AddNormalFriendSuccessResult -> {
                reduceState {
                    it.copy(friend = result.friend, normalFriendsCount = result.normalFriendsCount, completeAddFriend = true)
                }
                emitEffect(AddFriendSheet(false))
            }

            else -> Unit
        }
        // The spinner is cleared after every returned result, including a forbidden word and any
        // unmatched result type.
        reduceState { it.copy(showLoading = false) }
    }

    /**
     * One snapshot of state serves the whole click, so friend is the one shown when the click
     * happened even if a call later replaces it in state.
     */
    private suspend fun handleClick(action: ArtiProfileClick) {
        val currentState = state.value
        val friend = currentState.friend
        when (action) {
            ArtiProfileClick.Back -> emitEffect(FinishAction(currentState.completeAddFriend))

            // Images are offered as downloadable only while isFriendActive is true.
            ArtiProfileClick.ProfileImage ->
                emitEffect(ToProfileImage(url = currentState.originProfileImageUrl, downloadable = currentState.isFriendActive))

            ArtiProfileClick.BackgroundImage ->
                emitEffect(ToBackgroundImage(url = currentState.backgroundImageUrl, downloadable = currentState.isFriendActive))

            // A null share URL is copied as an empty string.
            ArtiProfileClick.Copy -> {
                emitEffect(CopyUrl(friend.sharedUrl ?: ""))
                // Only API 32 and below get the in-app copy notice.
                if (Build.VERSION.SDK_INT <= 32) emitEffect(ShowCopiedToast)
            }

            ArtiProfileClick.Favorite -> {
                // Only a NotFriend can toggle favorite.
                val notFriend = friend as? NotFriend ?: return
                reduceState { it.copy(showLoading = true) }
                // A non-favorite is added and a favorite is removed. Either use case returns the
                // updated NotFriend, which replaces friend while the spinner is cleared.
                val updated = if (!notFriend.isFavorite) {
                    addFavoriteArtiUseCase(AddFavoriteArtiParam(notFriend.arti.id)).notFriend
                } else {
                    removeFavoriteArtiUseCase(RemoveFavoriteArtiParam(notFriend.arti.id)).notFriend
                }
                reduceState { it.copy(friend = updated, showLoading = false) }
            }

            // A NotFriend logs the add_friend click with subscription and slot flags, then opens
            // the sheet. Either friend type opens chat, with each empty room id falling back to
            // the artist id. Example: an empty chatRoomId opens chat with arti.id in that slot.
            ArtiProfileClick.MainButton -> when (friend) {
                is NotFriend -> {
                    val properties = JSONObject()
                    properties.put("screen_name", "artist_detail")
                    properties.put("is_active_subscription", currentState.ticket != null)
                    properties.put("is_active_empty_slot", currentState.isActiveEmptySlot)
                    properties.put("star_id", friend.arti.id)
                    properties.put("artist_name", friend.arti.name)
                    properties.put("friend_type", if (friend.isFavorite) "favorite" else "recommend")
                    properties.put("is_bff_only_artist", friend.arti.addBestFriendOnly)
                    analyticsTracker.track(EventAction.CLICK_BUTTON.eventName("add_friend"), properties)
                    emitEffect(AddFriendSheet(true))
                }

                is NormalFriend -> emitEffect(Chat(friend.hostChatRoomId.ifEmpty { friend.arti.id }, friend.chatRoomId.ifEmpty { friend.arti.id }))

                is BestFriend -> emitEffect(Chat(friend.hostChatRoomId.ifEmpty { friend.arti.id }, friend.chatRoomId.ifEmpty { friend.arti.id }))

                // A reserved best friend has no chat room yet.
                else -> Unit
            }

            // Runs for whatever friend is current; the returned NotFriend and the new
            // normal-friend count replace both values in one reduce.
            ArtiProfileClick.ConfirmGoodbye -> {
                reduceState { it.copy(showLoading = true) }
                val result = goodbyeNormalFriendUseCase(GoodbyeNormalFriendUseCase.Param(friend.arti.id))
                reduceState { it.copy(friend = result.notFriend, normalFriendsCount = result.normalFriendsCount, showLoading = false) }
            }

            ArtiProfileClick.Subscribe -> emitEffect(ToTicket)

            ArtiProfileClick.BffGuide -> {
                val properties = JSONObject()
                properties.put("star_id", friend.arti.id)
                properties.put("artist_name", friend.arti.name)
                properties.put("screen_name", "inform_bff_only")
                analyticsTracker.track(EventAction.CLICK_BUTTON.eventName("bff_guide"), properties)
                // The guide address is the base URL plus /campaign/bff, passed through the
                // user-info URL builder before the browser effect opens it.
                val result = buildUrlWithUserInfoUseCase(BuildUrlParam(urlManager.getBaseUrl() + "/campaign/bff", false))
                emitEffect(ToWebBrowser(url = result.url))
            }
        }
    }

    /**
     * The snapshot is taken before the sheet is hidden, so the branches below read the friend and
     * flags as they were at the click.
     */
    private suspend fun handleMoreAction(action: MoreEvent) {
        val currentState = state.value
        // The sheet is closed before anything else, so it does not stay open while a call runs.
        reduceState { it.copy(isVisibleOptionSheet = false) }
        when (action) {
            MoreEvent.OnClickReport -> {
                // The report address is the base URL plus /report?starId= followed by the artist
                // id, appended as it is.
                val result = buildUrlWithUserInfoUseCase(
                    BuildUrlParam(urlManager.getBaseUrl() + "/report?starId=" + currentState.friend.arti.id, false)
                )
                emitEffect(ToWebBrowser(url = result.url))
            }

            MoreEvent.OnClickGoodbye -> {
                val friend = currentState.friend
                // A NormalFriend under isGoodbyeRestricted stops here with its own notice and
                // never reaches the one-day check.
                if (friend is NormalFriend && currentState.isGoodbyeRestricted) {
                    emitEffect(ShowGoodbyeUnavailable)
                    return
                }
                // Only a BestFriend supplies a start time. Any other friend, or a null startAt,
                // gives 0, so the elapsed time is the whole epoch and the confirm dialog is shown.
                // Example: a best friend since three hours ago gives 10,800,000 ms, which is under
                // 86,400,000, so the unavailable notice is shown.
                val friendSince = (friend as? BestFriend)?.startAt?.time ?: 0L
                // A best friend cannot say goodbye within one day (in milliseconds).
                if (Date().time - friendSince < 86400000L) {
                    emitEffect(ShowBestFriendGoodbyeUnavailable)
                } else {
                    emitEffect(ShowGoodbyeConfirm)
                }
            }

            // Blocking only opens the dialog here; nothing in this model acts on the result.
            MoreEvent.OnClickBlock -> emitEffect(ShowBlockDialog)

            // Close needs nothing more, because the option sheet was already hidden above.
            MoreEvent.OnClickClose -> Unit
        }
    }
}
