/*
 * Holds a single integer kind and implements several unrelated single-method interfaces, of which
 * transform and i branch on it. transform returns a changed copy of one screen state per kind from
 * 0 to 22 and treats any other kind as a TicketMainState. i builds a c5.b_2 from a serialized key
 * under AES-GCM rules for kind 27 and XChaCha20-Poly1305 rules otherwise, while fromBundle and e
 * ignore kind. No method writes to any field, so calls can come in any order, but the state or key
 * a caller passes must match kind or a cast or check throws.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import android.os.Bundle
import android.os.Parcelable
import com.google.android.exoplayer2.Bundleable
import com.google.crypto.tink.internal.c_2
import com.google.crypto.tink.internal.r_2
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeState
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonState
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalState
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState
import com.mimeza.fromm.feature.inappweb.browser.PageStatus
import com.mimeza.fromm.feature.inappweb.browser.PostBuilder
import com.mimeza.fromm.feature.inappweb.web.WebViewState
import com.mimeza.fromm.feature.live.screen.access.AccessState
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastState
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState2
import com.mimeza.fromm.feature.live.screen.setup.SetUpState
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderUiState
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderState
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordState
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailState
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainState
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

// Groups several small callbacks; [kind] selects which one a call runs.
class ReducerAdapter(
    val kind: Int,
): MviTransform,
    w1.p_2,
    Bundleable.Creator<d4.b_2>,
    c_2
{
    // This constructor ignores its argument and fixes kind at 24, so transform treats the state as
    // a TicketMainState and i follows the XChaCha20-Poly1305 path.
    constructor(view: com.pedro.library.view.a_2) : this(24)

    // Rebuilds a d4.b_2 whatever kind is: a missing list under d4.b_2.h gives an empty array, and
    // each element must be a Bundle or the cast throws.
    override fun fromBundle(bundle: Bundle): d4.b_2 {
        val bundleList = bundle.getParcelableArrayList<Parcelable>(d4.b_2.h)
        val mediaPlaylistItems: Array<d4.a_2> =
            if (bundleList == null) {
                emptyArray()
            } else {
                Array(bundleList.size) { index ->
                    d4.a_2.q.fromBundle(bundleList[index] as Bundle) as d4.a_2
                }
            }

        // Absent entries fall back to defaults, so an empty Bundle yields an empty item array with
        // start 0, duration -9223372036854775807 and flags 0.
        val startPositionUs = bundle.getLong(d4.b_2.i, 0L)
        val durationUs = bundle.getLong(d4.b_2.j, -9223372036854775807L)
        val defaultTransitionFlags = bundle.getInt(d4.b_2.k, 0)
        return d4.b_2(
            mediaPlaylistItems,
            startPositionUs,
            durationUs,
            defaultTransitionFlags
        )
    }

    // Each call returns a new one-element array holding a fresh d2.d_2.
    override fun e(): Array<w1.m_2> = arrayOf<w1.m_2>(d2.d_2())

    // Kind 27 parses AES-GCM keys, every other kind XChaCha20-Poly1305 keys.
    override fun i(serializedKey: r_2): c5.b_2 {
        when (kind) {
            27 -> {
                // The type URL is checked before any parsing, so a key of another type throws
                // IllegalArgumentException without reaching the parser.
                if ((serializedKey.a as String) != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
                }
                val aesGcmKey: n5.x_2
                try {
                    aesGcmKey = n5.x_2.B(
                        serializedKey.c as ByteString,
                        com.google.crypto.tink.shaded.protobuf.n_2.a()
                    )
                } catch (e: InvalidProtocolBufferException) {
                    // Parse failures are rethrown as GeneralSecurityException without the protobuf
                    // exception attached as cause.
                    throw GeneralSecurityException("Parsing AesGcmKey failed")
                }
                // Keys whose z() is anything but 0 are rejected before their size is checked.
                if (aesGcmKey.z() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                // The variant starts as d5.j.h and is kept only for RAW keys; TINK switches it to
                // d5.j.f, and LEGACY and CRUNCHY both switch it to d5.j.g.
                var variant = d5.j.h
                // Only key byte lengths 16, 24 and 32 pass; a 20-byte key, for example, throws
                // InvalidAlgorithmParameterException with 20 in its message.
                when (aesGcmKey.y().size()) {
                    16, 24, 32 -> {}
                    else -> throw InvalidAlgorithmParameterException(
                        String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            aesGcmKey.y().size()
                        )
                    )
                }
                val outputPrefixType = serializedKey.e as OutputPrefixType
                // Any output prefix value other than the four listed throws
                // GeneralSecurityException with the value from b() in its message.
                when (outputPrefixType) {
                    OutputPrefixType.TINK -> variant = d5.j.f

                    OutputPrefixType.LEGACY -> variant = d5.j.g

                    OutputPrefixType.RAW -> {}

                    OutputPrefixType.CRUNCHY -> variant = d5.j.g

                    else -> throw GeneralSecurityException(
                        "Unable to parse OutputPrefixType: " + outputPrefixType.b(),
                    )
                }
                // The parameters take the key size measured above, the fixed values 12 and 16, and
                // the chosen variant.
                val parameters = d5.n_2(
                    aesGcmKey.y().size(),
                    12,
                    16,
                    variant
                )
                // The result is assembled in a PostBuilder: key bytes and id requirement are first
                // reset to null, then set from the bytes wrapped by fa.k(27, ...) and from
                // serializedKey.f, which may be null since it is cast to Int?.
                return PostBuilder(4, false)
                    .apply {
                        keyBytes = null
                        idRequirement = null
                        this.parameters = parameters
                        keyBytes = fa.k(27, p5.a_2.a(aesGcmKey.y().m()))
                        idRequirement = serializedKey.f as Int?
                    }
                    .build()
            }

            else -> {
                // This path keeps the same order of type URL, parse, version and output prefix,
                // but checks no key length.
                if ((serializedKey.a as String) != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
                }
                val xChaChaKey: n5.q0_2
                try {
                    xChaChaKey = n5.q0_2.B(
                        serializedKey.c as ByteString,
                        com.google.crypto.tink.shaded.protobuf.n_2.a()
                    )
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                }
                if (xChaChaKey.z() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                val outputPrefixType = serializedKey.e as OutputPrefixType
                val variant: d5.j
                // Here every accepted prefix sets the variant: TINK to d5.j.o, RAW to d5.j.q, and
                // CRUNCHY and LEGACY both to d5.j.p; other values throw.
                when (outputPrefixType) {
                    OutputPrefixType.TINK -> variant = d5.j.o

                    OutputPrefixType.CRUNCHY -> variant = d5.j.p

                    OutputPrefixType.RAW -> variant = d5.j.q

                    OutputPrefixType.LEGACY -> variant = d5.j.p

                    else -> throw GeneralSecurityException(
                        "Unable to parse OutputPrefixType: " + outputPrefixType.b()
                    )
                }
                // The key is built straight from the variant, the wrapped key bytes and the id
                // requirement, with no separate parameters object.
                return d5.w_2.b(
                    variant,
                    fa.k(27, p5.a_2.a(xChaChaKey.y().m())),
                    serializedKey.f as Int?
                )
            }
        }
    }

    // Each branch casts state to the type its kind expects and returns a changed copy; passing
    // another type throws ClassCastException, and any kind below 0 or above 22 lands in the
    // TicketMainState branch.
    override fun transform(state: MviIntent): MviIntent =
        when (kind) {
            0 -> (state as ArtiProfileState).copy(
                normalFriendsCount = 0
            )

            1 -> (state as ArtiThemeState).copy(
                isDownloading = true
            )

            2 -> (state as MyEmoticonState).copy(
                isLoading = true
            )

            3 -> (state as WithdrawalState).copy(
                isLoading = true
            )

            // Kinds 4 to 7 all work on InAppBrowserState: 4 clears the post's pending action, 5
            // marks the page loaded, 6 shows loading and 7 flips the access level.
            4 -> (state as InAppBrowserState).run {
                copy(post = post.copy(pendingAction = null))
            }

            5 -> (state as InAppBrowserState).run {
                copy(
                    pageStatus = PageStatus.LOADED,
                )
            }

            6 -> (state as InAppBrowserState).run {
                copy(
                    showLoading = true,
                )
            }

            7 -> (state as InAppBrowserState).run {
                val updatedPost = post.let {
                    // The when covers both access levels, so Public becomes Membership and
                    // Membership becomes Public on each call.
                    val updatedAccessLevel = when (it.postAccessLevel) {
                        InAppBrowserState.Post.AccessLevel.Membership -> InAppBrowserState.Post.AccessLevel.Public
                        InAppBrowserState.Post.AccessLevel.Public -> InAppBrowserState.Post.AccessLevel.Membership
                    }
                    it.copy(
                        postAccessLevel = updatedAccessLevel,
                    )
                }
                copy(
                    post = updatedPost,
                )
            }

            8 -> (state as WebViewState).run {
                copy(
                    showLoading = false,
                    showError = true,
                )
            }

            9 -> (state as AccessState).copy(guideType = AccessState.GuideType.Duplicated)

            // Kinds 10 and 11 toggle, so applying either one twice gives back the original
            // facingFront or isFreezeOn value.
            10 -> (state as BroadcastState).run {
                copy(
                    mediaOption = mediaOption.copy(
                        facingFront = !mediaOption.facingFront,
                    ),
                )
            }

            11 -> (state as BroadcastState).run { copy(isFreezeOn = !isFreezeOn) }

            12 -> (state as BroadcastState).run {
                copy(
                    viewType = BroadcastState.ViewType.ENDED,
                    showWillEndView = false,
                    buffering = false,
                )
            }

            // Buffering follows the view type: true while ON_AIR, false for any other view type
            // such as ENDED.
            13 -> (state as BroadcastState).run {
                copy(
                    buffering = viewType == BroadcastState.ViewType.ON_AIR,
                )
            }

            // Unlike kind 12, kind 14 also hides the loading spinner and leaves buffering as it
            // was.
            14 -> (state as BroadcastState).run {
                copy(
                    viewType = BroadcastState.ViewType.ENDED,
                    showLoadingSpinner = false,
                    showWillEndView = false,
                )
            }

            15 -> (state as PlaybackState2).run {
                copy(
                    pipMode = true,
                    showWillEndView = false,
                )
            }

            16 -> (state as PlaybackState2).copy(showLoadingSpinner = false)

            17 -> (state as PlaybackState2).copy(showLoadingSpinner = true)

            18 -> (state as SetUpState).run { copy() }

            19 -> (state as AudioSliderUiState).copy(showLoading = false)

            20 -> (state as ImageSliderState).copy(downloadCompleted = false)

            // Kind 21 empties confirmPin and leaves every other field as it was.
            21 -> (state as PasswordState).copy(confirmPin = "")

            22 -> (state as TicketDetailState).copy(isLoading = false)

            else -> (state as TicketMainState).withLoading(false)
        }
}
