package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import analytics.AnalyticsTracker
import android.os.Build
import androidx.lifecycle.viewModelScope
import arti.BestFriend
import arti.EmptyArti
import arti.NormalFriend
import friends.NotFriend
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import com.mimeza.fromm.domain.fan.usecases.arti.AddFavoriteArtiParam
import com.mimeza.fromm.domain.fan.usecases.arti.AddFavoriteArtiUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.AddNormalFriendParam
import com.mimeza.fromm.domain.fan.usecases.arti.AddNormalFriendSuccessResult
import com.mimeza.fromm.domain.fan.usecases.arti.AddNormalFriendUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.ContainForbiddenWordsResult
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeNormalFriendParam
import com.mimeza.fromm.domain.fan.usecases.arti.GoodbyeNormalFriendUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadArtiProfileParam
import com.mimeza.fromm.domain.fan.usecases.arti.LoadArtiProfileUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.RemoveFavoriteArtiParam
import com.mimeza.fromm.domain.fan.usecases.arti.RemoveFavoriteArtiUseCase
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlParam
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlWithUserInfoUseCase
import app.messages.ErrorMessages
import kotlinx.coroutines.launch
import org.json.JSONObject
import region.RegionConfigProvider
import url.UrlManager
import java.util.Date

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
) : BaseViewModel<ArtiProfileState, LaunchAction>(ArtiProfileState.INITIAL) {

    /**
     * Loading is hidden first so a failure inside a ShowLoading/HideLoading pair does not leave
     * the spinner on. The order of the branches matters because when stops at the first match.
     */
    override suspend fun onHandleException(throwable: Throwable) {
        reduceState(HideLoading)
        when (throwable) {
            is AppException.AuthorizationFailed -> {
                emitEffect(FinishAction)
            }

            is AppException -> {
                // A missing message and the unknown-error text both end in the common error rather
                // than a raw message.
                val message = throwable.message ?: ErrorMessages.getUnknownError()
                if (message == ErrorMessages.getUnknownError()) {
                    emitEffect(ShowCommonError)
                } else {
                    emitEffect(ShowErrorMessage(message))
                }
            }

            else -> emitEffect(ShowCommonError)
        }
    }

    override fun action(action: LaunchAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is AddArtiEvent -> handleAddArtiAction(action)
                is LaunchEvent -> handleLaunchAction(action)
                is MoreEvent -> handleMoreAction(action)
            }
        }
    }

    private suspend fun handleAddArtiAction(action: AddArtiEvent) {
        when (action) {
            AddArtiEvent.OnClickConfirm -> {
                // Teen mode is checked before ShowLoading, so a blocked request never shows the
                // spinner or calls the use case.
                if (teenModePref.isEnabledSync()) {
                    emitEffect(ShowTeenModeRestriction)
                    return
                }
                // The id and nickname are taken from a snapshot at click time, before loading
                // changes the state.
                val currentContent = state.value
                reduceState(ShowLoading)
                val result = addFriendUseCase(
                    AddNormalFriendParam(
                        currentContent.arti.info.id,
                        currentContent.nicknameInput.nicknameInput
                    )
                )
                // A forbidden word leaves the dialog open with the word marked, and only success
                // closes it.
                when (result) {
                    is ContainForbiddenWordsResult -> {
                        reduceState {
                            it.copy(nicknameInput = it.nicknameInput.copy(forbiddenWord = result.word))
                        }
                    }

                    is AddNormalFriendSuccessResult -> {
                        reduceState {
                            it.copy(arti = result.friend, friendCount = result.friendCount)
                        }
                        emitEffect(CloseAddArtiDialog)
                    }
                }
                // This runs after either result. If the use case throws, it is skipped and
                // onHandleException hides loading instead.
                reduceState(HideLoading)
            }

            AddArtiEvent.OnClickClose -> {
                emitEffect(CloseAddArtiDialog)
            }

            is AddArtiEvent.OnTextChanged -> {
                // Nickname and selection are capped at 20 characters.
                reduceState {
                    val nicknameInput = it.nicknameInput
                    // This compares the raw input before truncation, so a selection-only change
                    // keeps the forbidden-word mark and any text edit clears it.
                    val isSameNickname = action.nicknameInput == nicknameInput.nicknameInput
                    // For example, a 25-character input keeps its first 20 characters, and a
                    // selection of 18..25 becomes 18..20.
                    val content = if (action.nicknameInput.length > 20) {
                        action.nicknameInput.substring(0, 20)
                    } else {
                        // This keeps the whole string when it is 20 characters or shorter.
                        action.nicknameInput.substring(0, action.nicknameInput.length)
                    }
                    val start = if (action.selectionStartAt > 20) 20 else action.selectionStartAt
                    val end = if (action.selectionEndAt > 20) 20 else action.selectionEndAt
                    it.copy(
                        nicknameInput = nicknameInput.copy(
                            nicknameInput = content,
                            forbiddenWord = if (isSameNickname) nicknameInput.forbiddenWord else "",
                            selectionStartAt = start,
                            selectionEndAt = end
                        )
                    )
                }
            }

            AddArtiEvent.OnClickClear -> {
                reduceState {
                    val nicknameInput = it.nicknameInput
                    // Clearing a nickname that is already empty keeps the forbidden-word mark;
                    // otherwise the mark is cleared with the text.
                    val isSameNickname = "" == nicknameInput.nicknameInput
                    it.copy(
                        nicknameInput = nicknameInput.copy(
                            nicknameInput = "",
                            forbiddenWord = if (isSameNickname) nicknameInput.forbiddenWord else "",
                            selectionStartAt = 0,
                            selectionEndAt = 0
                        )
                    )
                }
            }
        }
    }

    private suspend fun handleLaunchAction(action: LaunchEvent) {
        when (action) {
            LaunchEvent.OnClickProfileImage -> {
                val currentState = state.value
                emitEffect(
                    ToProfileImage(
                        url = currentState.profileImageUrl,
                        isFriendActive = currentState.isFriendActive
                    )
                )
            }

            LaunchEvent.OnClickProfileCard -> {
                // Only reads the current state; nothing else happens for this event.
                state.value
            }

            LaunchEvent.OnClickFavorite -> {
                val currentState = state.value
                // Only a NotFriend can toggle favorite. Other states return before any loading is
                // shown.
                val notFriend = currentState.arti as? NotFriend ?: return
                reduceState(ShowLoading)
                // The current flag chooses add or remove, and the arti returned by the use case
                // replaces the state.
                if (!notFriend.isFavorite) {
                    val result = addFavoriteArtiUseCase(AddFavoriteArtiParam(notFriend.info.id))
                    reduceState { it.copy(arti = result.notFriend) }
                } else {
                    val result = removeFavoriteArtiUseCase(RemoveFavoriteArtiParam(notFriend.info.id))
                    reduceState { it.copy(arti = result.notFriend) }
                }
                reduceState(HideLoading)
            }

            LaunchEvent.OnClickMainButton -> {
                val currentState = state.value
                when (val arti = currentState.arti) {
                    is EmptyArti -> Unit

                    is NotFriend -> {
                        val info = arti.info
                        val properties = JSONObject()
                        properties.put("screen_name", "artist_detail")
                        // A non-null subscription is reported as an active subscription.
                        properties.put("is_active_subscription", currentState.subscription != null)
                        properties.put("is_active_empty_slot", currentState.isActiveEmptySlot)
                        properties.put("star_id", info.id)
                        properties.put("artist_name", info.name)
                        properties.put("friend_type", if (arti.isFavorite) "favorite" else "recommend")
                        properties.put("is_bff_only_artist", info.isBffOnly)
                        analyticsTracker.track(EventAction.CLICK_BUTTON.toEventName("add_friend"), properties)
                        emitEffect(ShowAddFriendDialog(info.id, info.imageUrl))
                    }

                    is NormalFriend -> {
                        val info = arti.info
                        // An empty room or channel id falls back to the artist id.
                        val roomId = if (arti.roomId.isEmpty()) info.id else arti.roomId
                        val channelId = if (arti.channelId.isEmpty()) info.id else arti.channelId
                        emitEffect(ToChatRoom(roomId, channelId))
                    }

                    is BestFriend -> {
                        val info = arti.info
                        val roomId = if (arti.roomId.isEmpty()) info.id else arti.roomId
                        val channelId = if (arti.channelId.isEmpty()) info.id else arti.channelId
                        emitEffect(ToChatRoom(roomId, channelId))
                    }
                }
            }

            LaunchEvent.OnClickBack -> {
                emitEffect(NavigateBack)
            }

            LaunchEvent.OnClickCopy -> {
                // A null clipboard text is copied as an empty string.
                val text = state.value.arti.clipboardText ?: ""
                emitEffect(CopyToClipboard(text))
                // Only API 32 and below get the in-app copy notice.
                if (Build.VERSION.SDK_INT <= 32) {
                    emitEffect(ShowCopiedToast)
                }
            }

            LaunchEvent.OnClickBackgroundImage -> {
                val currentState = state.value
                emitEffect(
                    ToBackgroundImage(
                        url = currentState.backgroundImageUrl,
                        isFriendActive = currentState.isFriendActive
                    )
                )
            }

            is LaunchEvent.OnLaunched -> {
                reduceState(ShowLoading)
                val result = loadArtiProfileUseCase(LoadArtiProfileParam(action.artiId))
                reduceState(
                    ProfileLoaded(
                        result.userNickname,
                        result.arti,
                        result.subscription,
                        result.friendCount,
                        action.isFromChat,
                        result.emptySlot,
                        result.hasEmptySlot
                    )
                )
                reduceState(HideLoading)

                // Analytics read the state after ProfileLoaded, so they describe the loaded arti
                // and not the initial one.
                val loadedState = state.value
                val arti = loadedState.arti
                val properties = JSONObject()
                properties.put("star_id", arti.info.id)
                properties.put("artist_name", arti.info.name)
                properties.put("Time", Date())
                properties.put("is_active_subscription", loadedState.subscription != null)
                properties.put("is_active_empty_slot", loadedState.isActiveEmptySlot)
                properties.put("is_bff_only_artist", arti.info.isBffOnly)
                when (arti) {
                    is NormalFriend -> {
                        properties.put("is_active_friend", true)
                        properties.put("friend_type", "general")
                        properties.put("friend_duration_day", arti.friendDurationDay)
                        analyticsTracker.track(EventAction.VIEW_PAGE.toEventName("artist_detail"), properties)
                    }

                    is BestFriend -> {
                        properties.put("is_active_friend", true)
                        properties.put("friend_type", "best")
                        properties.put("friend_duration_day", arti.friendDurationDay)
                        analyticsTracker.track(EventAction.VIEW_PAGE.toEventName("artist_detail"), properties)
                    }

                    is NotFriend -> {
                        properties.put("is_active_friend", false)
                        properties.put("friend_type", if (arti.isFavorite) "favorite" else "recommend")
                        // JSONObject.put with a null value removes the key, so this event has no
                        // friend_duration_day.
                        properties.put("friend_duration_day", null)
                        analyticsTracker.track(EventAction.VIEW_PAGE.toEventName("artist_detail"), properties)
                    }

                    is EmptyArti -> Unit
                }
            }

            LaunchEvent.OnClickSubscribe -> {
                emitEffect(ToSubscription(state.value.canSubscribe))
            }

            LaunchEvent.OnClickSubscriptionBanner -> {
                emitEffect(ToSubscription(state.value.canSubscribe))
            }

            LaunchEvent.OnClickBffGuide -> {
                val info = state.value.arti.info
                val properties = JSONObject()
                properties.put("star_id", info.id)
                properties.put("artist_name", info.name)
                properties.put("screen_name", "inform_bff_only")
                analyticsTracker.track(EventAction.CLICK_BUTTON.toEventName("bff_guide"), properties)
                // The campaign path is appended directly to the base URL.
                emitEffect(ToWebBrowser(url = urlManager.getBaseUrl() + "/campaign/bff"))
            }

            LaunchEvent.OnClickBffOnlyConfirm -> {
                val info = state.value.arti.info
                val properties = JSONObject()
                properties.put("star_id", info.id)
                properties.put("artist_name", info.name)
                properties.put("screen_name", "inform_bff_only")
                analyticsTracker.track(EventAction.CLICK_BUTTON.toEventName("confirm"), properties)
            }

            LaunchEvent.OnClickFriendSlotGuide -> {
                emitEffect(ToFriendSlotGuide)
            }

            LaunchEvent.OnConfirmGoodbye -> {
                val currentState = state.value
                reduceState(ShowLoading)
                // The arti and friend count are both replaced from the goodbye result.
                val result = goodbyeNormalFriendUseCase(GoodbyeNormalFriendParam(currentState.arti.info.id))
                reduceState { it.copy(arti = result.notFriend, friendCount = result.friendCount) }
                reduceState(HideLoading)
            }
        }
    }

    private suspend fun handleMoreAction(action: MoreEvent) {
        when (action) {
            MoreEvent.OnClickReport -> {
                val currentState = state.value
                // The menu is closed before the suspending URL build, so it does not stay open
                // while that call runs.
                emitEffect(CloseMoreMenu)
                val result = buildUrlWithUserInfoUseCase(
                    BuildUrlParam(currentState.arti.info.reportUrl, false)
                )
                emitEffect(ToWebBrowser(url = result.url))
            }

            MoreEvent.OnClickGoodbye -> {
                val currentState = state.value
                emitEffect(CloseMoreMenu)
                val arti = currentState.arti
                // A restricted NormalFriend is stopped here, before the one-day check is reached.
                if (arti is NormalFriend && currentState.isGoodbyeRestricted) {
                    emitEffect(ShowGoodbyeUnavailable)
                    return
                }
                // Anything other than a BestFriend uses 0, so the elapsed time counts from the
                // epoch and always passes the one-day check, leading to the confirm dialog.
                val friendSince = (arti as? BestFriend)?.friendSince?.time ?: 0L
                // A best friend cannot say goodbye within one day (in milliseconds).
                if (Date().time - friendSince < 86400000L) {
                    emitEffect(ShowBestFriendGoodbyeUnavailable)
                } else {
                    emitEffect(ShowGoodbyeConfirm)
                }
            }

            MoreEvent.OnClickBlock -> {
                emitEffect(CloseMoreMenu)
                emitEffect(ShowBlockDialog)
            }

            MoreEvent.OnClickClose -> {
                emitEffect(CloseMoreMenu)
            }
        }
    }
}
