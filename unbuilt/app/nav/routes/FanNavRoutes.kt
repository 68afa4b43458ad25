/*
 * Renders one of nine navigation destinations as a composable lambda over (AnimatedContentScope,
 * j, Composer, Int). The mode picks the branch, and each branch casts the four untyped fields to
 * the types it needs. The secondary constructors fix the mode and place their arguments into
 * payload, context, actions and navController. Each branch reads route arguments, builds its event
 * handler once and caches it in the composer's slot table, rebuilding it only when a captured
 * object changes. It then calls the destination screen with that handler and the remaining
 * callbacks.
 */
package app.nav.routes

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Z_2
import app.analytics.event.ChatMessages
import app.callbacks.NavEffectHandler
import app.navigation.ActivityFinishHandler
import app.navigation.LiveNavigationHandler
import app.ui.support.TermsScreen
import app.ui.support.getBundleString
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.BackgroundScreen
import coil3.network.g_2
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.ImageUploadScreen
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.home.screen.home.HomeEventHandler
import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import com.mimeza.fromm.feature.inappweb.InAppWebConfig
import com.mimeza.fromm.feature.live.screen.playback.PlaybackCallback
import com.mimeza.fromm.feature.live.screen.setup.SetUpScreen
import com.mimeza.fromm.feature.live.utils.LiveMessage
import com.mimeza.fromm.feature.wxstore.route.WxStoreNavigator
import com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionManageScreen
import com.mimeza.fromm.feature.wxstore.screen.vipdiscount.VipDiscountScreen
import config.FanState
import app.navigation3.j
import app.navigation3.z_2
import kotlin.collections.F_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.room.model.FromCreate
import setup.SetUpRoute
import ticket.TicketDetailScreen

