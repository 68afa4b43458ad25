/*
 * Implements one function type whose invoke behaviour depends on an integer kind fixed at
 * construction; each secondary constructor spreads its arguments into the same seven untyped
 * slots, and invoke casts them back for its kind. Kind 0 and the fallback branch register named
 * routes on the builder passed in, kind 1 computes a transition with a z-index for an animation
 * scope, and kind 2 appends items to a lazy list scope. Only kind 1 returns what it builds; the
 * others return g_2.a. The slot a value lands in must match the casts in its branch, so
 * constructor argument order and branch casts change together.
 */
package app.nav

import androidx.collection.D_2
import androidx.compose.animation.I_2
import androidx.compose.animation.r_2
import androidx.compose.animation.v_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.Z_2
import androidx.navigation.compose.i_2
import androidx.navigation.compose.o_2
import app.homeroute.HomeRouteActions
import app.homeroute.HomeRouteContent
import app.hometab.HomeTabContent
import app.maindialog.MainDialogState
import app.mainsheet.MainSheetState
import app.mainstate.MainStateHolder
import app.screenui.LoadedScreenUiState
import app.screenui.ScreenActions
import app.screenui.ScreenOptions
import app.screenui.ScreenUiState
import app.sections.SectionContent
import app.transitions.RouteTransition
import com.mimeza.fromm.fan.FanAppState
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.UploadImageItemContent
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.SettingMainContent
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.home.screen.home.HomeScreenState
import com.mimeza.fromm.feature.frienddetail.screen.main.FriendDetailContent
import com.mimeza.fromm.feature.inappweb.InAppWebState
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailItemContent
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailSingletons
import com.mimeza.fromm.feature.wxstore.route.StoreRouteState
import app.navigation3.j
import app.navigation3.x_2
import app.navigation3.z_2
import ka.g_2
import xa.k

