/*
 * Routes many small callbacks through one function object: the kind given at construction picks a
 * branch of invoke, target is the object that branch casts and acts on, and value is the argument
 * supplied on each call. Each branch casts target and value to the types it expects, so a wrong
 * pairing fails with a ClassCastException only when the callback runs, not when it is built. Most
 * branches forward the value to an activity, view model or application method and return Unit. A
 * few return a computed string or Room result, or an object handed back to the Compose effect
 * scope they receive. Branches share no state with each other; anything that changes lives on the
 * target.
 */
package app.ui.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import app.bridge.BridgeUtils
import app.holder.FanSettingsHolder
import app.model.misc.Country
import app.model.misc.PhoneCountry
import app.model2.PurchaseTicket
import app.ui.compose.ComposeLifecycleHook
import app.ui.compose.StateViewModel
import app.ui.effects.EffectCleanup
import coil3.asDrawable
import coil3.compose.AsyncImagePainter
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.core.model.user.FanProfile
import com.mimeza.fromm.data.datasource.network.model.PurchaseTicketDataModel
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.FanChatActivity
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonAnimator
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonLoadedEvent
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonStateIdle
import com.mimeza.fromm.feature.chat.component.emoticon.PlayingState
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingViewModel
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.SettingMainEffect
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.MainSettingAction
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailAction
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailViewModel
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroScreenShown
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroViewModel
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsScreenShown
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsViewModel
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailIntent
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailViewModel
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.home.PhoneActivity
import com.mimeza.fromm.feature.fan.home.screen.phone.PhoneViewModel
import com.mimeza.fromm.feature.fan.home.screen.phone.ToHome
import com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry.EditCountryViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry.OnClickCountrySelect
import com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.EditGenderViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.OnClickGender
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneViewModel
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmAction
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmViewModel
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsAction
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsViewModel
import com.mimeza.fromm.feature.favorite.FavoriteActivity
import com.mimeza.fromm.feature.favorite.screen.FavoriteEvent
import com.mimeza.fromm.feature.favorite.screen.FavoriteNavigationBack
import com.mimeza.fromm.feature.favorite.screen.FavoriteNavigationFinish
import com.mimeza.fromm.feature.live.LiveActivity
import java.io.IOException
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.y_2
import r2.c_2

/**
 * kind and target never change after construction, so an instance runs the same branch every time;
 * kinds 0 to 28 have their own branches and any other value, negative ones included, falls into
 * the display-options branch.
 */
class ActionDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * Callers of kinds 1, 3, 5 to 8, 9 and 12 get a meaningful result back; every other kind
     * returns Unit and matters only for its side effect.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val that = target as FavoriteActivity
                val it = value as FavoriteEvent
                // Only the two navigation events are handled; any other FavoriteEvent throws
                // NoWhenBranchMatchedException instead of being ignored.
                if (it == FavoriteNavigationFinish) {
                    that.finish()
                } else if (it == FavoriteNavigationBack) {
                    that.appFeature.resetApplication()
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            1 -> { // LiveActivity DisposableEffect: keeps the screen on
                val that = target as LiveActivity
                val it = value as DisposableEffectScope
                // The returned EffectCleanup is built with the same activity, giving the
                // disposable effect the dispose result it must return.
                that.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                return EffectCleanup(0, that)
            }
            2 -> {
                val that = target as FanSettingsHolder
                val it = value as androidx.fragment.app.n_2
                // This call on the value happens first, before the application scope is touched.
                it.A(false, false)
                // The context must be the FanApplication instance; any other Context type throws
                // ClassCastException at the cast below.
                val context = that.context as Context
                (context as FanApplication).let {
                    // The scope is recreated before startSplash, so the splash starts under the
                    // fresh scope.
                    it.recreateScope()
                    it.startSplash()
                }
                return Unit
            }
            3 -> {
                val index = target as Ref.IntRef
                val it = value as c3.b_2
                // Post-increment uses the current count and then advances the shared IntRef.
                // Example: with element 0 the result is "0:" plus a(), and element becomes 1 for
                // the next call.
                return index.element++.toString() + ":" + it.a()
            }
            4 -> {
                val that = target as FanChatActivity
                val it = value as String
                // The string is passed on as-is, with the chat activity as the launching context;
                // nothing here checks it.
                that.appFeature.openUrl(that, it)
                return Unit
            }
            5 -> {
                // Kinds 5 to 8 only unpack target and value and forward them to Room helper
                // functions, returning their result unchanged.
                return CoroutinesRoom.a(target as Callable<*>, value as r2.a_2)
            }
            6 -> {
                return RoomConnectionManager.a(target as RoomConnectionManager, value as s2.a_2)
            }
            7 -> {
                return RoomSQLiteQuery.a(target as RoomSQLiteQuery, value as c_2)
            }
            8 -> {
                // Here the target is a Locale, not a database object.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(target as Locale, value as s2.a_2)
            }
            9 -> {
                val that = target as StateViewModel
                val it = value as LifecycleStartStopEffectScope
                // Fires a page-view event each time the lifecycle reaches the started state.
                that.state.track(EventAction.VIEW_PAGE.toEvent("ticket_benefits_guide"), null)
                // The returned hook is what the start/stop effect scope receives for the matching
                // stop.
                return ComposeLifecycleHook()
            }
            10 -> {
                val that = target as coil3.disk.d_2
                val it = value as IOException
                // The exception itself is never inspected; only the target's flag changes.
                that.l = true
                return Unit
            }
            11 -> {
                val that = target as BottomSheetController
                val it = value as Throwable
                // Any failure hides the bottom sheet, whatever its cause.
                that.visible.value = false
                return Unit
            }
            12 -> {
                val that = target as c0.c_2
                val speed = value as Int
                // speed is cast but unused; the result depends only on the target and is negated
                // before it is returned.
                return -that.k0(600)
            }
            13 -> {
                val that = target as FanApplication
                val t = value as Long
                // intent is a 0/1 flag, not an Intent; 1 means a reload is required.
                var intent: Int = 0
                // More than an hour (3,600,000 ms) always forces a reload
                if (t <= 3600000) {
                    val tokenStorage = that.tokenStorage
                    // An expired token forces a reload without looking at the ticket.
                    if (tokenStorage.isTokenExpired()) {
                        intent = 1
                    } else {
                        var cachedTicket: PurchaseTicketDataModel? = null
                        val purchaseTicketData =
                            (that.isCachedPurchaseTicketValidUseCase.repository as SubscriptionRepositoryImpl)
                                .localDataSource.getPurchaseTicketDataModel()
                        if (purchaseTicketData != null) {
                            // Only the pair's second element, the ticket model, is used.
                            cachedTicket = purchaseTicketData.second
                        }
                        var ticket: PurchaseTicket? = null
                        if (cachedTicket != null) {
                            ticket = BridgeUtils.toPurchaseTicketModel(cachedTicket)
                        }
                        // A missing ticket, or one whose endAt is now or later, counts as valid
                        // and leaves the decision to shouldReloadApp; only a ticket that has
                        // already ended forces a reload. Example: t = 60,000 with a fresh token
                        // and endAt yesterday gives intent 1; endAt tomorrow with shouldReloadApp
                        // false leaves intent at 0.
                        if (ticket == null || ticket.endAt.compareTo(Date()) >= 0) {
                            if (that.shouldReloadApp()) {
                                intent = 1
                            }
                        } else {
                            intent = 1
                        }
                    }
                } else {
                    intent = 1
                }
                // bootstrapper may be null. When set, it receives true if a reload is required or
                // the stored access token is empty, so an empty token reports true even when
                // intent stays 0.
                that.bootstrapper?.invoke(
                    intent != 0 || that.tokenStorage.getAccessToken().length == 0
                )
                if (intent != 0) {
                    // A pending deep link suppresses the splash, but deepLinkUri is cleared
                    // whenever a reload was required, so the link is consumed once either way.
                    if (that.deepLinkUri == null) {
                        that.startSplash()
                        // The reload flag is read again here and reset to false only after the
                        // splash has started.
                        if (that.shouldReloadApp()) {
                            (that.setShouldReloadAppUseCase.repository as CommonRepositoryImpl)
                                .localDataSource.saveShouldReloadApp(false)
                        }
                    }
                    that.deepLinkUri = null
                }
                return Unit
            }
            14 -> {
                val that = target as EmoticonAnimator
                val painterState = value as AsyncImagePainter.State
                // Only a Success that arrives while the animator is idle acts; a Success during
                // playback is ignored.
                if (painterState is AsyncImagePainter.State.Success) {
                    if (that.state.value == EmoticonStateIdle) {
                        val image = painterState.result.image
                        val resources = painterState.result.request.context.resources
                        val drawable = image.asDrawable(resources)
                        (drawable as? Animatable)?.let {
                            // Counters are reset before entering the playing state, so playback
                            // starts from frame zero with no loop limit.
                            that.frameCounter = 0
                            that.loopCount = null
                            that.setState(
                                PlayingState(it)
                            )
                        } ?: that.setState(
                            EmoticonLoadedEvent
                        )
                    }
                } else if (painterState is coil3.compose.f_2) {
                    // This painter state sets EmoticonLoadedEvent whatever the animator's current
                    // state is.
                    that.setState(EmoticonLoadedEvent)
                }
                return Unit
            }
            15 -> {
                val that = target as ArtiChatSettingViewModel
                val it = value as SettingMainEffect
                // Kinds 15 to 17, 19 and 22 forward the value unchanged to the view model's action
                // handler.
                that.handleAction(it)
                return Unit
            }
            16 -> {
                val that = target as ChatBackgroundViewModel
                val it = value as ChatBackgroundAction
                that.handleAction(it)
                return Unit
            }
            17 -> {
                val that = target as FanChatSettingViewModel
                val it = value as MainSettingAction
                that.dispatchAction(it)
                return Unit
            }
            18 -> {
                val that = target as AuthActivity
                val it = value as String
                that.appFeature.openUrl(that, it)
                return Unit
            }
            19 -> {
                val that = target as EmailViewModel
                val it = value as EmailAction
                that.handleAction(it)
                return Unit
            }
            20 -> {
                val that = target as IntroViewModel
                val it = value as y_2
                // The value is only cast; the view model always receives IntroScreenShown.
                that.handleAction(IntroScreenShown)
                return Unit
            }
            21 -> {
                val that = target as TermsViewModel
                val it = value as y_2
                // As with the intro screen, the value is ignored and TermsScreenShown is always
                // sent.
                that.action(TermsScreenShown)
                return Unit
            }
            22 -> {
                val that = target as VerifyEmailViewModel
                val it = value as VerifyEmailIntent
                that.handleAction(it)
                return Unit
            }
            23 -> {
                val that = target as PhoneActivity
                val it = value as ToHome
                if (it is ToHome) {
                    val intent = Intent(that, FanHomeActivity::class.java)
                    // The marketing choice travels back to the caller as an extra on the result
                    // intent; setResult runs before finish so that result is delivered.
                    intent.putExtra("marketing_agree", it.isMarketingAgree)
                    that.setResult(Activity.RESULT_OK, intent)
                    that.finish()
                }
                return Unit
            }
            24 -> {
                val that = target as PhoneViewModel
                val it = value as PhoneCountry
                // The selected PhoneCountry is split into name, code and code number to build the
                // phone screen's own OnSelectCountry action.
                that.dispatchAction(
                    com.mimeza.fromm.feature.fan.home.screen.phone.OnSelectCountry(
                        it.name, it.phoneCountryCode, it.phoneCountryCodeNumber
                    )
                )
                return Unit
            }
            25 -> {
                val that = target as EditCountryViewModel
                val it = value as Country
                that.handleAction(
                    OnClickCountrySelect(it)
                )
                return Unit
            }
            26 -> {
                val that = target as EditGenderViewModel
                val it = value as FanProfile.Gender
                that.dispatchAction(
                    OnClickGender(it)
                )
                return Unit
            }
            27 -> {
                val that = target as EditPhoneViewModel
                val it = value as PhoneCountry
                // This OnSelectCountry class comes from the edit-phone package and differs from
                // the one used by the phone screen branch.
                that.handleAction(
                    com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.OnSelectCountry(
                        it.name, it.phoneCountryCode, it.phoneCountryCodeNumber
                    )
                )
                return Unit
            }
            28 -> {
                val that = target as AlarmViewModel
                val it = value as AlarmAction
                // The change runs in a coroutine on the view model's scope, with failures routed
                // to exceptionHandler; Unit is returned before the setting is updated.
                that.viewModelScope.launch(that.exceptionHandler) {
                    // Each action subtype maps to one alarm setting method and passes along its
                    // own boolean.
                    when (it) {
                        is com.mimeza.fromm.feature.fan.settings.screen.alarm.ChangeAll ->
                            that.alarmSetting.changeAll(it.onAll)
                        is com.mimeza.fromm.feature.fan.settings.screen.alarm.ChangePush ->
                            that.alarmSetting.changePush(it.onPush)
                        is com.mimeza.fromm.feature.fan.settings.screen.alarm.ChangeChat ->
                            that.alarmSetting.changeChat(it.onChat)
                        is com.mimeza.fromm.feature.fan.settings.screen.alarm.ChangeEmail ->
                            that.alarmSetting.changeEmail(it.onEmail)
                        is com.mimeza.fromm.feature.fan.settings.screen.alarm.ChangeMarketing ->
                            that.alarmSetting.changeMarketing(it.onMarketing)
                    }
                }
                return Unit
            }
            else -> {
                // Every kind above 28 or below 0 lands here, so the target must be a
                // DisplayOptionsViewModel for those values.
                val that = target as DisplayOptionsViewModel
                val it = value as DisplayOptionsAction
                that.dispatch(it)
                return Unit
            }
        }
    }
}
