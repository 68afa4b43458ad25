/*
 * Renders the media box or the image slider destination of a chat navigation graph as a
 * four-argument function object. Kinds 0 and 2 show the media box, and kind 1 or any other value
 * shows the image slider. Each branch reads the back stack entry and composer from its arguments
 * and caches a back callback plus dialog and snack bar wrappers in remembered slots, with a link
 * callback added for the slider. A cached value is rebuilt only when a captured instance changes,
 * and then the branch calls the matching MediaScreens method. The secondary constructors give
 * kinds 0 and 2; kinds 1 and 3 need the primary constructor.
 */
package app.chatroom

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.callbacks.MediaScreens
import app.nav.routes.NavigationCallback
import app.navigation2.ComposeActionLambda
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmEventMapper
import com.mimeza.fromm.feature.interf.feature.MediaBoxFeature.MediaBoxTab

class ChatRouteContent(
    val mediaBoxFeature: MediaScreens,
    val hostChatRoomId: String,
    val chatRoomId: String?,
    val appFeature: ExternalLinkLauncher,
    val navController: NavHostController,
    val showDialog: (Any?) -> Unit,
    val showSnackBar: (String) -> Unit,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The kind comes from parameter order: this shape, with mediaBoxFeature first and
     * navController fourth, always gives kind 0.
     */
    constructor(
        mediaBoxFeature: MediaScreens,
        hostChatRoomId: String,
        chatRoomId: String?,
        navController: NavHostController,
        appFeature: ExternalLinkLauncher,
        showDialog: (Any?) -> Unit,
        showSnackBar: (String) -> Unit,
    ) : this(mediaBoxFeature, hostChatRoomId, chatRoomId, appFeature, navController, showDialog, showSnackBar, 0)

    /**
     * With navController first, the kind is 2, whose tab is read from the "tabName" route
     * argument.
     */
    constructor(
        navController: NavHostController,
        mediaBoxFeature: MediaScreens,
        hostChatRoomId: String,
        chatRoomId: String?,
        appFeature: ExternalLinkLauncher,
        showDialog: (Any?) -> Unit,
        showSnackBar: (String) -> Unit,
    ) : this(mediaBoxFeature, hostChatRoomId, chatRoomId, appFeature, navController, showDialog, showSnackBar, 2)

    /**
     * The argument casts throw ClassCastException on a wrong type, before any group is started.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            p2 as NavBackStackEntry
            val composer = p3 as Composer
            p4 as Int
            // Kind 0 reads no route arguments, so it always opens the IMAGE tab.
            val currentTab = MediaBoxTab.IMAGE
            // navController's context must be an Activity, or this cast throws during composition.
            val context = navController.context as Activity
            composer.startReplaceableGroup(-1518984232)
            val navigateBack = composer.changedInstance(navController)
            var onBack = composer.rememberedValue()
            // Composer.Empty means the slot was never written, so the callback is built on first
            // composition and again whenever navController is a different instance.
            if (navigateBack || onBack == Composer.Empty) {
                onBack = ComposeActionLambda(navController, 4)
                composer.updateRememberedValue(onBack)
            }
            onBack as () -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1518981284)
            // Keyed only on showDialog: a new dialog callback from the caller makes a new wrapper,
            // and the same instance reuses the old one.
            val dialogChanged = composer.changedInstance(showDialog)
            var onShowDialog = composer.rememberedValue()
            if (dialogChanged || onShowDialog == Composer.Empty) {
                onShowDialog = AlarmEventMapper(showDialog, 11)
                composer.updateRememberedValue(onShowDialog)
            }
            onShowDialog as (Any?) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1518948331)
            val snackBarChanged = composer.changedInstance(showSnackBar)
            var onShowSnackBar = composer.rememberedValue()
            if (snackBarChanged || onShowSnackBar == Composer.Empty) {
                onShowSnackBar = AlarmEventMapper(showSnackBar, 12)
                composer.updateRememberedValue(onShowSnackBar)
            }
            onShowSnackBar as (String) -> Unit
            composer.endReplaceableGroup()
            mediaBoxFeature.showMediaBox(
                currentTab,
                hostChatRoomId,
                chatRoomId,
                context,
                appFeature,
                onBack,
                onShowDialog,
                onShowSnackBar,
                composer,
                6,
            )
            Unit
        }

        // Image slider for kind 1: back, link, dialog and snack bar callbacks are cached in four
        // groups, in a fixed order.
        1 -> {
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            p4 as Int
            // Parsing falls back to 0L: "42" gives 42L, while a missing argument, "abc" or a
            // number beyond Long range makes toLongOrNull give null, so the slider gets 0L.
            val rawBaseTime = backStackEntry.arguments?.getString("baseTime")
            val baseTime = rawBaseTime?.toLongOrNull() ?: 0L
            composer.startReplaceableGroup(-1518931080)
            val navigateBack = composer.changedInstance(navController)
            var onBack = composer.rememberedValue()
            if (navigateBack || onBack == Composer.Empty) {
                onBack = ComposeActionLambda(navController, 5)
                composer.updateRememberedValue(onBack)
            }
            onBack as () -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1518929025)
            // Using or instead of || evaluates both changedInstance calls each pass, so each keeps
            // its own slot; short-circuiting would skip one and shift the slots that follow.
            val navigateLink = composer.changedInstance(appFeature) or composer.changedInstance(navController)
            var onLinkClick = composer.rememberedValue()
            if (navigateLink || onLinkClick == Composer.Empty) {
                // The link callback captures both appFeature and navController, so a change to
                // either one rebuilds it.
                onLinkClick = NavigationCallback(appFeature, navController, 2)
                composer.updateRememberedValue(onLinkClick)
            }
            onLinkClick as (Any?) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1518924868)
            val dialogChanged = composer.changedInstance(showDialog)
            var onShowDialog = composer.rememberedValue()
            if (dialogChanged || onShowDialog == Composer.Empty) {
                onShowDialog = AlarmEventMapper(showDialog, 13)
                composer.updateRememberedValue(onShowDialog)
            }
            onShowDialog as (Any?) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1518891915)
            val snackBarChanged = composer.changedInstance(showSnackBar)
            var onShowSnackBar = composer.rememberedValue()
            if (snackBarChanged || onShowSnackBar == Composer.Empty) {
                onShowSnackBar = AlarmEventMapper(showSnackBar, 14)
                composer.updateRememberedValue(onShowSnackBar)
            }
            onShowSnackBar as (String) -> Unit
            composer.endReplaceableGroup()
            // Unlike showMediaBox, this call gets no context, no tab and no trailing int after the
            // composer.
            mediaBoxFeature.showImageSlider(
                baseTime,
                hostChatRoomId,
                chatRoomId,
                appFeature,
                onBack,
                onLinkClick,
                onShowDialog,
                onShowSnackBar,
                composer,
            )
            Unit
        }

        // Kind 2 uses the media box like kind 0, but takes the tab from the route, and its wrapper
        // kinds differ (15 and 16 instead of 11 and 12).
        2 -> {
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            p4 as Int
            // Any exception while resolving the tab falls back to IMAGE: "image" becomes IMAGE
            // after uppercase(); a missing argument becomes "", and valueOf throws for it, as it
            // does for an unknown name such as "gallery", so both give IMAGE.
            val currentTab = try {
                val rawTabName = backStackEntry.arguments?.getString("tabName") ?: ""
                MediaBoxTab.valueOf(rawTabName.uppercase())
            } catch (e: Exception) {
                MediaBoxTab.IMAGE
            }
            // Resolved on every pass, unlike the callbacks below; a context that is not an
            // Activity throws here.
            val context = navController.context as Activity
            composer.startReplaceableGroup(-1892512021)
            val navigateBack = composer.changedInstance(navController)
            var onBack = composer.rememberedValue()
            if (navigateBack || onBack == Composer.Empty) {
                onBack = ComposeActionLambda(navController, 6)
                composer.updateRememberedValue(onBack)
            }
            onBack as () -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1892507957)
            val dialogChanged = composer.changedInstance(showDialog)
            var onShowDialog = composer.rememberedValue()
            if (dialogChanged || onShowDialog == Composer.Empty) {
                onShowDialog = AlarmEventMapper(showDialog, 15)
                composer.updateRememberedValue(onShowDialog)
            }
            onShowDialog as (Any?) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1892475004)
            val snackBarChanged = composer.changedInstance(showSnackBar)
            var onShowSnackBar = composer.rememberedValue()
            if (snackBarChanged || onShowSnackBar == Composer.Empty) {
                onShowSnackBar = AlarmEventMapper(showSnackBar, 16)
                composer.updateRememberedValue(onShowSnackBar)
            }
            onShowSnackBar as (String) -> Unit
            composer.endReplaceableGroup()
            // The same argument order as kind 0's call, except for the tab source and the trailing
            // int.
            mediaBoxFeature.showMediaBox(
                currentTab,
                hostChatRoomId,
                chatRoomId,
                context,
                appFeature,
                onBack,
                onShowDialog,
                onShowSnackBar,
                composer,
                0,
            )
            Unit
        }

        else -> {
            // Kind 3 and any value not matched above end here: the slider as in kind 1, but with
            // back kind 7, link kind 11 and wrapper kinds 17 and 18.
            val backStackEntry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            p4 as Int
            // As in kind 1: a missing argument, a non-numeric one or one beyond Long range gives
            // 0L, and "42" gives 42L.
            val rawBaseTime = backStackEntry.arguments?.getString("baseTime")
            val baseTime = rawBaseTime?.toLongOrNull() ?: 0L
            composer.startReplaceableGroup(-1892457817)
            val navigateBack = composer.changedInstance(navController)
            var onBack = composer.rememberedValue()
            if (navigateBack || onBack == Composer.Empty) {
                onBack = ComposeActionLambda(navController, 7)
                composer.updateRememberedValue(onBack)
            }
            onBack as () -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1892455762)
            // Both changedInstance calls run every pass because or does not short-circuit, which
            // keeps their slots aligned.
            val navigateLink = composer.changedInstance(appFeature) or composer.changedInstance(navController)
            var onLinkClick = composer.rememberedValue()
            if (navigateLink || onLinkClick == Composer.Empty) {
                onLinkClick = NavigationCallback(appFeature, navController, 11)
                composer.updateRememberedValue(onLinkClick)
            }
            onLinkClick as (Any?) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1892451605)
            val dialogChanged = composer.changedInstance(showDialog)
            var onShowDialog = composer.rememberedValue()
            if (dialogChanged || onShowDialog == Composer.Empty) {
                onShowDialog = AlarmEventMapper(showDialog, 17)
                composer.updateRememberedValue(onShowDialog)
            }
            onShowDialog as (Any?) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1892418652)
            val snackBarChanged = composer.changedInstance(showSnackBar)
            var onShowSnackBar = composer.rememberedValue()
            if (snackBarChanged || onShowSnackBar == Composer.Empty) {
                onShowSnackBar = AlarmEventMapper(showSnackBar, 18)
                composer.updateRememberedValue(onShowSnackBar)
            }
            onShowSnackBar as (String) -> Unit
            composer.endReplaceableGroup()
            // The cached callbacks are passed in the same positions as in kind 1, so the two
            // slider branches differ only in which callback and wrapper kinds they build.
            mediaBoxFeature.showImageSlider(
                baseTime,
                hostChatRoomId,
                chatRoomId,
                appFeature,
                onBack,
                onLinkClick,
                onShowDialog,
                onShowSnackBar,
                composer,
            )
            Unit
        }
    }
}
