/*
 * Packs many small callbacks into one class. Each constructor stores up to three untyped values
 * and a branch number, and invoke switches on that number. Each branch casts the stored values and
 * the argument to the types it expects, then does its job. The jobs include handling navigation
 * effects for several screens, registering lifecycle observers, forwarding calls to DAO helpers,
 * and filling lazy lists or grids. Callers must pair the branch number with values of the matching
 * types. A mismatch surfaces as a ClassCastException when invoke runs, not at construction.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.h_2
import androidx.compose.animation.core.D_2
import androidx.compose.foundation.lazy.f_2
import androidx.compose.foundation.lazy.grid.s_2
import androidx.compose.foundation.lazy.j
import androidx.compose.material3.e0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.text.input.x_2
import androidx.core.view.m_2
import androidx.lifecycle.LifecycleOwner
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.work.z_2
import chatmodel.EmoticonGroup
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.core.platform.lifecycle.ProcessLifecycleObserver
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao_Impl
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao_Impl
import com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.fan.ui.splash.SplashDialogAction
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonRowContent
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomClose
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomLogin
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomMain
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomNavigation
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomNoop
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ShowImageSliderAction
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ToReply
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ToUploadVideo
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.UploadImagesAction
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.AuthorizationFailedAction
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.Exit
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.SendImages
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.UploadImageEvent
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailBack
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailLogin
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonEffect
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.ToWebBrowser
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.phone.component.PhoneCountryItemContentLambda
import com.mimeza.fromm.feature.fan.auth.screen.phone.component.PhoneCountryItemLambda
import com.mimeza.fromm.feature.fan.auth.screen.phone.component.PhoneCountryTypeLambda
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.OnCodeChanged
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.home.PhoneActivity
import com.mimeza.fromm.feature.fan.home.screen.home.HomeNavigation
import com.mimeza.fromm.feature.fan.home.screen.home.HomeState
import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel
import com.mimeza.fromm.feature.fan.home.screen.home.ShowDialogRequest
import com.mimeza.fromm.feature.fan.home.screen.home.ShowStoreNotice
import com.mimeza.fromm.feature.fan.home.screen.home.ToAppSettings
import com.mimeza.fromm.feature.fan.home.screen.home.ToArtiProfile
import com.mimeza.fromm.feature.fan.home.screen.home.ToBatteryOptimizationSettings
import com.mimeza.fromm.feature.fan.home.screen.home.ToBffCampaign
import com.mimeza.fromm.feature.fan.home.screen.home.ToChatRoom
import com.mimeza.fromm.feature.fan.home.screen.home.ToFanProfile
import com.mimeza.fromm.feature.fan.home.screen.home.ToFavorite
import com.mimeza.fromm.feature.fan.home.screen.home.ToFriendDetail
import com.mimeza.fromm.feature.fan.home.screen.home.ToInAppBrowser
import com.mimeza.fromm.feature.fan.home.screen.home.ToLogin
import com.mimeza.fromm.feature.fan.home.screen.home.ToOutLink
import com.mimeza.fromm.feature.fan.home.screen.home.ToPhone
import com.mimeza.fromm.feature.fan.home.screen.home.ToSearchArti
import com.mimeza.fromm.feature.fan.home.screen.home.ToTicket
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.InfoEffect
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.ToBack
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.ToStore
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ReloadProfileAction
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.EmoticonScreenLambda
import com.mimeza.fromm.feature.favorite.FavoriteActivity
import com.mimeza.fromm.feature.frienddetail.FriendDetailActivity
import com.mimeza.fromm.feature.inappweb.component.DragDropState
import com.mimeza.fromm.feature.inappweb.component.MediaItemContentLambda
import com.mimeza.fromm.feature.inappweb.component.MediaItemKeyLambda
import com.mimeza.fromm.feature.inappweb.component.MediaItemTypeLambda
import com.mimeza.fromm.feature.live.component.LazyItemsLambda
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderBack
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderNavigation
import com.mimeza.fromm.feature.mediabox.screen.imageslider.OpenVideoPlayer
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity
import com.mimeza.fromm.feature.ticket.screen.detail.DetailBack
import com.mimeza.fromm.feature.ticket.screen.detail.DetailIntent
import com.mimeza.fromm.feature.ticket.screen.detail.DetailOpenUrl
import com.mimeza.fromm.feature.ticket.screen.detail.GoToSuccess
import com.mimeza.fromm.feature.ticket.screen.detail.NavigateToLogin
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.OpenAgreement
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.Restart
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.ShowPaymentSelection
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.VipDiscountBack
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.VipDiscountNavigation
import app.model.misc.PhoneCountry
import haptics.HapticPerformer
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.jvm.n_2
import kotlinx.coroutines.y_2
import app.navigation3.NavLambdas
import navigation.Navigator
import navoptions.NavigateOptions
import pointer.TapPosition
import selectors.MediaKeySelector
import sqlite.SqlDatabase
import state.StateStore

/**
 * As a Function1<Any?, Any?>, the instance can be passed wherever a one-argument callback is
 * expected. Most branches return Unit. Branches 1, 2, 4, 5 and 6 return whatever their final
 * delegated call returns.
 */
