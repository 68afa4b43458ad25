/*
 * Holds one-step state reducers, each an extension that returns a copy of a state with one or two
 * fields changed. StateReducers picks among them by an integer kind. The same class also serves
 * three other interfaces. The e method builds a one-element array chosen by kind, fromBundle
 * rebuilds an object from a Bundle, and i parses a serialized AES-GCM-SIV key. Only reduce and e
 * look at kind; fromBundle and i ignore it. Each reducer leaves its receiver untouched, so callers
 * must keep the returned state.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.domain.inappweb.usecases.QueryClauseWriter
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeState
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalState
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeState
import com.mimeza.fromm.feature.inappweb.browser.ContentStateA
import com.mimeza.fromm.feature.inappweb.browser.ContentStateB
import com.mimeza.fromm.feature.inappweb.browser.DefaultContentConfig
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState
import com.mimeza.fromm.feature.inappweb.browser.PageStatus
import com.mimeza.fromm.feature.inappweb.browser.PostBuilder
import com.mimeza.fromm.feature.inappweb.web.WebViewState
import com.mimeza.fromm.feature.live.screen.access.AccessState
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastState
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState2
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderUiState
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderState
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordState
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailState
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.WxStoreVipDiscountState
import friends.BestFriend
import textedit.TextEdits
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

/**
 * Throws ClassCastException when friend is not a BestFriend. Otherwise it swaps in a copy of the
 * friend with auto-renewal turned off and keeps every other field.
 */
internal fun ArtiProfileState.cancelBestFriendAutoRenewal(): ArtiProfileState =
    copy(friend = (friend as BestFriend).copyWithAutoRenewal(false))

internal fun ArtiThemeState.cancelApplying(): ArtiThemeState = copy(isApplying = false)

internal fun ArtiThemeState.startDownloading(): ArtiThemeState = copy(isDownloading = true)

/**
 * Flips the flag on every call, so two calls in a row give a state equal to the original.
 */
internal fun WithdrawalState.toggleWithdrawalCheck(): WithdrawalState =
    copy(isWithdrawalChecked = !isWithdrawalChecked)

internal fun SelectGoodbyeState.finishLoading(): SelectGoodbyeState = copy(isLoading = false)

/**
 * Only unpauses the web view; page status and content stay as they were.
 */
internal fun InAppBrowserState.trimForForeground(): InAppBrowserState =
    copy(webViewPaused = false)

internal fun InAppBrowserState.startLoading(): InAppBrowserState =
    copy(pageStatus = PageStatus.LOADING)

/**
 * Empties the post's items and selection through QueryClauseWriter, then pauses the web view and
 * clears shouldFinish, all in a single copy.
 */
internal fun InAppBrowserState.resetContent(): InAppBrowserState = copy(
    post = QueryClauseWriter.copyContent(post, items = emptyList(), selectedItem = null),
    webViewPaused = true,
    shouldFinish = false,
)

/**
 * The when has no else branch, so ContentStateA and ContentStateB are the only types post can
 * hold. A gets its config reset to DefaultContentConfig, B loses its items, and every other field
 * of both is kept.
 */
internal fun InAppBrowserState.clearContentExtras(): InAppBrowserState = when (val content = post) {
    is ContentStateA -> copy(post = content.copy(config = DefaultContentConfig))
    is ContentStateB -> copy(post = content.copy(items = emptyList()))
}

/**
 * Clears both flags in one copy, whichever of them was set.
 */
internal fun WebViewState.clearFlags(): WebViewState = copy(isLoading = false, isRefreshing = false)

/**
 * Always sets the Banned guide type, whatever the previous value was.
 */
internal fun AccessState.startModalTitle(): AccessState = copy(deniedGuideType = AccessState.GuideType.Banned)

/**
 * Flips only cameraOn inside a copy of the nested mediaOption; the other media settings are
 * carried over.
 */
internal fun BroadcastState.toggleCamera(): BroadcastState =
    copy(mediaOption = mediaOption.copy(cameraOn = !mediaOption.cameraOn))

internal fun BroadcastState.dismissCountdown(): BroadcastState = copy(countdownInfo = Triple("", 0, 0))

internal fun BroadcastState.finishResuming(): BroadcastState =
    copy(isResuming = false)

/**
 * Sets isFinishing to true and leaves isResuming and the other flags untouched.
 */
