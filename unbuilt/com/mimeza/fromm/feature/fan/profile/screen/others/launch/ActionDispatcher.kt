/*
 * Turns inputs into results according to the kind fixed at construction: transform returns an
 * altered copy of one screen state, e returns a one-element array, and i parses a serialized Tink
 * key record into a key object. Each method branches on kind with a when, so an instance gives
 * meaningful results only for the method and input type that its kind selects. No state is shared
 * between calls, and each result is built from the argument alone. An input of the wrong type for
 * the kind fails at its cast with a ClassCastException.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import com.google.common.collect.ImmutableList
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeState
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonState
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalState
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeState
import com.mimeza.fromm.feature.inappweb.browser.FirstKind
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState
import com.mimeza.fromm.feature.inappweb.browser.PageStatus
import com.mimeza.fromm.feature.inappweb.browser.PostBuilder
import com.mimeza.fromm.feature.inappweb.browser.SecondKind
import com.mimeza.fromm.feature.inappweb.web.WebViewState
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastState
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState2
import com.mimeza.fromm.feature.live.screen.setup.SetUpState
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderUiState
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderState
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailState
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainState
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.WxStoreVipDiscountState
import app.progress.ProgressListener
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

// Each kind selects one of the implemented behaviours.
class ActionDispatcher(val kind: Int) : MviTransform, ProgressListener, w1.p_2,
    com.google.crypto.tink.internal.c_2 {
    /**
     * Casts the intent to the state type tied to kind and returns a copy in which a few fields are
     * reset, forced or toggled. Fields not named in a branch are carried over by copy.
     */
    override fun transform(k: MviIntent): MviIntent {
        // Kinds 0 to 7 and 9 to 23 have their own branches. Every other value, including 8, 24, 25
        // and 27, lands in the final branch and is cast to the VIP discount state.
        return when (kind) {
            0 -> {
                val state = k as ArtiProfileState
                state.copy(
                    normalFriendsCount = 0
                )
            }
            1 -> {
                val state = k as ArtiThemeState
                state.copy(
                    isLoading = false
                )
            }
            2 -> {
                val state = k as MyEmoticonState
                state.copy(
                    isLoading = false
                )
            }
            3 -> {
                val state = k as WithdrawalState
                state.copy(
                    isLoading = false
                )
            }
            4 -> {
                val state = k as SelectGoodbyeState
                state.copy(
                    isLoading = true
                )
            }
            5 -> {
                val state = k as InAppBrowserState
                state.copy(
                    pageStatus = PageStatus.ERROR
                )
            }
            // Kinds 6 and 7 differ only in the kind marker they write into the nested post. The
            // rest of the post is kept by copying it rather than rebuilding it.
            6 -> {
                val state = k as InAppBrowserState
                state.copy(
                    post = state.post.copy(
                        kind = FirstKind
                    )
                )
            }
            7 -> {
                val state = k as InAppBrowserState
                state.copy(
                    post = state.post.copy(
                        kind = SecondKind
                    )
                )
            }
            // Sets showLoading and clears showError in one copy, so this result never shows both
            // flags on.
            9 -> {
                val state = k as WebViewState
                state.copy(
                    showLoading = true,
                    showError = false
                )
            }
            // Toggles the mic flag, so applying this branch twice restores the original value. For
            // example, micOn true becomes false and then true again.
            10 -> {
                val state = k as BroadcastState
                state.copy(
                    mediaOption = state.mediaOption.copy(
                        micOn = !(state.mediaOption.micOn)
                    )
                )
            }
            // Flips chat visibility. Unlike kinds 12 and 13, which force a value, the outcome
            // depends on the incoming state.
            11 -> {
                val state = k as BroadcastState
                state.copy(
                    showChatView = !(state.showChatView)
                )
            }
            12 -> {
                val state = k as BroadcastState
                state.copy(
                    showLoadingSpinner = true
                )
            }
            13 -> {
                val state = k as BroadcastState
                state.copy(
                    showWillEndView = false
                )
            }
            // Turns both camera and mic off in one copy of mediaOption, whatever their previous
            // values. Kind 10, by contrast, flips only the mic.
            14 -> {
                val state = k as BroadcastState
                state.copy(
                    mediaOption = state.mediaOption.copy(
                        cameraOn = false,
                        micOn = false
                    )
                )
            }
            // Clears the text input to empty text with both numeric parts zeroed, and also clears
            // the forbidden word, so no warning from earlier input survives.
            15 -> {
                val state = k as PlaybackState2
                state.copy(
                    inputTextAndCursor = Triple("", 0, 0),
                    forbiddenWord = ""
                )
            }
            // Hides the will-end view and switches to ENDED together. Kind 17 switches to BANNED
            // without touching showWillEndView.
            16 -> {
                val state = k as PlaybackState2
                state.copy(
                    showWillEndView = false,
                    viewType = PlaybackState.ViewType.ENDED
                )
            }
            17 -> {
                val state = k as PlaybackState2
                state.copy(
                    viewType = PlaybackState.ViewType.BANNED
                )
            }
            // Empties the edited title and moves both selection bounds to 0. This keeps the
            // selection within the empty text, which has length 0.
            18 -> {
                val state = k as SetUpState
                state.copy(
                    selectionStartAt = 0,
                    selectionEndAt = 0,
                    editedLiveTitle = ""
                )
            }
            // Kind 19 clears only the audio download progress. Kind 21 clears the image progress
            // and also marks the download completed.
            19 -> {
                val state = k as AudioSliderUiState
                state.copy(
                    downloadProgress = null
                )
            }
            20 -> {
                val state = k as AudioSliderUiState
                state.copy(
                    showLoading = true
                )
            }
            21 -> {
                val state = k as ImageSliderState
                state.copy(
                    downloadProgress = null,
                    downloadCompleted = true
                )
            }
            22 -> {
                val state = k as TicketDetailState
                state.copy(
                    showBffOnly = false
                )
            }
            23 -> {
                val state = k as TicketMainState
                state.withLoading(
                    isLoading = true
                )
            }
            else -> {
                // Flips the agreement flag, for example from false to true.
                val state = k as WxStoreVipDiscountState
                state.copy(
                    isAgreed = !(state.isAgreed)
                )
            }
        }
    }

    /**
     * Builds a fresh one-element array on every call. Kind 25 gets one entry, and any other kind
     * gets the other, which is built from fixed arguments.
     */
    override fun e(): Array<w1.m_2> {
        return when (kind) {
            25 -> {
                arrayOf<w1.m_2>(
                    d2.c_2()
                )
            }
            else -> {
                arrayOf<w1.m_2>(
                    d2.x_2(
                        1,
                        T1.g_2.d0,
                        f1.s_2(
                            0L
                        ),
                        Ta.i_2(
                            ImmutableList.of(),
                            2
                        )
                    )
                )
            }
        }
    }

    override fun onProgress(current: Long, total: Long) {

    }

    /**
     * Kind 27 parses an AES-EAX key record, and any other kind parses a ChaCha20Poly1305 record.
     * Each branch checks the type URL first, then parses the value bytes, checks the version and
     * maps the output prefix type to a variant.
     */
    override fun i(serializedKey: com.google.crypto.tink.internal.r_2): c5.b_2 {
        return when (kind) {
            27 -> {
                // The type URL check sits outside the try, so a mismatch surfaces as
                // IllegalArgumentException, not as GeneralSecurityException.
                if (serializedKey.a as String != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
                }
                try {
                    val proto = n5.r_2.D(
                        serializedKey.c as ByteString, com.google.crypto.tink.shaded.protobuf.n_2.a())
                    // Any version other than 0 is rejected before the sizes are read.
                    if (proto.B() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val keySize = proto.z().size()
                    // For example, a 20-byte key fails here. InvalidAlgorithmParameterException is
                    // a GeneralSecurityException subclass, so callers catching the latter also
                    // catch this.
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize))
                    }

                    val ivSizeInBytes = proto.A().y()
                    // Only 12 or 16 is accepted, so an 8-byte IV is rejected even though the key
                    // size passed.
                    if (ivSizeInBytes != 12 && ivSizeInBytes != 16) {
                        throw GeneralSecurityException(
                            String.format(
                                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                ivSizeInBytes))
                    }
                    // Maps the output prefix type to the key variant.
                    val outputPrefixType = serializedKey.e as OutputPrefixType
                    // Ordinals 2 and 4 map to the same variant. Any ordinal outside 1 to 4,
                    // including 0, throws.
                    val variant = when (outputPrefixType.ordinal) {
                        1 -> d5.j.c
                        2 -> d5.j.d
                        3 -> d5.j.e
                        4 -> d5.j.d
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + outputPrefixType.b())
                    }

                    val parameters = d5.k(keySize, ivSizeInBytes, 16, variant)
                    val builder = PostBuilder(3, false)
                    builder.keyBytes = null
                    builder.idRequirement = null
                    builder.parameters = parameters
                    val bytes = proto.z().m()
                    // The key bytes come from the same proto field whose size was checked above,
                    // so they are 16, 24 or 32 bytes long.
                    builder.keyBytes = fa.k(27, p5.a_2.a(bytes))
                    // The id requirement is taken straight from the record and may be null.
                    builder.idRequirement = serializedKey.f as Int?
                    builder.build()
                } catch (e: InvalidProtocolBufferException) {
                    // Only protobuf parse errors are converted here. The GeneralSecurityExceptions
                    // thrown inside the try pass through unchanged, keeping their specific
                    // messages.
                    throw GeneralSecurityException("Parsing AesEaxcKey failed")
                }
            }
            else -> {
                // As in the AES-EAX branch, a wrong URL throws before any bytes are parsed.
                if (serializedKey.a as String != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
                    throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val proto = n5.J_2.B(
                        serializedKey.c as ByteString, com.google.crypto.tink.shaded.protobuf.n_2.a())
                    // No size fields are read in this branch, so the version is the only value
                    // checked before the variant is chosen.
                    if (proto.z() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // Maps the output prefix type to the key variant.
                    val outputPrefixType = serializedKey.e as OutputPrefixType
                    // Uses the same ordinal layout as the AES-EAX branch: 2 and 4 share a variant,
                    // and anything outside 1 to 4 throws.
                    val variant = when (outputPrefixType.ordinal) {
                        1 -> d5.j.l
                        2 -> d5.j.m
                        3 -> d5.j.n
                        4 -> d5.j.m
                        else -> throw GeneralSecurityException(
                            "Unable to parse OutputPrefixType: " + outputPrefixType.b())
                    }
                    val bytes = proto.y().m()
                    // The variant, the key bytes and the nullable id requirement are passed in
                    // that order, and this call's result is the branch's return value.
                    d5.s_2.b(
                        variant,
                        fa.k(27, p5.a_2.a(bytes)),
                        serializedKey.f as Int?)
                } catch (e: InvalidProtocolBufferException) {
                    // Only protobuf parse errors are rewrapped here. The version and prefix-type
                    // errors thrown above propagate unchanged.
                    throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
                }
            }
        }
    }

}