class NavEffectHandler : Function1<Any?, Any?> {

    /**
     * Values 0 to 17 have their own case in invoke. Any other value, including the 18 set by the
     * first constructor, runs the else case.
     */
    val branch: Int
    /**
     * The meaning of first, second and third differs by branch. Only the casts inside the chosen
     * branch give them their types.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(viewModel: ArtiProfileViewModel, navigator: Navigator, linkLauncher: ExternalLinkLauncher) {
        // 18 has no explicit case, so this constructor's instances run the else branch. That
        // branch reads first as the view model, second as the navigator and third as the link
        // launcher, which matches the assignments here.
        branch = 18
        first = viewModel
        second = navigator
        third = linkLauncher
    }

    constructor(navigator: Navigator, stateStore: StateStore, linkLauncher: ExternalLinkLauncher) {
        // Branch 15 casts second to Navigator, first to StateStore and third to
        // ExternalLinkLauncher, matching these assignments.
        branch = 15
        second = navigator
        first = stateStore
        third = linkLauncher
    }

    /**
     * This overload and the next store the same fields in the same slots. This one is chosen when
     * the second argument is statically a Navigator, because it is the more specific match.
     */
    constructor(third: Any?, navigator: Navigator, first: Any?, branch: Int) {
        this.branch = branch
        this.third = third
        this.second = navigator
        this.first = first
    }