internal fun BroadcastState.finishLeaving(): BroadcastState = copy(isFinishing = true)

/**
 * Flips showChatView and changes no other field.
 */
internal fun PlaybackState2.toggleSeal(): PlaybackState2 =
    copy(showChatView = !showChatView)

internal fun PlaybackState2.finishWithdrawal(): PlaybackState2 =
    copy(isPlayerInitialized = false)

internal fun PlaybackState2.confirmLogout(): PlaybackState2 =
    copy(showVodRetryMessage = false)

/**
 * The retry message is shown only when viewType is ON_AIR. For example, a state that shows the
 * message with any other view type comes back with it set to false.
 */
internal fun PlaybackState2.syncVodRetryMessage(): PlaybackState2 =
    copy(showVodRetryMessage = viewType == PlaybackState.ViewType.ON_AIR)

/**
 * Ends dragging but keeps pendingPosition, so a position stored during the drag is still there
 * afterwards.
 */
internal fun AudioSliderUiState.syncPosition(): AudioSliderUiState = copy(isDragging = false)

/**
 * Drops any pending position left from an earlier drag as a new drag begins, so an old position
 * does not carry over.
 */
internal fun AudioSliderUiState.markStartDragging(): AudioSliderUiState =
    copy(pendingPosition = null, isDragging = true)

internal fun ImageSliderState.clearCurrentItem(): ImageSliderState = copy(currentItem = null)

/** Removes the last character of the PIN that belongs to the current mode. */
internal fun PasswordState.deleteLastDigit(): PasswordState = when (mode) {
    // ENTER and VERIFY edit pin. On an empty pin the same instance is returned, so deleting never
    // shrinks the length below zero.
    PasswordState.Mode.ENTER, PasswordState.Mode.VERIFY ->
        if (pin.length > 0) copy(pin = TextEdits.removeLastChar(pin)) else this
    // RE_ENTER edits confirmPin and leaves pin intact. For example, a confirmPin of "12" becomes
    // "1" while pin keeps its digits.
    PasswordState.Mode.RE_ENTER ->
        if (confirmPin.length > 0) copy(confirmPin = TextEdits.removeLastChar(confirmPin)) else this
}

internal fun TicketDetailState.playFlipTransition(): TicketDetailState =
    copy(shouldPlayFlipTransition = true)

/**
 * Sets isBuying, so a repeated call returns an equal state.
 */
internal fun WxStoreVipDiscountState.beginPurchase(): WxStoreVipDiscountState =
    copy(isBuying = true)

