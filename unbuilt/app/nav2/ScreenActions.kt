/*
 * Single function object that picks one of seven behaviours in `invoke` by `kind` (0 to 5, plus an
 * else branch). The four untyped slots `ctx`, `state`, `callback` and `extra`, and the argument
 * `p0`, are cast to different types in each branch. Together they serve a media save with a
 * permission fallback, a lazy list, five `wxstore` routes, a grid, chat room events, a promotion
 * call and password events. The password branch stores the signed cookie in `ComposeScreens`, and
 * `PhotoBoxContent` reads it from there. A caller must pair `kind` with slot contents of the types
 * that branch casts to.
 */
package app.nav2

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.compose.foundation.lazy.grid.i_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.Z_2
import androidx.navigation.compose.o_2

import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.lifecycle.IndexedActionFunction
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectContent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomReloadEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomOpenEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomInvokeEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomBackEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomEmoticonDetailEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ToImageSlider
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomSubscriptionEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomMainEvent
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomMainEventBase
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordBackEffect
import com.mimeza.fromm.feature.fan.auth.screen.password.Authorized
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordRetryEffect
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordSubmitEvent
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordPhoneEvent
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordVerifyEmailEvent
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordEvent
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.inappweb.util.LambdaSwitch
import com.mimeza.fromm.feature.inappweb.component.bottomsheet.`SelectBoardBottomSheetKt$SelectBoardBottomSheet$1$invoke$lambda$4$lambda$3$$inlined$items$default$1`
import com.mimeza.fromm.feature.inappweb.component.bottomsheet.`SelectBoardBottomSheetKt$SelectBoardBottomSheet$1$invoke$lambda$4$lambda$3$$inlined$items$default$2`
import com.mimeza.fromm.feature.inappweb.component.bottomsheet.`SelectBoardBottomSheetKt$SelectBoardBottomSheet$1$invoke$lambda$4$lambda$3$$inlined$items$default$3`
import com.mimeza.fromm.feature.inappweb.component.bottomsheet.`SelectBoardBottomSheetKt$SelectBoardBottomSheet$1$invoke$lambda$4$lambda$3$$inlined$items$default$4`
import com.mimeza.fromm.feature.mediadetail.TypeStringCallback
import com.mimeza.fromm.feature.wxstore.screen.artist.`WxStoreArtistScreenKt$ArtistContent$lambda$17$lambda$16$$inlined$items$default$1`
import com.mimeza.fromm.feature.wxstore.screen.artist.`WxStoreArtistScreenKt$ArtistContent$lambda$17$lambda$16$$inlined$items$default$4`
import com.mimeza.fromm.feature.wxstore.screen.artist.`WxStoreArtistScreenKt$ArtistContent$lambda$17$lambda$16$$inlined$items$default$5`

import com.mimeza.fromm.fan.ExternalLinkLauncher

import app.compose.util.ComposeScreens
import app.nav.routes.FanNavRoutes
import app.nav.RouteBuilder
import app.routes.CallbackRouteBuilder
import app.ui4.TopBarContent
import app.format.FormatUtils

import navigation.ProfileLauncher

import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Shared callback implementation; [kind] selects which screen action runs
 * and the captured values are interpreted accordingly.
 */
class ScreenActions : (Any?) -> Any? {
    /**
     * Values 0 to 5 each have their own branch; any other value, including the 6 set by the third
     * constructor, reaches the else branch.
     */
    @JvmField val kind: Int
    /**
     * Each slot means something different in each branch, so what a constructor puts in a slot
     * must match that branch's cast.
     */
    @JvmField val ctx: Any?
    @JvmField val state: Any?
    @JvmField val callback: Any?
    @JvmField val extra: Any?

    constructor(ctx: Any?, state: Any?, callback: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.ctx = ctx
        this.state = state
        this.callback = callback
        this.extra = extra
    }

    /**
     * Makes the same assignments as the first constructor, but `callback` comes second and is
     * typed as `Function1`, so positional callers must follow this order.
     */
    constructor(ctx: Any?, callback: Function1<*, *>?, state: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.ctx = ctx
        this.callback = callback
        this.state = state
        this.extra = extra
    }