    constructor(second: Any?, third: Any?, first: Any?, branch: Int) {
        this.branch = branch
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * The argument has a different type in each branch: a navigation effect, a database, a
     * continuation, a list scope or a tap position. It is cast only inside the branch that uses
     * it.
     */
    override fun invoke(value: Any?): Any? {
        return when (branch) {
            0 -> {
                val navigator = second as Navigator
                val linkLauncher = third as ExternalLinkLauncher
                val activity = first as Activity
                // Back pops the navigator. Opening a video hands the activity from `first` and the
                // effect's video to the link launcher.
                when (val nav = value as ImageSliderNavigation) {
                    ImageSliderBack -> navigator.popBackStack()
                    is OpenVideoPlayer -> linkLauncher.openVideoPlayer(activity, nav.video)
                }
                Unit
            }
            1 -> {
                val lifecycleOwner = second as LifecycleOwner
                val scope = third as androidx.lifecycle.compose.c_2
                val onEvent = first as Function1<Any?, Any?>
                // The same Ref object goes to both the observer and the final call, so a value
                // either side stores in it can be read by the other.
                val effectResult = Ref.ObjectRef<Any?>()
                val observer = m_2(scope, effectResult, onEvent, 1)
                // The observer is added before the final call receives it, and that call's result
                // is what invoke returns.
                lifecycleOwner.lifecycle.addObserver(observer)
                androidx.compose.animation.c_2(lifecycleOwner, observer, effectResult, 2)
            }
            // Forwards the two nullable strings, the array and the database argument unchanged,
            // and returns the result of g.
            2 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g(
                second as String?,
                third as String?,
                first as Array<Any?>?,
                value as SqlDatabase
            )
            3 -> {
                val navigator = second as Navigator
                val linkLauncher = third as ExternalLinkLauncher
                val url = first as String?
                when (val nav = value as DetailIntent) {
                    DetailBack -> navigator.popBackStack()
                    is GoToSuccess -> navigator.navigate("success?name=" + nav.name + "&price=" + nav.price)
                    NavigateToLogin -> linkLauncher.navigateToLogin()
                    // The URL comes from `first`, fixed at construction, not from the effect. If
                    // the navigator's context is not an Activity, null is passed in its place.
                    DetailOpenUrl -> linkLauncher.openUrl(navigator.context as? Activity, url)
                }
                Unit
            }
            4 -> {
                val lifecycleOwner = second as LifecycleOwner
                val parentScope = third as y_2
                val onEvent = first as Function1<Any?, Any?>
                // The observer receives the parent scope and the event callback, and is added to
                // the owner's lifecycle before D_2 is called with it.
                val observer = ProcessLifecycleObserver(parentScope, onEvent)
                lifecycleOwner.lifecycle.addObserver(observer)
                D_2(11, lifecycleOwner, observer)
            }
            // The argument is a Continuation, so this branch is the body of a suspending upsert.
            // Its return value, possibly the coroutine-suspended marker, is passed straight back.
            5 -> ArtiEmoticonDao_Impl.invokeUpsertEmoticon(second as ArtiEmoticonDao_Impl, third as DownloadedEmoticonPackEntity, first as List<Any?>, value as Continuation<Any?>)
            // Same as branch 5, but for the fan DAO.
            6 -> FanEmoticonDao_Impl.invokeUpsertEmoticon(second as FanEmoticonDao_Impl, third as DownloadedEmoticonPackEntity, first as List<Any?>, value as Continuation<Any?>)
            7 -> {
                val countryList = second as List<Any?>
                val selectedCountry = third as PhoneCountry?
                val onSelect = first as Function1<Any?, Any?>
                val scope = value as f_2
                val defaultType = PhoneCountryTypeLambda
                val size = countryList.size
                // The content-type and item-content lambdas both hold the same country list, and
                // its size sets the item count. The item content also gets the selected country
                // and the selection callback.
                val contentType = PhoneCountryItemLambda(countryList, defaultType)
                val itemContent = PhoneCountryItemContentLambda(countryList, selectedCountry, onSelect)
                // Passes null in the slot where branch 12 passes a key lambda.
                scope.t(size, null, contentType, a_2(itemContent, -632812321, true))
                Unit
            }
            8 -> {
                val onAction = second as Function1<Any?, Any?>
                val direction = third as Direction?
                val email = first as String?
                val changedValue = value as x_2
                // Each code change is wrapped together with the fixed direction and email from
                // construction, then sent to the action callback.
                onAction.invoke(OnCodeChanged(direction, changedValue, email))
                Unit
            }
            9 -> {
                val activity = second as FanHomeActivity
                val phoneLauncher = third as h_2
                // This is nullable, and only the ShowDialogRequest case below reads it. Null is
                // passed on into SplashDialogAction as it is.
                val dialogController = first as DialogController?
                when (val nav = value as HomeNavigation) {
                    ToFavorite -> {
                        // Reading the injected feature fails fast if it was never set.
                        activity.favoriteFeature
                        val intent = Intent(activity, FavoriteActivity::class.java)
                        intent.putExtra("free_trial", false)
                        activity.startActivity(intent)
                        // ToFavorite and ToSearchArti pass the same number here, and
                        // ToFriendDetail passes a different one.
                        n_2.b(activity, 2130772019)
                    }
                    ToBatteryOptimizationSettings -> activity.startActivity(
                        Intent(
                            "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                            Uri.parse("package:" + activity.packageName)
                        )
                    )
                    is ToInAppBrowser -> activity.inAppWebFeature.open(activity, nav.url)
                    is ToOutLink -> activity.externalLinkLauncher.openUrl(activity, nav.url)
                    // The phone page is started through the launcher held in `third`, not through
                    // startActivity.
                    ToPhone -> phoneLauncher.a(Intent(activity, PhoneActivity::class.java))
                    ShowDialogRequest -> activity.externalLinkLauncher.showDialog(activity, SplashDialogAction(dialogController, 1))
                    is ToArtiProfile -> activity.fanProfileFeature.openArtiProfile(activity, nav.id, false, null)
                    // The link is built from the URL manager's base URL and the fixed
                    // /campaign/bff path, then opened through the external link launcher.
                    ToBffCampaign -> activity.externalLinkLauncher.openUrl(activity, e0_2.h(activity.urlManager.baseUrl(), "/campaign/bff"))
                    ToFriendDetail -> {
                        // Reading the injected feature fails fast if it was never set.
                        activity.friendDetailFeature
                        activity.startActivity(Intent(activity, FriendDetailActivity::class.java))
                        n_2.b(activity, 2130772018)
                    }
                    ToFanProfile -> activity.fanProfileFeature.openMyProfile(activity, false)
                    ToSearchArti -> {
                        // Reading the injected feature fails fast if it was never set.
                        activity.searchArtiFeature
                        activity.startActivity(Intent(activity, SearchArtiActivity::class.java))
                        n_2.b(activity, 2130772019)
                    }
                    ToTicket -> activity.ticketFeature.open(activity)
                    is ToChatRoom -> activity.chatFeature.openChatRoom(activity, nav.id, nav.payload)
                    ToLogin -> activity.externalLinkLauncher.navigateToLogin()
                    ToAppSettings -> activity.externalLinkLauncher.openAppSettings(activity)
                }
                Unit
            }
            10 -> {
                val viewModel = third as HomeViewModel
                val navigator = second as Navigator
                val homeState = first as Z_2
                val route = value as String
                // Only the store route is checked. For example, route store while isStoreOpen is
                // false dispatches ShowStoreNotice and does not navigate. Store while open, or any
                // other route, navigates.
                if (route == "store" && !(homeState.value as HomeState).isStoreOpen) {
                    viewModel.dispatch(ShowStoreNotice)
                } else {
                    // The options wrap the navigator with 10. The controller's navigate then
                    // receives them through z_2.D.
                    val options = NavigateOptions(navigator, 10)
                    navigator.controller.navigate(route, z_2.D(options))
                }
                Unit
            }
            11 -> {
                val onDragStart = second as Function0<Any?>
                val hapticPerformer = third as HapticPerformer
                val dragDropState = first as DragDropState
                val position = value as TapPosition
                // The drag-start callback and the haptic run before the hit test, so they fire
                // even when no item is found under the touch.
                onDragStart.invoke()
                hapticPerformer.perform(0)
                // The tap position packs two floats into a Long. The x coordinate is the float
                // whose bits are the upper 32 bits, cut to an Int.
                val packedOffset = position.packedValue
                // Find the visible item whose horizontal span contains the touched x.
                var found: Any? = null
                for (candidate in dragDropState.listState.h().k) {
                    val info = candidate as j
                    val start = info.p
                    // Each candidate spans from p to p + q, both ends included. For example, p 100
                    // and q 50 give 100 to 150, so a touch at x 120.7 becomes 120 and matches. At
                    // a shared edge, the earlier item in the list wins because of the break.
                    val end = info.q + start
                    val x = Float.fromBits((packedOffset shr 32).toInt()).toInt()
                    if (start <= x && x <= end) {
                        found = candidate
                        break
                    }
                }
                // If no candidate contains x, the drag state stays as it was.
                val item = found as j?
                if (item != null) {
                    // The drag is keyed by the item's a, and its offset starts at the item's p.
                    dragDropState.draggedItemKey.value = item.a
                    dragDropState.draggedItemOffset.k(item.p)
                }
                Unit
            }
            12 -> {
                val mediaItems = second as List<Any?>
                val onClick = third as Function1<Any?, Any?>
                val onRemove = first as Function1<Any?, Any?>
                val scope = value as f_2
                // Unlike branch 7, this list supplies a key lambda built from MediaKeySelector(11)
                // over the same item list.
                val keySelector = MediaKeySelector(11)
                val size = mediaItems.size
                val key = MediaItemKeyLambda(keySelector, mediaItems)
                val contentType = MediaItemTypeLambda(mediaItems)
                // Both click and remove callbacks go to every item's content lambda.
                val itemContent = MediaItemContentLambda(mediaItems, onClick, onRemove)
                scope.t(size, key, contentType, a_2(itemContent, -1091073711, true))
                Unit
            }
            13 -> {
                val source = third as String?
                val navigator = second as Navigator
                val paymentDialog = first as Z_2
                when (val effect = value as VipDiscountNavigation) {
                    VipDiscountBack -> {
                        // With a non-empty source, back finishes the whole activity, which
                        // requires the navigator's context to be an Activity. With a null or empty
                        // source, back only pops the navigator.
                        if (!source.isNullOrEmpty()) {
                            (navigator.context as Activity).finish()
                        } else {
                            navigator.popBackStack()
                        }
                    }
                    Restart -> {
                    }
                    is OpenAgreement -> navigator.navigate(
                        "wxstore/agreement?url=" + Uri.encode("https://cdn.app.example/h5/user-service-agreement.html")
                    )
                    is ShowPaymentSelection -> paymentDialog.value = effect
                }
                Unit
            }
            14 -> {
                val navigator = second as Navigator
                val linkLauncher = third as ExternalLinkLauncher
                when (val nav = value as ChatRoomNavigation) {
                    // The close only happens when the navigator's context is an Activity.
                    // Otherwise nothing happens.
                    ChatRoomClose -> (navigator.context as? Activity)?.finish()
                    is ShowImageSliderAction -> navigator.navigate("imageSlider?baseTime=" + nav.baseTime)
                    is ToReply -> {
                        val message = nav.message
                        val messageId = message.messageId
                        val time = message.createdAt.time
                        // The route carries the message id and the creation time. For example, id
                        // m1 and time 5000 give reply?messageId=m1&baseTime=5000.
                        navigator.navigate("reply?messageId=" + messageId + "&baseTime=" + time)
                    }
                    ChatRoomMain -> navigator.navigate("main")
                    is UploadImagesAction -> navigator.navigate("uploadImage?imageUris=" + nav.imageUris.joinToString(","))
                    is ToUploadVideo -> navigator.navigate("uploadVideo?videoUri=" + nav.videoUri)
                    ChatRoomNoop -> {
                    }
                    // Login is the only chat-room effect handled by the link launcher. All the
                    // others go through the navigator.
                    ChatRoomLogin -> linkLauncher.navigateToLogin()
                }
                Unit
            }
            15 -> {
                val navigator = second as Navigator
                val stateStore = first as StateStore
                val linkLauncher = third as ExternalLinkLauncher
                when (val nav = value as UploadImageEvent) {
                    Exit -> {
                        navigator.popBackStack()
                        // After popping, the state store is updated with NavLambdas(18) and true.
                        stateStore.update(NavLambdas(18), true)
                    }
                    is SendImages -> {
                        // The image URIs and the key imageUris are handed to the previous entry's
                        // saved state before the pop, while that entry is still the one below the
                        // current page. If there is no previous entry or saved state, the safe
                        // calls skip this step.
                        navigator.previousEntry()?.savedState()?.b(nav.imageUris, "imageUris")
                        navigator.popBackStack()
                    }
                    AuthorizationFailedAction -> linkLauncher.navigateToLogin()
                }
                Unit
            }
            16 -> {
                val linkLauncher = third as ExternalLinkLauncher
                val navigator = second as Navigator
                val onOpen = first as Function1<Any?, Any?>
                when (val nav = value as EmoticonEffect) {
                    EmoticonDetailLogin -> linkLauncher.navigateToLogin()
                    is EmoticonDetailBack -> navigator.popBackStack()
                    is ToWebBrowser -> onOpen.invoke(nav.url)
                }
                Unit
            }
            17 -> {
                val emoticonGroup = second as EmoticonGroup
                val selectedId = third as String?
                val onSelect = first as Function1<Any?, Any?>
                val scope = value as s_2
                val span = NavLambdas(14)
                // The header row comes first, placed with the span from NavLambdas(14). Then come
                // one cell per emoticon in the group.
                val header = EmoticonRowContent(emoticonGroup, 1)
                s_2.b(scope, span, a_2(header, -970260516, true))
                val size = (emoticonGroup.emoticons as Collection<*>).size
                val key = EmoticonScreenLambda(21, emoticonGroup)
                // Each cell gets the selected id and the selection callback, so it can compare
                // itself against the current selection.
                val itemContent = LazyItemsLambda(emoticonGroup, selectedId, onSelect, 1)
                s_2.a(scope, size, key, a_2(itemContent, -73474557, true), 12)
                Unit
            }
            else -> {
                val viewModel = first as ArtiProfileViewModel
                val navigator = second as Navigator
                val linkLauncher = third as ExternalLinkLauncher
                when (val effect = value as InfoEffect) {
                    is ToBack -> {
                        // The reload is requested before leaving, so the profile behind this page
                        // refreshes.
                        if (effect.reload) {
                            viewModel.onAction(ReloadProfileAction)
                        }
                        // popBackStack returns false when there is nothing to pop. The activity is
                        // then finished, but only if its context is an ArtiProfileActivity.
                        if (!navigator.popBackStack()) {
                            (navigator.context as? ArtiProfileActivity)?.finish()
                        }
                    }
                    is ToStore -> linkLauncher.openUrl(navigator.context as? Activity, effect.url)
                }
                Unit
            }
        }
    }
}