/** Reducer, extractor factory, bundle creator and key parser, selected by [kind]. */
class StateReducers(val kind: Int) : MviTransform, w1.p_2, Bundleable.Creator<Bundleable>,
    com.google.crypto.tink.internal.c_2 {

    // Picks the reducer from kind and casts state to that reducer's type, so a state of any other
    // type throws ClassCastException. Kinds 0 to 23 map one to one. Every other value, including
    // 24, negatives, 25 and 26, falls through to beginPurchase and needs a
    // WxStoreVipDiscountState.
    override fun reduce(state: MviIntent): MviIntent = when (kind) {
        0 -> (state as ArtiProfileState).cancelBestFriendAutoRenewal()
        1 -> (state as ArtiThemeState).cancelApplying()
        2 -> (state as ArtiThemeState).startDownloading()
        3 -> (state as WithdrawalState).toggleWithdrawalCheck()
        4 -> (state as SelectGoodbyeState).finishLoading()
        5 -> (state as InAppBrowserState).trimForForeground()
        6 -> (state as InAppBrowserState).startLoading()
        7 -> (state as InAppBrowserState).resetContent()
        8 -> (state as InAppBrowserState).clearContentExtras()
        9 -> (state as WebViewState).clearFlags()
        10 -> (state as AccessState).startModalTitle()
        11 -> (state as BroadcastState).toggleCamera()
        12 -> (state as BroadcastState).dismissCountdown()
        13 -> (state as BroadcastState).finishResuming()
        14 -> (state as BroadcastState).finishLeaving()
        15 -> (state as PlaybackState2).toggleSeal()
        16 -> (state as PlaybackState2).finishWithdrawal()
        17 -> (state as PlaybackState2).confirmLogout()
        18 -> (state as PlaybackState2).syncVodRetryMessage()
        19 -> (state as AudioSliderUiState).syncPosition()
        20 -> (state as AudioSliderUiState).markStartDragging()
        21 -> (state as ImageSliderState).clearCurrentItem()
        22 -> (state as PasswordState).deleteLastDigit()
        23 -> (state as TicketDetailState).playFlipTransition()
        else -> (state as WxStoreVipDiscountState).beginPurchase()
    }

    // Returns a new one-element array chosen by kind. Kinds 25 and 26 each pick their own element.
    // Every other kind, including the reducer kinds, gets an e2.c_2 element.
    override fun e(): Array<w1.m_2> = when (kind) {
        25 -> arrayOf<w1.m_2>(d2.a_2())
        26 -> arrayOf<w1.m_2>(d2.t_2())
        else -> arrayOf<w1.m_2>(e2.c_2())
    }

    // Reads each value under its key from d4.a_2. Missing primitive keys come back as zero or
    // false from Bundle's getters, and missing arrays or lists are replaced with empty ones. The
    // constructor takes states before uris, the reverse of the read order, so the arguments must
    // follow the constructor's order rather than the order of the keys.
    override fun fromBundle(bundle: Bundle): Bundleable {
        val time = bundle.getLong(d4.a_2.i)
        val count = bundle.getInt(d4.a_2.j)
        val originalCount = bundle.getInt(d4.a_2.p)
        val uris = bundle.getParcelableArrayList<Uri>(d4.a_2.k)
        val states = bundle.getIntArray(d4.a_2.l)
        val durations = bundle.getLongArray(d4.a_2.m)
        val resumeOffset = bundle.getLong(d4.a_2.n)
        val isServerInserted = bundle.getBoolean(d4.a_2.o)
        return d4.a_2(
            time,
            count,
            originalCount,
            states ?: IntArray(0),
            uris?.toTypedArray() ?: arrayOf<Uri>(),
            durations ?: LongArray(0),
            resumeOffset,
            isServerInserted,
        )
    }

    // The type URL must match, the proto must decode with version 0, the key must be 16 or 32
    // bytes, and the output prefix type picks the variant. A wrong type URL throws
    // IllegalArgumentException outside the try. A decode failure is rethrown as
    // GeneralSecurityException.
    @Throws(GeneralSecurityException::class)
    override fun i(serialization: com.google.crypto.tink.internal.r_2): c5.b_2 {
        if ((serialization.a as String) != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }
        try {
            // A decoding failure raises InvalidProtocolBufferException, which the catch below
            // handles.
            val protoKey = n5.B.B(serialization.c as ByteString, com.google.crypto.tink.shaded.protobuf.n_2.a())
            if (protoKey.z() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // d5.j.k is the default and is kept for ordinal 3; ordinals 1, 2 and 4 replace it.
            var variant = d5.j.k
            val size = protoKey.y().size()
            // Sizes are byte counts: only 16 and 32 pass, so a 24-byte key is rejected.
            if (size != 16 && size != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        size,
                    )
                )
            }
            val outputPrefixType = serialization.e as OutputPrefixType
            // Maps the prefix type by ordinal. Ordinal 1 gives d5.j.i, 2 and 4 share d5.j.j, and 3
            // keeps the default. Ordinal 0 or any ordinal above 4 throws, using the type's b()
            // text in the message.
            when (outputPrefixType.ordinal) {
                1 -> variant = d5.j.i
                2, 4 -> variant = d5.j.j
                3 -> {}
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.b())
            }
            // Combines the checked size with the chosen variant.
            val parameters = d5.q_2(size, variant)
            val builder = PostBuilder(5, false)
            // Key bytes and id requirement are cleared first, then filled in below once the
            // parameters are set.
            builder.keyBytes = null
            builder.idRequirement = null
            builder.parameters = parameters
            val bytes = protoKey.y().m()
            // Wraps the raw key bytes through p5.a_2.a and fa.k before storing them.
            builder.keyBytes = fa.k(27, p5.a_2.a(bytes))
            // The cast is to Int?, so a null id requirement passes through, while a value that is
            // not an Int throws ClassCastException.
            builder.idRequirement = serialization.f as Int?
            return builder.build()
        } catch (e: InvalidProtocolBufferException) {
            // Only this message is kept; the decoding exception is not passed on as the cause.
            throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
    }
}
