/*
 * Drives the fan's own profile screen: it loads the profile, switches between a view mode and an
 * edit mode that layers unsaved values over an origin profile, uploads picked images and saves all
 * edits in one update. Every intent goes through action, which runs it inside
 * launchInViewModelScope, changes state with reduceState and signals the screen with one-shot
 * effects. Edit changes pass through reduceEdit, so they take effect only while the mode is Edit.
 * handleException first hides the spinner and then maps the error to a logout or error effect.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import auth.FanProfile
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.core.platform.media.ImageCompressor
import com.mimeza.fromm.domain.fan.usecases.user.UpdateUserProfileParam
import com.mimeza.fromm.domain.fan.usecases.user.UpdateUserProfileUseCase
import kotlinx.coroutines.async
import repositories.FanRepository
import storage.UploadRequest
import upload.UploadMediaUseCase

class MyProfileViewModel(
    private val fanRepository: FanRepository,
    private val mediaRepository: UploadMediaUseCase,
    private val userUseCase: UpdateUserProfileUseCase,
    private val imageManager: ImageCompressor
) : BaseViewModel<MyProfileState, ProfileLaunchIntent, MviMarker>(initialState = MyProfileState.initialState) {
    /**
     * The spinner is hidden first because OnLaunch, OnPickedImage and saveProfile all show it
     * before calls that can throw.
     */
    override suspend fun handleException(throwable: Throwable) {
        reduceState(HideLoadingSpinner.INSTANCE)

        // AuthorizationFailed is checked before the general AppException branch, so it leads to
        // logout even if it is also an AppException.
        when (throwable) {
            is AppException.AuthorizationFailed -> emitEffect(ForceToLogout)

            is AppException -> {
                val message = throwable.message
                // Only a null or empty message falls back to NotifyCommonError; a message of only
                // spaces is still shown.
                if (!message.isNullOrEmpty()) {
                    emitEffect(ShowCommonError(message))
                }
                else {
                    emitEffect(NotifyCommonError)
                }
            }
            else -> emitEffect(NotifyCommonError)
        }
    }

    /**
     * The screen calls this entry point directly, while handleIntent accepts the base type and
     * casts it, so it fails for any MviAction that is not a ProfileLaunchIntent.
     */
    fun dispatchAction(action: ProfileLaunchIntent) = action(action)

    override fun handleIntent(intent: MviAction) {
        action(intent as ProfileLaunchIntent)
    }

    /** A back press while a sheet shows closes the sheet (its own window takes it); else it leaves as OnBackPressed says. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun onBackPressed(profileSheetState: SheetState, backgroundSheetState: SheetState) =
        dispatchAction(OnBackPressed(profileSheetState.isVisible, backgroundSheetState.isVisible))

    override fun action(action: ProfileLaunchIntent) {
        launchInViewModelScope {
            // Branch order matters: the Edit and Save clicks are matched before the general
            // MyProfileClick branch, so they never reach handleClick.
            when (action) {
                is OnLaunch -> {
                    reduceState(ShowLoadingSpinner.INSTANCE)
                    val profile = fanRepository.getFanProfile(false)
                    // With editMode true the screen starts in Edit over the loaded profile, and
                    // the flag is kept so that handleProfileMode later closes the screen instead
                    // of returning to view mode.
                    reduceState {
                        it.copy(
                            mode = if (action.editMode) Edit(profile) else Profile(profile),
                            showLoadingSpinner = false,
                            editMode = action.editMode,
                        )
                    }
                }
                is OnBackPressed -> if (!action.isProfileSelectorShowing && !action.isBackgroundSelectorShowing) handleProfileMode()
                MyProfileClick.Edit -> reduceState(ChangeToEditProfile.INSTANCE)
                MyProfileClick.Save -> saveProfile()
                is MyProfileClick -> handleClick(action)
                is OnPickedImage -> {
                    // The spinner is hidden only after uploadImage returns; if the upload throws,
                    // the spinner is hidden by handleException.
                    reduceState(ShowLoadingSpinner.INSTANCE)
                    uploadImage(action.filePath, action.width, action.height, action.from)
                    reduceState(HideLoadingSpinner.INSTANCE)
                }
                is OnChangedNick -> reduceEdit { it.copy(nick = action.nick) }
                is OnChangedStatus -> reduceEdit { it.copy(statusMessage = action.status) }
                is OnChangedBirthday -> reduceEdit { it.copy(birthday = action.birthday) }
                is OnChangedGender -> reduceEdit { it.copy(gender = action.gender) }
                is OnChangedCountry -> reduceEdit { it.copy(countryCode = action.countryCode) }
                is OnChangedPhone -> reduceEdit {
                    // The number and both country-code parts are replaced together, so they always
                    // come from the same edit.
                    it.copy(
                        phoneNumber = action.phone,
                        phoneCountryCode = action.phoneCountryCode,
                        phoneCountryCodeNumber = action.phoneCountryCodeNumber,
                    )
                }
                is OnClickEditBackground -> emitEffect(ShowMediaPicker("Background"))
                MyProfileAction.SelectProfileImage -> emitEffect(ShowMediaPicker("Profile"))
                MyProfileAction.SelectBackgroundImage -> emitEffect(ShowMediaPicker("Background"))
                // An empty URL is saved as no image.
                MyProfileAction.DeleteProfileImage -> reduceEdit { it.copy(profileUrl = "", profileThumbnailUrl = "") }
                MyProfileAction.DeleteBackgroundImage -> reduceEdit { it.copy(backgroundUrl = "") }
                // This sets null, not the empty string that DeleteBackgroundImage stores, so the
                // two actions leave different background values in Edit.
                ResetBackground -> reduceEdit { it.copy(backgroundUrl = null) }
                // The leave prompt's confirm sends it last: every unsaved value is dropped with the image.
                ResetProfileImage -> reduceEdit { Edit(it.origin) }
                else -> Unit
            }
        }
    }

    // A field click in edit mode opens its edit screen with the value shown now; in view mode only
    // the two images react, opening the image detail.
    private suspend fun handleClick(click: MyProfileClick) {
        // The mode is read once, so the branch and the values sent with the effect come from the
        // same snapshot.
        when (val mode = state.value.mode) {
            is Profile -> when (click) {
                MyProfileClick.ProfileImage ->
                    emitEffect(ToImageDetail(imageUrl = mode.profile.profileUrl, isBackground = false))
                MyProfileClick.BackgroundImage ->
                    emitEffect(ToImageDetail(imageUrl = mode.profile.backgroundUrl, isBackground = true))
                else -> Unit
            }
            is Edit -> when (click) {
                // In edit mode an image click opens the image options sheet instead of the detail
                // view; the flag tells the sheet which image it is for.
                MyProfileClick.ProfileImage -> emitEffect(ShowBottomSheet(background = false))
                MyProfileClick.BackgroundImage -> emitEffect(ShowBottomSheet(background = true))
                MyProfileClick.Nick -> emitEffect(ToEditNick(mode.resolvedNick))
                MyProfileClick.Status -> emitEffect(ToEditStatus(mode.resolvedStatusMessage))
                MyProfileClick.Birthday -> emitEffect(ToEditBirthday(mode.resolvedBirthday))
                MyProfileClick.Gender -> emitEffect(ToEditGender(mode.resolvedGender))
                MyProfileClick.Country -> emitEffect(ToEditCountry(mode.resolvedCountryCode))
                MyProfileClick.Phone -> emitEffect(
                    ToEditPhone(mode.resolvedPhoneNumber, mode.resolvedPhoneCountryCode, mode.resolvedPhoneCountryCodeNumber)
                )
                else -> Unit
            }
        }
    }

    /**
     * Outside Edit the state is returned unchanged. For example, a nick change that arrives after
     * saveProfile has switched to Profile is dropped.
     */
    private fun reduceEdit(transform: (Edit) -> Edit) {
        reduceState { state ->
            val mode = state.mode
            if (mode is Edit) state.copy(mode = transform(mode)) else state
        }
    }

    private suspend fun handleProfileMode() {
        val currentState = state.value
        with(currentState.mode) {
            if (this is Edit) {
                // Order matters: unsaved overrides always prompt first, even in edit mode; with
                // none, a screen opened for editing closes, otherwise the view returns to the
                // original profile.
                when {
                    // For example, a changed nick triggers ShowUpdateEffect even when the screen
                    // was opened in edit mode; only its confirm, through ResetProfileImage, drops
                    // the changes.
                    this.hasOverrides() -> emitEffect(ShowUpdateEffect)
                    currentState.editMode -> emitEffect(Finish)
                    else -> reduceState { state -> state.copy(mode = Profile(this@with.origin), editMode = false) }
                }
            } else {
                // In view mode a back press always finishes the screen.
                emitEffect(Finish)
            }
        }
    }

    // Every resolved value goes to the server in one update; the saved profile is shown after.
    private suspend fun saveProfile() {
        // Outside edit mode, Save returns before the spinner is shown, so nothing changes.
        val mode = state.value.mode as? Edit ?: return
        reduceState(ShowLoadingSpinner.INSTANCE)
        // A null profileUrl keeps the origin's image, while the empty string set by
        // DeleteProfileImage is sent as is. The thumbnail follows the same rule, and an empty
        // birthday is sent as null.
        val profile = mode.origin.copy(
            profileUrl = mode.profileUrl ?: mode.origin.profileUrl,
            profileUrlThumbnail = mode.profileThumbnailUrl ?: mode.origin.profileUrlThumbnail,
            backgroundUrl = mode.resolvedBackgroundUrl,
            nick = mode.resolvedNick,
            statusMessage = mode.resolvedStatusMessage,
            birthday = mode.resolvedBirthday.ifEmpty { null },
            gender = mode.resolvedGender,
            countryCode = mode.resolvedCountryCode,
            phoneCountryCode = mode.resolvedPhoneCountryCode,
            phoneCountryCodeNumber = mode.resolvedPhoneCountryCodeNumber,
            phoneNumber = mode.resolvedPhoneNumber,
        )
        val result = userUseCase(UpdateUserProfileParam(profile))
        // The profile returned by the update, not the locally built one, becomes the view.
        // Clearing editMode makes a later back press finish the screen.
        reduceState { it.copy(mode = Profile(result.fanProfile), showLoadingSpinner = false, editMode = false) }
    }

    // Profile images are compressed and uploaded as original and thumbnail; any other image is uploaded as-is.
    private suspend fun uploadImage(path: String, width: Int, height: Int, type: String) {
        // Only the exact string "Profile" takes the compress path; any other type, such as
        // "Background", is uploaded unchanged as a background.
        when (type) {
            "Profile" -> {
                // Both parts of the pair are required. If either part is null, the !! throws, and
                // handleException turns that into NotifyCommonError.
                val images = imageManager.compress(path, 512.0, 512.0)
                val origin = images.first!!
                val thumbnail = images.second!!

                // Original and thumbnail are uploaded concurrently
                val originUrlDeferred = viewModelScope.async(dispatcher) {
                    mediaRepository(UploadRequest(origin.path, origin.width, origin.height))
                }
                val thumbnailUrlDeferred = viewModelScope.async(dispatcher) {
                    mediaRepository(UploadRequest(thumbnail.path, thumbnail.width, thumbnail.height))
                }

                val originUrl = originUrlDeferred.await()
                val thumbnailUrl = thumbnailUrlDeferred.await()

                // If the mode has left edit while the upload ran, the URLs are not kept.
                reduceEdit { it.copy(profileUrl = originUrl, profileThumbnailUrl = thumbnailUrl) }
            }
            else -> {
                // Here the width and height from the pick are passed through as given, since no
                // compressed copy is made.
                val url = mediaRepository(UploadRequest(path, width, height))

                reduceEdit { it.copy(backgroundUrl = url) }
            }
        }
    }
}
