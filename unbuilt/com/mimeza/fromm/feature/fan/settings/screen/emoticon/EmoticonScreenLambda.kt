/*
 * A single function object that picks its behaviour from an integer kind fixed at construction,
 * then casts the stored target and the one argument to the types that kind expects. Most kinds
 * forward a UI event to a screen's view model as an action, some directly and some in a coroutine
 * on that view model's dispatcher. The other kinds compute a value: a WebView for a factory, a
 * single-selection check, a navigation result, element text for collections and maps, an indexed
 * lookup, or a lifecycle effect result. A mismatched target or input is not caught when the object
 * is built, only when it is invoked.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.viewModelScope
import app.chat.message.Emoticon
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.domain.live.models.RoomInfo.Target
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.FontSizeAction
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingViewModel
import com.mimeza.fromm.feature.fan.settings.screen.global.OnClickToggle
import com.mimeza.fromm.feature.fan.settings.screen.main.MainSettingAction
import com.mimeza.fromm.feature.fan.settings.screen.main.SettingsMainViewModel
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeAction
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.terms.ServiceTermsViewModel
import com.mimeza.fromm.feature.fan.settings.screen.terms.TermsAction
import com.mimeza.fromm.feature.fan.settings.screen.version.VersionAction
import com.mimeza.fromm.feature.fan.settings.screen.version.VersionViewModel
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalAction
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalViewModel
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.GoodbyeEffect
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeViewModel
import com.mimeza.fromm.feature.live.screen.setup.OnClickTargetCheckBox
import com.mimeza.fromm.feature.live.screen.setup.SetUpViewModel
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainIntent
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainViewModel
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordOnPinDigitIntent
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordViewModel
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailLifecycleEvent
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.artist.OnClickArti
import com.mimeza.fromm.feature.wxstore.screen.artist.WxStoreArtistViewModel
import com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionManageLifecycleEvent
import com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionManageViewModel
import app.navigation3.B
import app.navigation3.K_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.y_2
import app.model2.MerchArti
import payment.PaymentCompletedLogger
import permission.LazyViewModelStore
import source.IndexedSource

/**
 * The type of target depends on kind. Invoke returns Unit for the event kinds and a computed value
 * for kinds 9, 11 and 17 to 22.
 */