// Shared block type for several navigation and list builders; the kind selects which one runs
class NavHostBlock private constructor(
    private val kind: Int,
    private val state: Any?,
    private val navigator: Any?,
    private val callback: Any?,
    private val action: Any?,
    private val extra: Any?,
    private val value: Any?,
    private val handler: Any?
) : k<Any?, Any?> {

    /**
     * Builds kind 1: the z-index store goes to state, the navigator to navigator, the enter, exit
     * and size factories to callback, action and extra, and the visible entries and back flag to
     * value and handler, matching the kind 1 casts.
     */
    constructor(
        zIndexByRoute: D_2<String>,
        composeNavigator: i_2,
        enterFactory: k<Any?, Any?>,
        exitFactory: k<Any?, Any?>,
        sizeFactory: k<Any?, Any?>,
        visibleEntries: N0_2<*>,
        backInProgress: Z_2<*>
    ) : this(1, zIndexByRoute, composeNavigator, enterFactory, exitFactory, sizeFactory, visibleEntries, backInProgress)

    /**
     * Builds kind 3, which invoke handles in its fallback branch; appState lands in state,
     * homeState in navigator and homeActions in callback, so the parameter order differs from the
     * slot order.
     */
    constructor(
        homeState: HomeScreenState,
        storeState: StoreRouteState,
        activity: FanHomeActivity,
        appState: FanAppState,
        webUrl: String,
        webState: InAppWebState,
        homeActions: HomeRouteActions
    ) : this(3, appState, homeState, homeActions, storeState, activity, webUrl, webState)

    /**
     * General form used for kinds 0 and 2; callback is the second-to-last parameter here, yet it
     * is forwarded into the callback slot just after navigator.
     */
    constructor(
        state: Any?,
        navigator: Any?,
        action: xa.a_2<*>,
        extra: Any?,
        value: Any?,
        handler: Any?,
        callback: ka.b_2<*>,
        kind: Int
    ) : this(kind, state, navigator, callback, action, extra, value, handler)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Every kind other than 0, 1 and 2 takes the fallback branch, which is the one kind 3
        // uses.
        when (kind) {
            0 -> {
                val appState = state as FanAppState
                val navController = navigator as z_2
                val onBack = action as xa.a_2<*>
                val stateHolder = extra as MainStateHolder
                val sheetState = value as MainSheetState
                val dialogState = handler as MainDialogState
                val onEvent = callback as k<Any?, Any?>
                val builder = o as x_2
                val mainEnter = RouteTransition(6)
                val mainExit = RouteTransition(7)
                val mainContent = MainRouteContent(appState, navController, onBack, stateHolder, sheetState, dialogState, onEvent)
                // Registers "main" before "goodbye" on the same builder; both routes share
                // navController and onEvent, and each gets its own enter and exit transition pair.
                o_2.g(
                    builder, "main", null, mainEnter, mainExit,
                    androidx.compose.runtime.internal.a_2(mainContent, -1255071474, true), 230
                )
                val goodbyeEnter = RouteTransition(8)
                val goodbyeExit = RouteTransition(9)
                val goodbyeContent = GoodbyeRouteContent(navController, onEvent, 0)
                o_2.g(
                    builder, "goodbye", null, goodbyeEnter, goodbyeExit,
                    androidx.compose.runtime.internal.a_2(goodbyeContent, 614689335, true), 230
                )
            }
            1 -> {
                val zIndexByRoute = state as D_2<String>
                val composeNavigator = navigator as i_2
                val enterFactory = callback as k<Any?, Any?>
                val exitFactory = action as k<Any?, Any?>
                val sizeFactory = extra as k<Any?, Any?>
                val visibleEntries = value as N0_2<*>
                val backInProgress = handler as Z_2<*>
                val scope = o as androidx.compose.animation.i_2<*>
                val transform: r_2
                // Only scopes whose a() value is among the visible entries get a computed z-index;
                // otherwise the fallback transform is returned and the stored z-indices are left
                // untouched.
                if ((visibleEntries.value as List<*>).contains(scope.a())) {
                    val initialRoute = (scope.a() as j).f
                    // A route seen for the first time is stored with z-index 0, giving later
                    // transitions from it a base value; a known route is read back at the index
                    // returned by c.
                    val index = zIndexByRoute.c(initialRoute)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndexByRoute.c[index]
                    } else {
                        zIndexByRoute.e(initialRoute, 0.0f)
                        zIndex = 0.0f
                    }
                    // Forward navigation stacks the target above, popping places it below
                    if ((scope.c() as j).f != (scope.a() as j).f) {
                        // Forward stacking needs both the navigator's c flag and backInProgress to
                        // be false, and either being true lowers the target instead. Example: with
                        // the initial route at 2.0, the target gets 3.0 going forward or 1.0 going
                        // back.
                        if (!(composeNavigator.c.value as Boolean) && !(backInProgress.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // The result is stored under the target route, so z-indices build up along a
                    // chain of navigations; when the initial and target routes match, the value is
                    // rewritten unchanged.
                    zIndexByRoute.e((scope.c() as j).f, zIndex)
                    transform = r_2(
                        enterFactory.invoke(scope) as v_2,
                        exitFactory.invoke(scope) as androidx.compose.animation.x_2,
                        zIndex,
                        sizeFactory.invoke(scope) as I_2
                    )
                } else {
                    transform = androidx.compose.animation.d_2.b(v_2.a, androidx.compose.animation.x_2.a)
                }
                return transform
            }
            2 -> {
                val uiState = state as ScreenUiState
                val images = navigator as List<*>
                val onTopAction = action as xa.a_2<*>
                val options = extra as ScreenOptions
                val actions = value as ScreenActions
                val onUiAction = handler as xa.a_2<*>
                val onSectionAction = callback as xa.a_2<*>
                val scope = o as androidx.compose.foundation.lazy.f_2
                // Items are appended in list order: top content, the settings block, then the
                // loaded-only section, images and static item, and finally the footer.
                val topContent = FriendDetailContent(1, onTopAction)
                androidx.compose.foundation.lazy.f_2.v(
                    scope,
                    androidx.compose.runtime.internal.a_2(topContent, -1502128334, true)
                )
                val settingContent = SettingMainContent(options, actions, uiState, onUiAction)
                androidx.compose.foundation.lazy.f_2.s(
                    scope,
                    androidx.compose.runtime.internal.a_2(settingContent, 229495846, true), 3
                )
                // Section, image and static items appear only for LoadedScreenUiState; any other
                // state shows just the top, settings and footer items.
                if (uiState is LoadedScreenUiState) {
                    val sectionContent = SectionContent(4, onSectionAction)
                    androidx.compose.foundation.lazy.f_2.s(
                        scope,
                        androidx.compose.runtime.internal.a_2(sectionContent, -723678911, true), 3
                    )
                    // One image item is requested per entry of images, so an empty list adds none
                    // while the static item still follows.
                    val size = images.size
                    val imageContent = UploadImageItemContent(images, 1)
                    androidx.compose.foundation.lazy.f_2.u(
                        scope, size, null,
                        androidx.compose.runtime.internal.a_2(imageContent, 352484234, true), 6
                    )
                    androidx.compose.foundation.lazy.f_2.s(scope, TicketDetailSingletons.staticItem, 3)
                }
                val footerContent = TicketDetailItemContent(1)
                androidx.compose.foundation.lazy.f_2.s(
                    scope,
                    androidx.compose.runtime.internal.a_2(footerContent, -629667299, true), 3
                )
            }
            else -> {
                // Slots are read back in the kind 3 constructor's layout; value must hold a String
                // or the cast fails.
                val homeState = navigator as HomeScreenState
                val storeState = action as StoreRouteState
                val activity = extra as FanHomeActivity
                val appState = state as FanAppState
                val webUrl = value as String
                val webState = handler as InAppWebState
                val homeActions = callback as HomeRouteActions
                val builder = o as x_2
                // The friend and chat tabs share homeState and differ only in the second
                // HomeTabContent argument; all four routes pass null transitions.
                val friendTab = HomeTabContent(homeState, 0)
                o_2.g(
                    builder, "friend", null, null, null,
                    androidx.compose.runtime.internal.a_2(friendTab, -2016259815, true), 254
                )
                val chatTab = HomeTabContent(homeState, 1)
                o_2.g(
                    builder, "chat", null, null, null,
                    androidx.compose.runtime.internal.a_2(chatTab, -1507997232, true), 254
                )
                val storeContent = HomeRouteContent(storeState, activity, appState, homeState)
                o_2.g(
                    builder, "store", null, null, null,
                    androidx.compose.runtime.internal.a_2(storeContent, -2019009391, true), 254
                )
                // The setting route is registered last and is the only one given webUrl, webState
                // and homeActions.
                val settingContent = HomeRouteContent(webUrl, webState, homeActions, activity, 8)
                o_2.g(
                    builder, "setting", null, null, null,
                    androidx.compose.runtime.internal.a_2(settingContent, 1764945746, true), 254
                )
            }
        }
        // Reached by kinds 0 and 2 and by the fallback branch, since kind 1 has already returned
        // its transform.
        return g_2.a
    }
}
