/*
 * Bundles many unrelated one-argument callbacks into a single Function1 class, and an integer kind
 * chooses which behaviour runs. Each instance captures two values, first and second, when it is
 * built. invoke casts those values and its argument to the types that kind expects, then runs that
 * branch. The branches cover routing screen side effects to navigation or view models, Compose
 * disposable effects and lazy list or grid content, Android views built from a Context, MQTT
 * connect and error handling, and Room statements on the MQMessageEntity table. The kind must
 * match the captured values: a cast to the wrong type throws ClassCastException before any work is
 * done.
 */
package app.callbacks

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.SurfaceView
import android.webkit.WebView
import androidx.compose.animation.core.D_2
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.b0_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.Z_2
import androidx.compose.ui.platform.M0_2
import androidx.compose.ui.platform.i0_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.compose.y_2
import androidx.room.util.SQLiteConnectionUtil
import androidx.room.util.SQLiteStatementUtil
import app.ui2.MultiLambda
import app.player.HlsPlayer
import app.routes.RouteContent
import live.room.model.StreamProfile
import app.chat.ui.ComposeContentLambda
import cn.jpush.android.api.JPushInterface
import com.ixvotor.s_2
import com.ixvotor.webview.IxvoTorInAppWebViewActivity
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import com.mimeza.fromm.data.datasource.mqtt.transport.PahoMqttTransport
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.fan.ui.scheme.SchemeProcessActivity
import com.mimeza.fromm.fan.ui.splash.BrowserWebViewClient
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomViewModel
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MentionOnboardingPageChangedAction
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.RemoveNotification
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.OnImageSelected
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.OnDirectionBackward
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.OnDirectionForward
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailViewModel
import com.mimeza.fromm.feature.inappweb.util.LambdaSwitch
import com.mimeza.fromm.feature.live.component.ChatViewSize
import com.mimeza.fromm.feature.live.screen.playback.OnClickChatSizeDialogConfirm
import com.mimeza.fromm.feature.live.screen.playback.PlaybackPlayerListener
import com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel
import com.mimeza.fromm.feature.live.utils.LiveMessage
import com.mimeza.fromm.feature.live.utils.rootencoder.PreviewSurfaceCallback
import com.mimeza.fromm.feature.live.utils.rootencoder.RootEncoderCameraController
import com.mimeza.fromm.feature.mediabox.screen.box.BoxBack
import com.mimeza.fromm.feature.mediabox.screen.box.BoxEffect
import com.mimeza.fromm.feature.mediabox.screen.box.ToAudioSlider
import com.mimeza.fromm.feature.mediabox.screen.box.ToImageSlider
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderBack
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderToastEffect
import com.mimeza.fromm.feature.mediabox.screen.imageslider.OpenVideoPlayer
import com.mimeza.fromm.feature.teenmode.TeenModeActivity
import com.mimeza.fromm.feature.teenmode.screen.main.CloseTeenMode
import com.mimeza.fromm.feature.teenmode.screen.main.MainEffect
import com.mimeza.fromm.feature.teenmode.screen.main.ToSetPassword
import com.mimeza.fromm.feature.teenmode.screen.main.ToVerifyPassword
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ArtiDetailState
import com.mimeza.fromm.feature.wxstore.screen.artidetail.WxStoreArtiDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.artidetail.`WxStoreArtiDetailScreenKt$WxStoreArtiDetailScreen$lambda$12$lambda$11$lambda$10$$inlined$items$default$1`
import com.mimeza.fromm.feature.wxstore.screen.artidetail.`WxStoreArtiDetailScreenKt$WxStoreArtiDetailScreen$lambda$12$lambda$11$lambda$10$$inlined$items$default$3`
import com.mimeza.fromm.feature.wxstore.screen.artidetail.`WxStoreArtiDetailScreenKt$WxStoreArtiDetailScreen$lambda$12$lambda$11$lambda$10$$inlined$items$default$4`
import com.mimeza.fromm.feature.wxstore.screen.artidetail.`WxStoreArtiDetailScreenKt$WxStoreArtiDetailScreen$lambda$12$lambda$11$lambda$10$$inlined$items$default$5`
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.GoodsDetailComposables
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailState
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.`WxStoreGoodsDetailScreenKt$WxStoreGoodsDetailScreen$lambda$15$lambda$14$lambda$9$lambda$8$$inlined$itemsIndexed$default$2`
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.`WxStoreGoodsDetailScreenKt$WxStoreGoodsDetailScreen$lambda$15$lambda$14$lambda$9$lambda$8$$inlined$itemsIndexed$default$3`
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.`WxStoreGoodsDetailScreenKt$WxStoreGoodsDetailScreen$lambda$15$lambda$14$lambda$9$lambda$8$$inlined$itemsIndexed$default$5`
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.`WxStoreGoodsDetailScreenKt$WxStoreGoodsDetailScreen$lambda$15$lambda$14$lambda$9$lambda$8$$inlined$itemsIndexed$default$6`
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.OpenUserServiceAgreement
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.WxStoreVipDiscountViewModel
import app.navigation3.C
import app.navigation3.z_2
import info.mqtt.android.service.QoS
import info.mqtt.android.service.room.entity.MqMessageEntity
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import kotlin.NoWhenBranchMatchedException
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * kind picks the branch in invoke, and the meaning of first and second depends on that kind. Kinds
 * 0 through 28 have their own branches. Any other value, negatives included, falls through to the
 * MQTT delete query at the end.
 */
class LambdaAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * The result is whatever the chosen branch yields. That is null for kind 5, the new View for
     * kinds 17 and 24, a list of rows for kind 27, the insert result for kind 28 and a changed-row
     * count for the default branch. Several other branches end with Unit. A caller that reads the
     * result must know which kind it built.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // Image slider effects: ImageSliderBack runs the captured back action, and OpenVideoPlayer
        // hands its url to the second callback. The effect type has only these two cases, so
        // adding one means adding a branch here.
        0 -> {
            val onBack = first as Function0<Unit>
            val onOpen = second as Function1<String, Unit>
            when (val e = p1 as ImageSliderToastEffect) {
                ImageSliderBack -> onBack()
                is OpenVideoPlayer -> onOpen(e.url)
            }
        }
        // Media box effects: BoxBack runs the back action, and both slider effects build a route
        // string that includes the effect's baseTime.
        1 -> {
            val onBack = first as Function0<Unit>
            val navController = second as z_2
            when (val e = p1 as BoxEffect) {
                BoxBack -> onBack()
                is ToAudioSlider ->
                    z_2.c(navController, "audio-slider?baseTime=${e.baseTime}")
                is ToImageSlider ->
                    z_2.c(navController, "image-slider?baseTime=${e.baseTime}")
            }
        }
        // Teen mode effects: CloseTeenMode finishes the captured activity directly. The two
        // password effects pass fixed route strings to z_2.c.
        2 -> {
            val activity = first as TeenModeActivity
            val navController = second as z_2
            when (p1 as MainEffect) {
                CloseTeenMode -> activity.finish()
                ToSetPassword -> z_2.c(navController, "set-password")
                ToVerifyPassword -> z_2.c(navController, "verify-password")
            }
        }
        // The scope argument is checked by the cast and not used otherwise. The branch returns
        // D_2(9, state, entry) as its result.
        3 -> {
            val state = first as N0_2
            val entry = second as androidx.navigation.compose.i_2
            p1 as DisposableEffectScope
            D_2(9, state, entry)
        }
        // Compares the given lifecycle owner with the one stored in controllerImpl.n, so running
        // this effect again with the same owner leaves everything unchanged.
        4 -> {
            val navController = first as z_2
            val lifecycleOwner = second as androidx.lifecycle.u_2
            p1 as DisposableEffectScope
            val controllerImpl = navController.b
            val observer = controllerImpl.r
            // When the owner has changed, the observer r goes to the previous owner's lifecycle b
            // first, if there is a previous owner. Then n is updated and the observer goes to the
            // new owner's lifecycle a. Because of this order, this path never leaves the observer
            // handed to two owners at once.
            if (lifecycleOwner != controllerImpl.n) {
                val previousLifecycleOwner = controllerImpl.n
                if (previousLifecycleOwner != null) {
                    previousLifecycleOwner.lifecycle?.b(observer)
                }
                controllerImpl.n = lifecycleOwner
                lifecycleOwner.lifecycle.a(observer)
            }
            y_2()
        }
        // Opens IxvoTorInAppWebViewActivity with the message's fields a and b as the "id" and
        // "html_string" extras. If task.b is set, it then calls c on the s_2 held in it. This
        // branch always returns null.
        5 -> {
            val task = first as com.ixvotor.l_2
            val context = second as Context
            val message = p1 as w3.a_2
            val intent = Intent(context, IxvoTorInAppWebViewActivity::class.java).apply {
                flags = 872415232
                putExtra("id", message.a)
                putExtra("html_string", message.b)
            }
            context.startActivity(intent)
            // The dismiss step runs only after startActivity returns. A null task.b skips it
            // without error.
            val dismissCallback = task.b
            if (dismissCallback != null) {
                (dismissCallback.b as s_2).c()
            }
            null
        }
        // Forwards the captured message, which may be null, together with the thrown error to
        // onError, in that order.
        6 -> {
            val onError = first as Function2<String?, Throwable, Unit>
            val errorMessage = second as String?
            onError(errorMessage, p1 as Throwable)
        }
        // The captured values are swapped here compared with their names: second is the transport
        // and first is the success callback. Both go to onConnectComplete with the token received.
        7 -> {
            val transport = second as PahoMqttTransport
            val onSuccess = first as Function0<Unit>
            PahoMqttTransport.onConnectComplete(transport, onSuccess, p1 as IMqttToken)
        }
        // A true argument passes the uri as a string to launchWithUrl with the value 1. A false
        // argument passes the Uri itself to handleUri.
        8 -> {
            val activity = first as SchemeProcessActivity
            val uri = second as Uri
            if (p1 as Boolean) {
                SchemeProcessActivity.launchWithUrl(activity, uri.toString(), 1)
            } else {
                activity.handleUri(uri)
            }
            // finish runs on both paths, so the scheme activity always closes after it dispatches.
            activity.finish()
        }
        // Keyboard action handler. The captured onDone runs first, and the focus step comes after
        // it.
        9 -> {
            val onDone = first as Function0<Unit>
            val focusManager = second as M0_2?
            p1 as KeyboardActionScope
            onDone()
            // A null focus manager skips the focus step. A non-null one that is not an i0_2 makes
            // the cast throw after onDone has already run.
            if (focusManager != null) {
                (focusManager as i0_2).a()
            }
            Unit
        }
        // Forwards pager page changes to the chat room view model.
        10 -> {
            val banner = first as b0_2
            val viewModel = second as ArtiChatRoomViewModel
            val index = p1 as Int
            // The page index is sent only while banner.c() returns true. Otherwise the change is
            // dropped and nothing is recorded.
            if (banner.c()) {
                viewModel.handleAction(MentionOnboardingPageChangedAction(index))
            }
            Unit
        }
        // Handles a picked image for the chat background.
        11 -> {
            val context = first as Context
            val viewModel = second as ChatBackgroundViewModel
            val imageUri = p1 as Uri?
            val activity = context as? Activity
            // Needs both an Activity context and a non-null uri. If either is missing, the
            // selection is ignored.
            if (activity != null && imageUri != null) {
                // Tries a direct file path first. When getPathFromUri gives null, it falls back to
                // a cached copy made with copyUriToCache.
                val path = MediaFileUtils.getPathFromUri(context, imageUri)
                    ?: MediaFileUtils.copyUriToCache(activity, imageUri)
                viewModel.handleAction(OnImageSelected(path))
            }
            Unit
        }
        // Runs inside a coroutine scope, which is cast but not used, and maps the captured
        // Direction to a view model action.
        12 -> {
            val direction = first as Direction
            val viewModel = second as VerifyEmailViewModel
            p1 as kotlinx.coroutines.y_2
            // The mapping goes by ordinal: 0 does nothing, 1 sends OnDirectionForward and 2 sends
            // OnDirectionBackward. A new Direction constant after these three would throw
            // NoWhenBranchMatchedException until a branch is added.
            when (direction.ordinal) {
                // The first direction needs no action.
                0 -> { }
                1 -> viewModel.handleAction(OnDirectionForward)
                2 -> viewModel.handleAction(OnDirectionBackward)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Font size selection. Unlike kind 9, focus is handled before the callback, so a failing
        // cast here stops onFontSizeSelected from running.
        13 -> {
            val focusManager = first as M0_2?
            val onFontSizeSelected = second as Function1<Int, Unit>
            val fontSize = p1 as Int
            if (focusManager != null) {
                (focusManager as i0_2).a()
            }
            onFontSizeSelected(fontSize)
        }
        // Runs in a coroutine scope and releases the camera encoder only when the screen is really
        // going away.
        14 -> {
            val context = first as Context
            val encoderController = second as LiveMessage
            p1 as kotlinx.coroutines.y_2
            val activity = context as? Activity
            // A context that is not an Activity, or an activity that is not finishing, leaves the
            // encoder untouched. The cast to RootEncoderCameraController throws if the captured
            // LiveMessage is of another type.
            if (activity != null && activity.isFinishing) {
                (encoderController as RootEncoderCameraController).release()
            }
            Unit
        }
        // A new PlaybackPlayerListener is created each time the effect runs and added to
        // hlsPlayer.listeners.
        15 -> {
            val hlsPlayer = first as HlsPlayer
            val viewModel = second as PlaybackViewModel
            p1 as DisposableEffectScope
            val listener = PlaybackPlayerListener(viewModel)
            hlsPlayer.listeners.add(listener)
            // The returned D_2 holds this same listener instance, so it can refer to the exact
            // object that was added.
            D_2(12, hlsPlayer, listener)
        }
        // Names are swapped here compared with the values: first is the dismiss callback and
        // second is the view model.
        16 -> {
            val viewModel = second as PlaybackViewModel
            val onDismiss = first as Function0<Unit>
            val chatSize = p1 as ChatViewSize
            // The size choice is launched on the view model before the dialog's dismiss callback
            // runs.
            viewModel.launchAction(OnClickChatSizeDialogConfirm(chatSize))
            onDismiss()
        }
        // Factory for the camera preview view. A new SurfaceView is built each time it is called
        // with a Context.
        17 -> {
            val encoderController = first as RootEncoderCameraController
            val streamProfile = second as StreamProfile
            val context = p1 as Context
            SurfaceView(context).also {
                // The controller keeps the view only through a WeakReference, so this reference
                // alone does not keep the view alive.
                encoderController.previewRef = WeakReference(it)
                // Surface events for this view go to a PreviewSurfaceCallback built from the
                // controller, context, stream profile and view.
                it.holder.addCallback(
                    PreviewSurfaceCallback(encoderController, context, streamProfile, it),
                )
            }
        }
        // Grid content for paged notices. The item count comes from lazyPagingItems.c() at the
        // time this runs.
        18 -> {
            val lazyPagingItems = first as androidx.paging.compose.b_2
            val onArtiNoticeClick = second as Function1<Any?, Unit>
            val scope = p1 as androidx.compose.foundation.lazy.grid.s_2
            val count = lazyPagingItems.c()
            // Each item renders through RouteContent(3, ...), which captures the same paging items
            // and click callback. The integer given to a_2 and the trailing 14 are passed on as
            // they are.
            val content = RouteContent(3, lazyPagingItems, onArtiNoticeClick)
            androidx.compose.foundation.lazy.grid.s_2.a(
                scope,
                count,
                null,
                androidx.compose.runtime.internal.a_2(content, -1887365755, true),
                14,
            )
            Unit
        }
        // Builds the artist detail grid in order: two fixed cells from ComposeContentLambda with
        // variants 3 and 4, then one cell per product.
        19 -> {
            val state = first as Z_2
            val viewModel = second as WxStoreArtiDetailViewModel
            val scope = p1 as androidx.compose.foundation.lazy.grid.s_2
            androidx.compose.foundation.lazy.grid.s_2.b(
                scope,
                LambdaSwitch(13),
                androidx.compose.runtime.internal.a_2(ComposeContentLambda(state, 3), -172746615, true),
            )
            androidx.compose.foundation.lazy.grid.s_2.b(
                scope,
                LambdaSwitch(14),
                androidx.compose.runtime.internal.a_2(ComposeContentLambda(state, 4), 1208576384, true),
            )
            // Products are read once from state.value here. With 5 products, for example, the two
            // fixed cells are added and then r is called with a count of 5.
            val products = (state.value as ArtiDetailState).products
            // MultiLambda(14) is the key selector, wrapped with the product list into the key
            // function passed to r.
            val keySelector = MultiLambda(14)
            val defaultContentType =
                `WxStoreArtiDetailScreenKt$WxStoreArtiDetailScreen$lambda$12$lambda$11$lambda$10$$inlined$items$default$1`.a
            val count = products.size
            val key =
                `WxStoreArtiDetailScreenKt$WxStoreArtiDetailScreen$lambda$12$lambda$11$lambda$10$$inlined$items$default$3`(
                    keySelector,
                    products,
                )
            val contentType =
                `WxStoreArtiDetailScreenKt$WxStoreArtiDetailScreen$lambda$12$lambda$11$lambda$10$$inlined$items$default$4`(
                    products,
                    defaultContentType,
                )
            val itemContent =
                `WxStoreArtiDetailScreenKt$WxStoreArtiDetailScreen$lambda$12$lambda$11$lambda$10$$inlined$items$default$5`(
                    products,
                    viewModel,
                )
            (scope as androidx.compose.foundation.lazy.grid.i_2).r(
                count,
                null,
                key,
                contentType,
                androidx.compose.runtime.internal.a_2(itemContent, 699646206, true),
            )
            Unit
        }
        // Builds the goods detail list. Each section re-reads state.value, and all sections share
        // one scope, so their order here is their order on screen.
        20 -> {
            val state = first as Z_2
            val viewModel = second as WxStoreGoodsDetailViewModel
            val scope = p1 as androidx.compose.foundation.lazy.f_2
            // The first block, ComposeContentLambda variant 5, is added only when there are
            // products.
            if ((state.value as WxStoreGoodsDetailState).products.isNotEmpty()) {
                androidx.compose.foundation.lazy.f_2.s(
                    scope,
                    androidx.compose.runtime.internal.a_2(ComposeContentLambda(state, 5), 400349644, true),
                    3,
                )
            }
            // Variant 6 is added every time, whether or not any section has data.
            androidx.compose.foundation.lazy.f_2.s(
                scope,
                androidx.compose.runtime.internal.a_2(ComposeContentLambda(state, 6), -977028409, true),
                3,
            )
            // Pass items are preceded by passesHeader and added only if the list is non-empty. For
            // example, with 0 products, 2 passes and 0 images the list holds the variant 6 block,
            // the passes header and 2 pass items.
            if ((state.value as WxStoreGoodsDetailState).passes.isNotEmpty()) {
                androidx.compose.foundation.lazy.f_2.s(scope, GoodsDetailComposables.passesHeader, 3)
                val passes = (state.value as WxStoreGoodsDetailState).passes
                val key =
                    `WxStoreGoodsDetailScreenKt$WxStoreGoodsDetailScreen$lambda$15$lambda$14$lambda$9$lambda$8$$inlined$itemsIndexed$default$2`(
                        passes,
                    )
                val itemContent =
                    `WxStoreGoodsDetailScreenKt$WxStoreGoodsDetailScreen$lambda$15$lambda$14$lambda$9$lambda$8$$inlined$itemsIndexed$default$3`(
                        passes,
                        viewModel,
                        state,
                    )
                scope.t(
                    passes.size,
                    null,
                    key,
                    androidx.compose.runtime.internal.a_2(itemContent, -1091073711, true),
                )
            }
            // Images follow the same pattern as passes: a header plus one item per image, and
            // nothing at all when the list is empty.
            if ((state.value as WxStoreGoodsDetailState).images.isNotEmpty()) {
                androidx.compose.foundation.lazy.f_2.s(scope, GoodsDetailComposables.imagesHeader, 3)
                val images = (state.value as WxStoreGoodsDetailState).images
                val key =
                    `WxStoreGoodsDetailScreenKt$WxStoreGoodsDetailScreen$lambda$15$lambda$14$lambda$9$lambda$8$$inlined$itemsIndexed$default$5`(
                        images,
                    )
                val itemContent =
                    `WxStoreGoodsDetailScreenKt$WxStoreGoodsDetailScreen$lambda$15$lambda$14$lambda$9$lambda$8$$inlined$itemsIndexed$default$6`(
                        images,
                        state,
                    )
                scope.t(
                    images.size,
                    null,
                    key,
                    androidx.compose.runtime.internal.a_2(itemContent, -1091073711, true),
                )
            }
            Unit
        }
        // Click handler for an offset in the laid-out text.
        21 -> {
            val textLayoutResult = first as androidx.compose.ui.text.g_2
            val viewModel = second as WxStoreVipDiscountViewModel
            val offset = p1 as Int
            // Looks up "user_service_agreement" over the single-offset range [offset, offset]
            // using textLayoutResult.b, then checks the r_2.Y of that result. A non-null value
            // opens the agreement, and null does nothing.
            if (kotlin.collections.r_2.Y(textLayoutResult.b(offset, offset, "user_service_agreement")) != null) {
                viewModel.handleAction(OpenUserServiceAgreement)
            }
            Unit
        }
        22 -> {
            first as ExternalLinkLauncher
            second as Context
            p1 as String
            Unit
        }
        // Clears the chat notification for one host chat room.
        23 -> {
            val launcher = first as ExternalLinkLauncher
            val hostChatRoomId = second as String
            when (p1 as RemoveNotification) {
                RemoveNotification -> {
                    val context = launcher.contextProvider.context
                    // The notification ID is the hashCode of hostChatRoomId, paired with the tag
                    // "chat". Cancelling only matches a notification posted with that same tag and
                    // ID.
                    val notificationId = try {
                        hostChatRoomId.hashCode()
                    } catch (_: Throwable) {
                        1000
                    }
                    context.getSystemService(NotificationManager::class.java).cancel("chat", notificationId)
                    // The badge reset is wrapped in runCatching, so an error there is swallowed
                    // after the notification has already been cancelled.
                    runCatching {
                        JPushInterface.setBadgeNumber(context, 0)
                    }
                    Unit
                }
            }
        }
        // Factory for a WebView. JavaScript is turned on and the client is BrowserWebViewClient(2,
        // state) before the captured string is loaded with loadUrl.
        24 -> {
            val html = first as String
            val state = second as Z_2
            val context = p1 as Context
            WebView(context).also {
                it.settings.javaScriptEnabled = true
                it.webViewClient = BrowserWebViewClient(2, state)
                it.loadUrl(html)
            }
        }
        // Changes the given options object: fields b and c of its a are set to 0 on every call.
        25 -> {
            val startRoute = first as h2.v_2
            val controllerImpl = (second as z_2).b
            val navOptions = p1 as C
            val animations = navOptions.a
            animations.b = 0
            animations.c = 0
            // d and e change only when the start route is an h2.w_2 and no value from
            // a5.m_2.s(startRoute) equals controllerImpl.g()?.c. If g() is null, the compared
            // value is null.
            if (startRoute is h2.w_2) {
                if (a5.m_2.s(startRoute).none { it == controllerImpl.g()?.c }) {
                    // d takes b.a from the h2.v_2 that a_2.M picks out of controllerImpl.h() after
                    // filtering with h2.l_2(5). The cast throws if that value is not an h2.v_2.
                    navOptions.d = (
                        kotlin.sequences.a_2.M(
                            kotlin.sequences.a_2.J(
                                controllerImpl.h(),
                                h2.l_2(5),
                            ),
                        ) as h2.v_2
                        ).b.a
                    navOptions.e = true
                }
            }
            Unit
        }
        // Runs in a coroutine scope. It builds a media source from the captured string with
        // c1.y_2.a and hands it to M0 on the player, which is cast to C1.d_2.
        26 -> {
            val playerState = first as String
            val player = second as ExoPlayer
            p1 as kotlinx.coroutines.y_2
            val mediaSource = c1.y_2.a(playerState)
            (player as C1.d_2).M0(mediaSource)
        }
        // Loads every stored MQTT message for one client handle, oldest first by timestamp. No
        // matching rows gives an empty list.
        27 -> {
            val clientHandle = first as String
            second as info.mqtt.android.service.room.c_2
            val connection = p1 as r2.a_2
            val statement = connection.prepare(
                "SELECT * FROM MQMessageEntity WHERE clientHandle = ? ORDER BY timestamp ASC"
            )
            // The statement is closed in finally, so it is released even when binding, a column
            // lookup or row mapping throws.
            val rows: List<MqMessageEntity> = try {
                statement.bindText(1, clientHandle)
                // Column indexes are looked up once before the loop. A missing column throws here,
                // before any row is read.
                val messageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "messageId")
                val clientHandleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "clientHandle")
                val topic = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "topic")
                val mqttMessage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mqttMessage")
                val qos = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "qos")
                val retained = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "retained")
                val duplicate = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duplicate")
                val timestamp = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp")
                val mapped = ArrayList<MqMessageEntity>()
                while (statement.step()) {
                    val messageId = statement.getText(messageIdColumn)
                    val currentClientHandle = statement.getText(clientHandleColumn)
                    val currentTopic = statement.getText(topic)
                    val messagePayload = statement.getText(mqttMessage)
                    // The stored payload text is turned back into bytes with mb.a_2.a to rebuild
                    // the MqttMessage.
                    val message = MqttMessage(messagePayload.toByteArray(mb.a_2.a))
                    // The stored integer is an index into QoS.values(). For example, 1 selects
                    // QoS.values()[1], and a value outside the enum's range throws
                    // ArrayIndexOutOfBoundsException.
                    val currentQos = QoS.values()[statement.getLong(qos).toInt()]
                    // Flags are stored as integers, and any non-zero value reads as true: 0 gives
                    // false, while 1 or 2 give true.
                    val currentRetained = statement.getLong(retained).toInt() != 0
                    val currentDuplicate = statement.getLong(duplicate).toInt() != 0
                    val timestampValue = statement.getLong(timestamp)
                    val item = MqMessageEntity(
                        messageId,
                        currentClientHandle,
                        currentTopic,
                        message,
                        currentQos,
                        currentRetained,
                        currentDuplicate,
                        timestampValue,
                    )
                    mapped.add(item)
                }
                mapped
            } finally {
                statement.close()
            }
            rows
        }
        // Inserts one message through clientHandle.b on the given connection and returns what
        // insertAndReturnId returns.
        28 -> {
            val clientHandle = first as info.mqtt.android.service.room.c_2
            val message = second as MqMessageEntity
            clientHandle.b.insertAndReturnId(p1 as r2.a_2, message)
        }
        else -> {
            val clientHandle = first as String
            val messageId = second as String
            val connection = p1 as r2.a_2
            val statement = connection.prepare(
                "DELETE FROM MqMessageEntity WHERE clientHandle = ? AND messageId = ?"
            )
            val changedRows = try {
                statement.bindText(1, clientHandle)
                statement.bindText(2, messageId)
                // step runs the delete once. The changed-row count is read on the same connection
                // before the statement is closed, so it reflects this delete, and 0 means nothing
                // matched.
                statement.step()
                SQLiteConnectionUtil.getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
            changedRows
        }
    }

    /**
     * Takes its arguments in the order second, first, kind and passes them on in the primary
     * order. It fits kinds whose first value is a Function0, such as 0, 1, 7, 9 and 16.
     */
    constructor(second: Any?, first: Function0<*>, kind: Int) : this(kind, first, second)
}