class EmoticonScreenLambda(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * Kind is checked again on every call. The casts are the only type checks, so a wrong pairing
     * throws ClassCastException here. Any kind outside 0 to 22, negatives included, falls to the
     * permission-result branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        // The tapped pack id is handled synchronously; the String cast rejects any other input.
        0 -> {
            (target as MyEmoticonViewModel).handleAction(OnAutoRenewalClick(input as String))
            Unit
        }
        // Launch returns at once, so this branch yields Unit before the font size action has run.
        // The coroutine lives in viewModelScope and ends when the view model is cleared. Kinds 4,
        // 5, 6, 8 and 12 follow the same pattern.
        1 -> {
            val viewModel = target as ChatFontSizeViewModel
            val action = input as FontSizeAction
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                runChatFontSizeAction(action, viewModel)
            }
            Unit
        }
        // The toggle's new Boolean value is wrapped and handled synchronously, before invoke
        // returns.
        2 -> {
            (target as GlobalSettingViewModel).handleAction(
                OnClickToggle(input as Boolean),
            )
            Unit
        }
        3 -> {
            (target as SettingsMainViewModel).launchAction(input as MainSettingAction)
            Unit
        }
        4 -> {
            val viewModel = target as ScreenModeViewModel
            val action = input as ScreenModeAction
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                runScreenModeAction(action, viewModel)
            }
            Unit
        }
        5 -> {
            val viewModel = target as ServiceTermsViewModel
            val action = input as TermsAction
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                runServiceTermsAction(action, viewModel)
            }
            Unit
        }
        6 -> {
            val viewModel = target as VersionViewModel
            val action = input as VersionAction
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                runVersionAction(action, viewModel)
            }
            Unit
        }
        7 -> {
            ((target as WithdrawalViewModel).dispatch(input as WithdrawalAction))
            Unit
        }
        8 -> {
            val viewModel = target as SelectGoodbyeViewModel
            val action = input as GoodbyeEffect
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                runSelectGoodbyeAction(action, viewModel)
            }
            Unit
        }
        // The cast result is unused, but the cast still throws for a non-Context argument; every
        // call returns the same WebView instance.
        9 -> {
            // The factory ignores the context and hands back the existing WebView.
            input as Context
            target as WebView
        }
        10 -> {
            (target as SetUpViewModel).handleAction(
                OnClickTargetCheckBox(input as Target),
            )
            Unit
        }
        // True only for a one-element list holding an equal target. For example, [A] with A gives
        // true, [A, B] with A gives false, and an empty list gives false.
        11 -> {
            val roomTarget = input as Target
            if ((target as ArrayList<*>).size == 1) {
                (target as ArrayList<*>).contains(roomTarget)
            } else {
                false
            }
        }
        12 -> {
            val viewModel = target as TeenModeMainViewModel
            val intent = input as TeenModeMainIntent
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                runTeenModeMainAction(intent, viewModel)
            }
            Unit
        }
        13 -> {
            ((target as PasswordViewModel).processAction(
                PasswordOnPinDigitIntent(input as Char),
            ))
            Unit
        }
        // The input is only type-checked; whatever its value, the same TicketDetailLifecycleEvent
        // is sent.
        14 -> {
            input as y_2
            (target as TicketDetailViewModel).handleAction(TicketDetailLifecycleEvent)
            Unit
        }
        15 -> {
            ((target as WxStoreArtistViewModel).dispatchAction(OnClickArti(input as MerchArti)))
            Unit
        }
        // As in kind 14, the input is only type-checked, and SubscriptionManageLifecycleEvent is
        // sent on every call.
        16 -> {
            val viewModel = target as SubscriptionManageViewModel
            input as y_2
            ((viewModel.processAction(SubscriptionManageLifecycleEvent)))
            Unit
        }
        // A start-stop effect block must end with onStopOrDispose, whose result becomes this
        // branch's return value. The empty block means nothing is undone on stop.
        17 -> {
            val logger = target as PaymentCompletedLogger
            with(input as LifecycleStartStopEffectScope) {
                logger.analytics.track(EventAction.VIEW_PAGE.toEvent("payment_completed"), null)
                onStopOrDispose { }
            }
        }
        // Yields null when the entry has no destination or when c returns null, and yields the
        // same entry when c's result equals the destination. Otherwise it yields whatever
        // navigator.b().b returns.
        18 -> {
            // Navigates to each entry's destination; keeps the entry when the destination is unchanged.
            val navigator = target as K_2
            val backStackEntry = input as h2.j
            val impl = backStackEntry.h
            val destination = backStackEntry.b
            if (destination != null) {
                val args = impl.a()
                // The constructor takes no navigator extras, so none are passed.
                val navigated = navigator.c(destination, args, navOptions, null)
                if (navigated != null) {
                    // == compares with equals, not identity, so an equal but distinct destination
                    // also keeps the entry.
                    if (navigated == destination) {
                        backStackEntry
                    } else {
                        // impl.a() is called again here rather than reusing args.
                        navigator.b().b(navigated, navigated.b(impl.a()))
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
        // The self-reference check stops a collection that contains itself from recursing forever
        // into its own toString. For example, a list holding itself prints "(this Collection)" for
        // that element. A null element prints "null".
        19 -> {
            val collection = target as AbstractCollection<*>
            if (input === collection) "(this Collection)" else input.toString()
        }
        // Builds key=value text with the same self-reference guard on both sides. For example, key
        // "a" with the map itself as its value gives "a=(this Map)", and null keys or values print
        // "null".
        20 -> {
            val map = target as AbstractMap<*, *>
            val entry = input as Map.Entry<*, *>
            StringBuilder().append(
                if (entry.key === map) "(this Map)" else {
                    entry.key.toString()
                },
            ).append('=').append(
                if (entry.value === map) "(this Map)" else entry.value.toString(),
            ).toString()
        }
        // Maps a position to the itemId of the emoticon's item at that index.
        21 -> {
            (target as Emoticon).items[input as Int].itemId
        }
        // Returns the source's value at the given index.
        22 -> {
            (target as IndexedSource).valueAt(input as Int)
        }
        else -> {
            // Granted only when every requested permission was granted.
            if ((input as Map<*, *>).values.any { !(it as Boolean) }) {
                (target as LazyViewModelStore).onDenied()
            } else {
                (target as LazyViewModelStore).onGranted()
            }
            // Reached after either callback. For example, {a=true, b=false} calls onDenied, an
            // empty map has no false value so it calls onGranted, and a non-Boolean value fails
            // the cast.
            Unit
        }
    }

    /**
     * Navigation options for kind 18; set only by the navigator constructor.
     */
    private var navOptions: B? = null

    /**
     * Builds the navigation branch, kind 18, with the navigator as target and the options kept for
     * each navigation.
     */
    constructor(navigator: K_2, navOptions: B) : this(18, navigator) {
        // This runs after the primary constructor and the null initializer, so this value is the
        // one kept.
        this.navOptions = navOptions
    }
}