// Content of several navigation destinations; [mode] selects which one is rendered.
class FanNavRoutes(
    @JvmField val payload: Any?,
    @JvmField val context: Any?,
    @JvmField val actions: Any?,
    @JvmField val navController: Any?,
    @JvmField val mode: Int,
) : (AnimatedContentScope, j, Composer, Int) -> Unit {

    /**
     * Fixes mode 1: the route goes to payload, the activity to context, onBack to actions and the
     * controller to navController.
     */
    constructor(route: SetUpRoute, activity: Activity, navController: z_2, onBack: (Any?) -> Unit) :
        this(route, activity, onBack, navController, 1)

    /**
     * Fixes mode 7, with launcher in payload, navigator in context, activity in actions and the
     * view model in navController; branch 7 casts each field back to exactly these types.
     */
    constructor(
        navigator: WxStoreNavigator,
        activity: FanHomeActivity,
        launcher: ExternalLinkLauncher,
        homeViewModel: HomeViewModel,
    ) : this(launcher, navigator, activity, homeViewModel, 7)

    /**
     * Fixes mode 5, with launcher in payload, messages in context, onBack in actions and the
     * controller in navController, the slots branch 5 reads them from.
     */
    constructor(
        navController: z_2,
        messages: ChatMessages,
        launcher: ExternalLinkLauncher,
        onBack: (Any?) -> Unit,
    ) : this(launcher, messages, onBack, navController, 5)

    /**
     * Takes the controller second and moves it to the primary order, leaving the mode to the
     * caller; a mode outside 0 to 7 selects the in-app web branch.
     */
    constructor(payload: Any?, navController: z_2, context: Any?, actions: Any?, mode: Int) :
        this(payload, context, actions, navController, mode)

    /**
     * Every field is stored as Any?, so a field whose type does not fit the selected mode fails
     * with ClassCastException at that branch's cast.
     */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: AnimatedContentScope,
        entry: j,
        composer: Composer,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // Each branch uses its own constant group key, so handlers remembered for
                // different destinations never occupy the same slot.
                composer.startReplaceGroup(506759453)
                val navigator = payload as ExternalLinkLauncher
                val handler = context as SettingsActivity
                val state = actions as FanState
                val controller = navController as z_2
                // The flags are joined with a non-short-circuit or, so every comparison runs on
                // each recomposition and each input's slot is checked and updated; with || the
                // later comparisons would be skipped once an earlier input differed.
                val invalid = composer.changedInstance(navigator) or
                    composer.changedInstance(handler) or
                    composer.changedInstance(state) or
                    composer.changedInstance(controller)
                var onTermsEvent = composer.rememberedValue()
                // Composer.Empty marks a slot that was never written, so the first composition
                // always builds the handler; later recompositions reuse the same instance while
                // all four inputs are unchanged, giving TermsScreen a stable callback.
                if (invalid || onTermsEvent === Composer.Empty) {
                    onTermsEvent = SettingsEffectHandler(navigator, handler, state, controller)
                    composer.updateRememberedValue(onTermsEvent)
                }
                composer.endReplaceGroup()
                // SettingsEffectHandler built with its first constructor runs in terms mode, so
                // this callback must only receive TermsEvent values.
                TermsScreen(null, onTermsEvent as (Any?) -> Unit, composer, 0)
            }

            1 -> {
                // Route arguments come from the payload object rather than from the entry's
                // bundle, and the seven fields are passed to SetUpScreen in the same order.
                val params = payload as FromCreate
                val groupProfileArtiId = params.groupProfileArtiId
                val profileUrl = params.profileUrl
                val nickname = params.nickname
                val hasMembership = params.hasMembership
                val hasMessage = params.hasMessage
                val liveAccessible = params.liveAccessible
                val channelId = params.channelId
                composer.startReplaceGroup(-1875293770)
                val activity = context as Activity
                val controller = navController as z_2
                // Only the activity and the controller feed the handler, so only they invalidate
                // it; the route fields and actions go to the screen directly and are never cached.
                val invalid = composer.changedInstance(activity) or composer.changedInstance(controller)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = LiveNavigationHandler(activity, controller, 1)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                // actions holds the onBack given to the mode-1 constructor and is handed to the
                // screen uncached as its second callback.
                SetUpScreen(
                    null,
                    groupProfileArtiId,
                    profileUrl,
                    nickname,
                    hasMembership,
                    hasMessage,
                    liveAccessible,
                    channelId,
                    callback as (Any?) -> Unit,
                    actions as (Any?) -> Unit,
                    composer,
                    0,
                )
            }

            2 -> {
                // Both ids are read from the back-stack entry's arguments under the keys channelId
                // and liveRoomId, and are paired in that order.
                val ids = Pair(
                    getBundleString(entry, "channelId"),
                    getBundleString(entry, "liveRoomId")
                )
                val nav = payload as LiveMessage
                composer.startReplaceGroup(-1875264249)
                val activity = context as Activity
                // Only the activity is compared, so the finish handler is rebuilt only when a
                // different Activity instance arrives.
                val invalid = composer.changedInstance(activity)
                var onBack = composer.rememberedValue()
                if (invalid || onBack === Composer.Empty) {
                    onBack = ActivityFinishHandler(activity, 0)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                // In this mode navController is cast to a function, not to z_2, so the field must
                // hold a (Any?) -> Unit.
                g_2.b(
                    null,
                    ids,
                    nav,
                    onBack as (Any?) -> Unit,
                    actions as (Any?) -> Unit,
                    navController as (Any?) -> Unit,
                    composer,
                    0,
                )
            }

            3 -> {
                val arg = context as String
                val controller = navController as z_2
                val events = payload as ExternalLinkLauncher
                // Missing arguments and a missing key both give an empty ticket id rather than
                // null.
                val ticketId = entry.h.a()?.getString("ticketId") ?: ""
                composer.startReplaceGroup(-220846914)
                // arg is a String compared with changed, that is by equality, while controller and
                // events use changedInstance, by identity; an equal but new string keeps the
                // cached handler.
                val invalid = composer.changedInstance(controller) or
                    composer.changedInstance(events) or
                    composer.changed(arg)
                var onEvent = composer.rememberedValue()
                if (invalid || onEvent === Composer.Empty) {
                    onEvent = NavEffectHandler(controller, events, arg, 3)
                    composer.updateRememberedValue(onEvent)
                }
                composer.endReplaceGroup()
                TicketDetailScreen(
                    ticketId,
                    null,
                    onEvent as (Any?) -> Unit,
                    actions as (Any?) -> Unit,
                    composer,
                    0,
                )
            }

            4 -> {
                val controller = navController as z_2
                val navigator = payload as String
                val arguments = entry.h
                // passId and starId become null when absent or empty, while passName becomes "" in
                // both cases. artistName keeps an empty value as it is and is "" only when absent.
                // Example: passId="" gives null; a missing passName gives "".
                val passId = arguments.a()?.getString("passId")?.takeIf { it.isNotEmpty() }
                val passName = arguments.a()?.getString("passName")?.takeIf { it.isNotEmpty() } ?: ""
                val starId = arguments.a()?.getString("starId")?.takeIf { it.isNotEmpty() }
                val artistName = arguments.a()?.getString("artistName") ?: ""
                // State flow of the "agreed" saved-state entry, created with false when missing.
                val savedState = entry.a().b
                // regular holds plain saved values; the two flow maps hold the StateFlows built
                // from them.
                val regular = savedState.b
                // The map that already holds an agreed flow is used. Otherwise d is used, so a
                // flow created here is stored in d and found there on the next recomposition.
                val flows = if (savedState.e.containsKey("agreed")) savedState.e else savedState.d
                // On the first visit regular lacks agreed, so false is written there and the flow
                // starts at false. A value already saved in regular, such as true, seeds the flow
                // instead, and a flow already in the map is returned unchanged.
                val agreedFlow = (flows.getOrPut("agreed") {
                    if (!regular.containsKey("agreed")) {
                        regular["agreed"] = false
                    }
                    MutableStateFlow(regular["agreed"])
                } as MutableStateFlow<*>).asStateFlow()
                // The value obtained through a_2.c is cast to Boolean, so whatever is stored under
                // agreed must be a Boolean.
                val agreed = androidx.lifecycle.compose.a_2.c(agreedFlow, composer, 0, 7).value as Boolean
                composer.startReplaceGroup(-1469298973)
                // navigator here is the String payload, compared by equality; agreement is
                // captured by the handler but takes no part in this check.
                val invalid = composer.changed(navigator) or composer.changedInstance(controller)
                val agreement = actions as Z_2
                var onEvent = composer.rememberedValue()
                if (invalid || onEvent === Composer.Empty) {
                    onEvent = NavEffectHandler(navigator, controller, agreement, 13)
                    composer.updateRememberedValue(onEvent)
                }
                composer.endReplaceGroup()
                // In this mode context, not actions, supplies the screen's second callback.
                VipDiscountScreen(
                    passId,
                    starId,
                    passName,
                    artistName,
                    agreed,
                    null,
                    onEvent as (Any?) -> Unit,
                    context as (Any?) -> Unit,
                    composer,
                    0,
                )
            }

            5 -> {
                val navigator = payload as ExternalLinkLauncher
                val messages = context as ChatMessages
                val controller = navController as z_2
                // The current Activity is read from LocalActivity; when it is null nothing is
                // composed for this destination, including the handler group.
                val activity = composer.consume(LocalActivity)
                if (activity != null) {
                    // "a,b" splits to [a, b]; a missing key gives "", which splits to a
                    // one-element list holding an empty string, never to an empty list.
                    val imageUris = (entry.h.a()?.getString("imageUris") ?: "").split(",")
                    composer.startReplaceGroup(-1519053699)
                    val invalid = composer.changedInstance(controller) or
                        composer.changedInstance(messages) or
                        composer.changedInstance(navigator)
                    var onEvent = composer.rememberedValue()
                    if (invalid || onEvent === Composer.Empty) {
                        onEvent = NavEffectHandler(controller, messages, navigator)
                        composer.updateRememberedValue(onEvent)
                    }
                    composer.endReplaceGroup()
                    ImageUploadScreen(
                        activity,
                        imageUris,
                        onEvent as (Any?) -> Unit,
                        actions as (Any?) -> Unit,
                        null,
                        composer,
                        0,
                    )
                }
            }

            6 -> {
                // payload holds the user id string; context and actions are forwarded to
                // BackgroundScreen as callbacks without caching.
                val userId = payload as String
                composer.startReplaceGroup(-1892568529)
                val controller = navController as z_2
                val invalid = composer.changedInstance(controller)
                var callback = composer.rememberedValue()
                if (invalid || callback === Composer.Empty) {
                    callback = NavControllerCallback(controller, 16)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                BackgroundScreen(
                    userId,
                    null,
                    callback as (Any?) -> Unit,
                    context as (Any?) -> Unit,
                    actions as (Any?) -> Unit,
                    composer,
                    0,
                )
            }

            7 -> {
                // Three handlers are each remembered in their own keyed group, so each is rebuilt
                // only when its own inputs change; a new homeViewModel rebuilds onArtiProfileClick
                // but leaves the other two cached.
                val homeViewModel = navController as HomeViewModel
                val launcher = payload as ExternalLinkLauncher
                val navigator = context as WxStoreNavigator
                composer.startReplaceGroup(-667135506)
                val activity = actions as FanHomeActivity
                val addStarInvalid = composer.changedInstance(navigator) or composer.changedInstance(activity)
                var onAddStar = composer.rememberedValue()
                if (addStarInvalid || onAddStar === Composer.Empty) {
                    onAddStar = PlaybackCallback(16, navigator, activity)
                    composer.updateRememberedValue(onAddStar)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-667132822)
                val miniProgramInvalid = composer.changedInstance(launcher) or composer.changedInstance(activity)
                var onOpenMiniProgram = composer.rememberedValue()
                if (miniProgramInvalid || onOpenMiniProgram === Composer.Empty) {
                    onOpenMiniProgram = PlaybackCallback(17, launcher, activity)
                    composer.updateRememberedValue(onOpenMiniProgram)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-667130112)
                val profileInvalid = composer.changedInstance(homeViewModel)
                var onArtiProfileClick = composer.rememberedValue()
                if (profileInvalid || onArtiProfileClick === Composer.Empty) {
                    onArtiProfileClick = HomeEventHandler(homeViewModel, 1)
                    composer.updateRememberedValue(onArtiProfileClick)
                }
                composer.endReplaceGroup()
                // A separate outer group with its own key wraps the screen call itself, apart from
                // the three handler groups.
                composer.startReplaceGroup(-1197762686)
                SubscriptionManageScreen(
                    null,
                    onAddStar as () -> Unit,
                    onOpenMiniProgram as () -> Unit,
                    onArtiProfileClick as (Any?) -> Unit,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }

            else -> {
                // Every mode other than 0 to 7 lands here, with url in payload, the web config in
                // context, the web navigator in actions and a FanHomeActivity in navController.
                val url = payload as String
                val webConfig = context as InAppWebConfig
                composer.startReplaceGroup(-667117836)
                val webNavigator = actions as InAppWebNavigator
                val activity = navController as FanHomeActivity
                // Only webNavigator and activity invalidate onBack; url and webConfig are passed
                // to F_2.d uncached on every composition.
                val invalid = composer.changedInstance(webNavigator) or composer.changedInstance(activity)
                var onBack = composer.rememberedValue()
                if (invalid || onBack === Composer.Empty) {
                    onBack = PlaybackCallback(18, webNavigator, activity)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                F_2.d(url, webConfig, onBack as () -> Unit, composer, 0)
            }
        }
    }
}