    /**
     * Fixes `kind` to 6, and its parameter types match the else branch's casts: `callback` as the
     * result callback, `ctx` as the nav controller, `state` as the completion action and `extra`
     * as the email.
     */
    constructor(callback: Function1<*, *>?, ctx: h2.z_2?, state: Function0<*>?, extra: String?) {
        this.kind = 6
        this.callback = callback
        this.ctx = ctx
        this.state = state
        this.extra = extra
    }

    /**
     * The generic casts, such as to `Function1<String, *>`, cannot be checked at runtime, so a
     * wrong slot type fails only when the slot is first used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Every branch casts with `as`, so a slot that does not match its `kind` throws
        // `ClassCastException` there.
        when (kind) {
            0 -> {
                val launcherState = state as androidx.activity.compose.h_2
                val permissionHolder = callback as Function1<*, *>?
                val activity = extra as Context?
                val helper = ctx as DownloadHelper?
                val url = p0 as String
                // The flag stays true only below SDK 30. For example, on SDK 29 `saveMedia` is not
                // called and only the permission string goes to `launcherState.a`. On SDK 30 or
                // higher the media is saved and no permission is requested.
                var requestPermission = true
                // Scoped storage needs no write permission from Android 11 on
                if (Build.VERSION.SDK_INT >= 30) {
                    // `TypeStringCallback(1, ...)` captures the activity and `permissionHolder`
                    // and is handed to the save call.
                    TopBarContent.saveMedia(helper, url, TypeStringCallback(1, activity, permissionHolder))
                    requestPermission = false
                }
                if (requestPermission) {
                    launcherState.a("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
            // In this branch `state` holds the Long and `ctx` holds the list, and the local
            // `state` shadows the field.
            1 -> {
                val seen = state
                val images = ctx
                val state = callback
                val back = extra

                // The item count equals `list.size`, so an empty list gives zero items.
                val list = images as List<*>
                val holder = seen as Long?
                val counter = state as Function1<*, *>?
                val viewState = back as Function0<*>?
                val scope = p0 as androidx.compose.foundation.lazy.f_2
                // The key and content-type lambdas are both built from the same list as the item
                // content, so they line up index by index.
                val keyFactory = IndexedActionFunction(28)
                val defaultContentType =
                    `SelectBoardBottomSheetKt$SelectBoardBottomSheet$1$invoke$lambda$4$lambda$3$$inlined$items$default$1`.INSTANCE
                val size = list.size
                val key =
                    `SelectBoardBottomSheetKt$SelectBoardBottomSheet$1$invoke$lambda$4$lambda$3$$inlined$items$default$2`(
                        keyFactory,
                        list,
                    )
                val contentType =
                    `SelectBoardBottomSheetKt$SelectBoardBottomSheet$1$invoke$lambda$4$lambda$3$$inlined$items$default$3`(
                        list,
                        defaultContentType,
                    )
                val itemContent =
                    `SelectBoardBottomSheetKt$SelectBoardBottomSheet$1$invoke$lambda$4$lambda$3$$inlined$items$default$4`(
                        list,
                        holder,
                        counter,
                        viewState,
                    )
                scope.t(
                    size,
                    key,
                    contentType,
                    androidx.compose.runtime.internal.a_2(itemContent, -632812321, true),
                )
            }
            // Registers five route patterns in order on the builder passed as `p0`; only the first
            // has no argument list.
            2 -> {
                val nav = ctx as h2.z_2?
                val screenState = callback as Function1<*, *>?
                val onFullScreen = state as String?
                val selectedTab = extra as Z_2?
                val builder = p0 as h2.x_2
                o_2.g(
                    builder,
                    "wxstore/artist",
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(RouteBuilder(nav, 6), 46333304, true),
                    254,
                )
                // Each argument name must match a `{...}` placeholder in its route pattern, here
                // `spaceId`.
                val spaceIdArgs = listOf(Y0.a_2.F("spaceId", LambdaSwitch(8)))
                o_2.g(
                    builder,
                    "wxstore/artidetail?spaceId={spaceId}",
                    spaceIdArgs,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(RouteBuilder(nav, 7), 1105712545, true),
                    252,
                )
                val goodsArgs = listOf(Y0.a_2.F("spaceId", LambdaSwitch(9)))
                o_2.g(
                    builder,
                    "wxstore/goodsdetail?spaceId={spaceId}",
                    goodsArgs,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(CallbackRouteBuilder(nav, screenState, 5), 68595968, true),
                    252,
                )
                // Four arguments for the four placeholders in the pattern below, each with its own
                // `LambdaSwitch` index.
                val vipArgs = listOf(
                    Y0.a_2.F("passId", LambdaSwitch(10)),
                    Y0.a_2.F("passName", LambdaSwitch(11)),
                    Y0.a_2.F("starId", LambdaSwitch(12)),
                    Y0.a_2.F("artistName", LambdaSwitch(6)),
                )
                // Only this route's content gets `onFullScreen` and `selectedTab`, through
                // `FanNavRoutes`.
                o_2.g(
                    builder,
                    "wxstore/vipdiscount?passId={passId}&passName={passName}&starId={starId}&artistName={artistName}",
                    vipArgs,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(
                        FanNavRoutes(onFullScreen, nav, screenState, selectedTab, 4),
                        -968520609,
                        true,
                    ),
                    252,
                )
                val urlArgs = listOf(Y0.a_2.F("url", LambdaSwitch(7)))
                o_2.g(
                    builder,
                    "wxstore/agreement?url={url}",
                    urlArgs,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(RouteBuilder(nav, 5), -2005637186, true),
                    252,
                )
            }
            // `p0` is the grid scope. `s_2.b` is called first and the per-item call second.
            3 -> {
                val state = this.state as N0_2
                val outerTotalCount = callback as Function1<*, *>?
                val sectionList = ctx as String?
                val totalCount = extra as Function1<*, *>?
                val gridScope = p0 as androidx.compose.foundation.lazy.grid.s_2
                androidx.compose.foundation.lazy.grid.s_2.b(
                    gridScope,
                    LambdaSwitch(15),
                    androidx.compose.runtime.internal.a_2(
                        EmoticonSelectContent(9, sectionList, outerTotalCount),
                        -1663866930,
                        true,
                    ),
                )
                // The list is read from the state once per invocation, and the size and lambdas
                // all use that one snapshot.
                val data = state.getValue() as List<*>
                val defaultContentType =
                    `WxStoreArtistScreenKt$ArtistContent$lambda$17$lambda$16$$inlined$items$default$1`.INSTANCE
                val size = data.size
                val contentType =
                    `WxStoreArtistScreenKt$ArtistContent$lambda$17$lambda$16$$inlined$items$default$4`(
                        data,
                        defaultContentType,
                    )
                val itemContent =
                    `WxStoreArtistScreenKt$ArtistContent$lambda$17$lambda$16$$inlined$items$default$5`(
                        data,
                        totalCount,
                    )
                (gridScope as i_2).r(
                    size,
                    null,
                    null,
                    contentType,
                    androidx.compose.runtime.internal.a_2(itemContent, 699646206, true),
                )
            }
            4 -> {
                // `ProfileLauncher` launches only when `screenNav.a` is an `Activity`; otherwise
                // the hard cast throws.
                val profileNav = ctx as ProfileLauncher
                val screenNav = state as h2.z_2
                val onNavigateUrl = callback as Function1<String, *>
                val externalLinkLauncher = extra as ExternalLinkLauncher
                // Events with no matching case do nothing, because this `when` is used as a
                // statement.
                when (val event = p0 as ChatRoomMainEventBase) {
                    is ChatRoomOpenEvent -> profileNav.launch(
                        screenNav.a as Activity,
                        event.target,
                        true,
                        null,
                    )
                    is ChatRoomInvokeEvent -> onNavigateUrl.invoke(event.url)
                    // The safe cast makes a non-`Activity` context a no-op here, unlike the hard
                    // cast for `ChatRoomOpenEvent`.
                    ChatRoomBackEvent -> (screenNav.a as? Activity)?.finish()
                    is ToImageSlider -> h2.z_2.c(screenNav, "imageSlider?baseTime=" + event.baseTime)
                    // A fixed store subscriptions address goes through the same URL callback as
                    // `ChatRoomInvokeEvent`.
                    ChatRoomSubscriptionEvent -> onNavigateUrl.invoke(
                        "https://play.google.com/store/account/subscriptions",
                    )
                    ChatRoomMainEvent -> h2.z_2.c(screenNav, "main")
                    ChatRoomReloadEvent -> externalLinkLauncher.open()
                    is ChatRoomEmoticonDetailEvent -> h2.z_2.c(
                        screenNav,
                        "emoticonDetail?packId=" + event.packId,
                    )
                }
            }
            // The shared flag is set before `promotionState.a` is called, so it reads true even if
            // that call throws.
            5 -> {
                val launchedFromNotInAppBrowser = ctx as BooleanRef
                val promotionState = state as j2.g_2
                val invoke = callback as h2.v_2?
                val string = extra as Bundle?
                launchedFromNotInAppBrowser.element = true
                promotionState.a(
                    invoke,
                    string,
                    p0 as h2.j,
                    emptyList<Any?>(),
                )
            }
            else -> {
                // Password events: the back effect reports an error dialog, retry calls
                // `navController.d()`, submit runs the completion action, and phone and email go
                // to routes.
                val onPasswordResultChanged = callback as Function1<*, *>?
                val navController = ctx as h2.z_2
                val onPasswordComplete = state as Function0<*>
                val stringRes = extra as String?
                when (val event = p0 as PasswordEvent) {
                    // A null result callback turns the back effect into a no-op, through the safe
                    // call.
                    PasswordBackEffect -> (onPasswordResultChanged as Function1<Any?, *>?)?.invoke(DialogUnknownErrorContent())
                    PasswordRetryEffect -> navController.d()
                    PasswordSubmitEvent -> onPasswordComplete.invoke()
                    PasswordPhoneEvent -> h2.z_2.c(navController, "phone")
                    // `fillArgument` is applied three times, each time with one placeholder name:
                    // `direction` with `RESET_PASSWORD`, then `isMarketingAgree` with false, then
                    // `email` with `extra`.
                    PasswordVerifyEmailEvent -> h2.z_2.c(
                        navController,
                        FormatUtils.fillArgument(
                            FormatUtils.fillArgument(
                                FormatUtils.fillArgument(
                                    "verify-email?direction={direction}&email={email}&isMarketingAgree={isMarketingAgree}",
                                    "direction",
                                    Direction.RESET_PASSWORD,
                                ),
                                "isMarketingAgree",
                                false,
                            ),
                            "email",
                            stringRes,
                        ),
                    )
                    is Authorized -> {
                        // Keep the signed CloudFront cookie for later media requests
                        val signedCookie = event.signedCookie
                        // The three values are joined as
                        // `CloudFront-Policy=P;CloudFront-Signature=S;CloudFront-Key-Pair-Id=K`;
                        // for example, policy `P`, signature `S` and `publicKey` `K` give exactly
                        // that string.
                        val policy = signedCookie.policy
                        val signature = signedCookie.signature
                        val keyPairId = signedCookie.publicKey
                        ComposeScreens.cookie =
                            "CloudFront-Policy=$policy;CloudFront-Signature=$signature;CloudFront-Key-Pair-Id=$keyPairId"
                        // The parts are also kept separately, so anything reading `ComposeScreens`
                        // gets values matching the combined cookie.
                        ComposeScreens.policy = policy
                        ComposeScreens.signature = signature
                        ComposeScreens.keyPairId = keyPairId
                    }
                }
            }
        }
        // The function type returns `Any?`, so every branch ends with `Unit`.
        return Unit
    }
}
