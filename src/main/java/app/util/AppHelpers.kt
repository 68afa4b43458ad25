/*
 * Collects static helpers used across the app: Compose pieces for the alarm settings page, a
 * settings list row, the chat search arrows and the ticket navigation host, plus date and time
 * formatters, a Gson string reader and two View-tree searches. The alarm route reads the view
 * model's state and passes its preview flag to AlarmContentComposable, whose back bar and switch
 * both send AlarmAction values back to viewModel.action. Every date formatter catches any
 * Throwable and returns an empty string, and the ones built from string resources use
 * isEnglishLocale to choose their argument order.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.ticket.route.TicketNavGraph
import home.HomeFeature
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.BackTopBar
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmAction
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmComposableSingletons
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmLifecycleEffects
import com.mimeza.fromm.feature.fan.settings.screen.alarm.AlarmViewModel
import com.mimeza.fromm.feature.fan.settings.screen.alarm.BackAction
import com.mimeza.fromm.feature.fan.settings.screen.alarm.OnAlarmChecked
import android.content.Context
import app.authlog.AuthLogger
import com.google.gson.JsonElement
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.mimeza.fromm.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomHeader
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.Searching

abstract class AppHelpers {

    companion object {

        /**
         * The alarm page (the first commit's AlarmSettingsRoute): the view model's preview flag, seeded
         * by [isPushAllowed] at creation, drawn by [AlarmContentComposable]; [onViewClosed] takes the way back.
         */
        @JvmStatic
        @Composable
        fun AlarmSettingsRoute(isPushAllowed: Boolean, viewModel: AlarmViewModel, onViewClosed: (BackAction) -> Unit) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and reading uiState.value below makes this route recompose whenever a new state
            // arrives.
            val uiState = viewModel.state.collectAsStateWithLifecycle()
            AlarmLifecycleEffects(viewModel, onViewClosed, isPushAllowed)
            // The action lambda is remembered with viewModel as its key, so AlarmContentComposable
            // receives the same instance on every recomposition and its own
            // remember(onCheckedChange) blocks keep their cached wrappers; a new view model yields
            // a new lambda, and both of those caches refresh.
            AlarmContentComposable(
                checked = uiState.value.isAlarmPreviewed,
                modifier = Modifier.systemBarsPadding(),
                onCheckedChange = remember(viewModel) { { action: AlarmAction -> viewModel.action(action) } },
            )
        }

        /** The alarm page's body: a back bar, then the title and description beside the preview switch. */
        @JvmStatic
        @Composable
        fun AlarmContentComposable(checked: Boolean, modifier: Modifier = Modifier, onCheckedChange: (AlarmAction) -> Unit) {
            // The no-op click handler is remembered once, so noRippleClickable receives the same
            // lambda on every pass.
            Column(
                modifier = modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)
                    .noRippleClickable(remember { {} }),
            ) {
                // Back goes through the same action callback as the switch, as
                // BackAction.INSTANCE, so the view model's action handler receives both kinds of
                // event.
                BackTopBar(title = null, onBack = remember(onCheckedChange) { { onCheckedChange(BackAction.INSTANCE) } })
                // The padding reads start 24, top 16, end 24, bottom 16 dp; Alignment.Top keeps
                // the switch level with the title when the description wraps.
                Row(modifier = Modifier.fillMaxSize().padding(24.dp, 16.dp, 24.dp, 16.dp), verticalAlignment = Alignment.Top) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = stringResource(R.string.alarm_title), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_SemiBold)
                        Text(text = stringResource(R.string.alarm_description), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body3_Normal)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val thumbContent = AlarmComposableSingletons.emptyContent as @Composable () -> Unit
                    // The Boolean from the switch is wrapped in OnAlarmChecked before it reaches
                    // onCheckedChange. The thumb is onPrimary in both states, while the track
                    // changes between primary and textDisabled and has no unchecked border.
                    Switch(
                        checked = checked,
                        onCheckedChange = remember(onCheckedChange) { { value: Boolean -> onCheckedChange(OnAlarmChecked(value)) } },
                        modifier = Modifier.size(52.dp, 32.dp),
                        thumbContent = thumbContent,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = LocalAppColors.current.onPrimary,
                            checkedTrackColor = LocalAppColors.current.primary,
                            uncheckedThumbColor = LocalAppColors.current.onPrimary,
                            uncheckedTrackColor = LocalAppColors.current.textDisabled,
                            uncheckedBorderColor = Color.Transparent,
                        ),
                    )
                }
            }
        }

        /** A 56-dp settings row: the title, its current [value] and a chevron; the whole row takes [onClick]. */
        @JvmStatic
        @Composable
        fun SettingsNavigationRow(title: String, value: String = "", onClick: () -> Unit) {
            // Background comes before padding in the chain, so the fill covers the full 56-dp row,
            // including the 24-dp side insets.
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp).background(LocalAppColors.current.background, RectangleShape)
                    .padding(24.dp, 0.dp, 24.dp, 0.dp).noRippleClickable(onClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title the leftover width, which pushes the value text and
                // the chevron to the end edge.
                Text(text = title, modifier = Modifier.weight(1f), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_Normal)
                // With the default empty value this Text draws no characters, but its 4-dp end
                // padding still keeps the chevron apart from the title.
                Text(text = value, modifier = Modifier.padding(end = 4.dp), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body3_Normal)
                Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null, tint = LocalAppColors.current.iconTint)
            }
        }

        // Handed any failure a background job catches; set once crash reporting has started.
        @JvmField
        var backgroundLifecycleOwner: ((Throwable) -> Unit)? = null

        @JvmField
        var lifecycleOwner: ((Throwable) -> Unit)? = null

        /**
         * Gson's asString returns the text of a primitive, so the number 42 comes back as "42". It
         * throws for objects, for JSON null and for arrays that do not hold exactly one element;
         * the exception is logged through AuthLogger, with the element and the expected type
         * (printed as class kotlin.String), and the method returns null.
         */
        fun getJsonString(h: JsonElement): String? {
            val expectedType = String::class
            return try {
                h.asString
            } catch (e: Exception) {
                AuthLogger.log("Expected [$expectedType] value in $h.")
                null
            }
        }

        /**
         * Fills the string resource date_format_y_m_d with numbers. On English devices the
         * arguments go in as day, month, year, and everywhere else as year, month, day, so each
         * locale's resource must order its placeholders to match. A null date returns "" at once.
         * A null ctx leaves the format "", which makes the result "". Any exception while
         * formatting also gives "".
         */
        fun formatShortDate(date: Date?, ctx: Context?): String {
            if (date == null) return ""
            return try {
                val cal = Calendar.getInstance().apply { time = date }
                val y = cal.get(Calendar.YEAR)
                // Calendar.MONTH counts from 0, so the first month's 0 becomes 1.
                val m = cal.get(Calendar.MONTH) + 1
                val d = cal.get(Calendar.DAY_OF_MONTH)
                var fmt = ctx?.getString(R.string.date_format_y_m_d) ?: ""
                if (isEnglishLocale()) fmt = String.format(fmt, d, m, y)
                else fmt = String.format(fmt, y, m, d)
                fmt
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * A fresh SimpleDateFormat per call means no instance is shared across threads, since
         * SimpleDateFormat keeps mutable state. Locale.US keeps the digits ASCII, and forcing the
         * zone to UTC makes the literal 'Z' suffix accurate.
         */
        fun formatIsoUtc(date: Date): String {
            return try {
                val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                isoFormat.timeZone = TimeZone.getTimeZone("UTC")
                isoFormat.format(date)
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * On English devices the month is the abbreviated name that SimpleDateFormat("MMM") gives
         * in the default locale; on other devices it is the number counted from 1. So m is a
         * String in one case and an Int in the other, and each locale's date_format_y_month_d
         * placeholder must suit the type it receives. A null date gives "".
         */
        fun formatDateWithMonthName(date: Date?, ctx: Context): String {
            if (date == null) return ""
            return try {
                val cal = Calendar.getInstance().apply { time = date }
                val y = cal.get(Calendar.YEAR)
                val m = if (isEnglishLocale()) SimpleDateFormat("MMM").format(cal.time)
                else cal.get(Calendar.MONTH) + 1
                val d = cal.get(Calendar.DAY_OF_MONTH)
                val fmt = ctx.getString(R.string.date_format_y_month_d)
                val formatted = if (isEnglishLocale()) String.format(fmt, d, m, y)
                else String.format(fmt, y, m, d)
                formatted
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * Subtracting 2000 leaves the last two digits for years 2000 through 2099, so a year value
         * of 2031 gives 31; earlier years come out negative. Month handling and argument order
         * work as in formatDateWithMonthName, but the pattern comes from
         * v_yearof_date_format_y_m_d.
         */
        fun formatShortYearDate(date: Date?, ctx: Context): String {
            if (date == null) return ""
            return try {
                val cal = Calendar.getInstance().apply { time = date }
                val y = cal.get(Calendar.YEAR) - 2000
                val m = if (isEnglishLocale()) SimpleDateFormat("MMM").format(cal.time)
                else cal.get(Calendar.MONTH) + 1
                val d = cal.get(Calendar.DAY_OF_MONTH)
                var fmt = ctx.getString(R.string.v_yearof_date_format_y_m_d)
                if (isEnglishLocale()) fmt = String.format(fmt, d, m, y)
                else fmt = String.format(fmt, y, m, d)
                fmt
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * Only the exact code "ko" selects the Korean pattern with slashes. Any other value,
         * including a full tag such as "ko-KR", falls back to dashes in the device's default
         * locale.
         */
        fun formatMonthDayForLocale(language: String, date: Date): String {
            return try {
                val format = if (language == "ko") {
                    SimpleDateFormat("MM/dd", Locale.KOREAN)
                } else {
                    SimpleDateFormat("MM-dd", Locale.getDefault())
                }
                format.format(date)
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * Makes the same choice as formatMonthDayForLocale with the year in front: yyyy/MM/dd for
         * "ko", yyyy-MM-dd for everything else.
         */
        fun formatDateForLocale(language: String, date: Date): String {
            return try {
                val format = if (language == "ko") {
                    SimpleDateFormat("yyyy/MM/dd", Locale.KOREAN)
                } else {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                }
                format.format(date)
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * Locale.getLanguage returns only the language part, so a Korean device matches "ko"
         * whatever its region.
         */
        fun formatDateForDefaultLocale(date: Date): String {
            val language = Locale.getDefault().language
            return formatDateForLocale(language, date)
        }

        /**
         * Returns view itself when it is already a ViewGroup; otherwise it climbs parent links
         * until it reaches one. A parent that is not a View, such as the null parent of a detached
         * view, stops the climb with IllegalArgumentException. The loop exits only when current is
         * a ViewGroup, and the final cast depends on that.
         */
        fun findNearestViewGroup(view: View): ViewGroup {
            var current: Any = view
            while (current !is ViewGroup) {
                val parent: ViewParent? = (current as View).parent
                if (parent !is View) {
                    throw IllegalArgumentException(
                        "Couldn't find a valid parent for $current. Are you overriding LocalView and providing a View that is not attached to the view hierarchy?"
                    )
                }
                current = parent
            }
            return current as ViewGroup
        }

        /**
         * Searches only beneath the direct children. Each child's findViewById covers that child
         * and its descendants, so view's own id is never matched. Children are tried in index
         * order and the first hit wins; a null view or one that is not a ViewGroup gives null.
         */
        fun findViewInChildren(view: View?, id: Int): View? {
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (index in 0 until childCount) {
                    val found = view.getChildAt(index).findViewById<View>(id)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /**
         * Compares only the language, so en-US and en-GB both count as English and get the
         * day-first argument order in the date helpers.
         */
        fun isEnglishLocale(): Boolean = Locale.getDefault().language == "en"

        /**
         * Both patterns use a 12-hour clock. The Chinese and Korean patterns put the marker first
         * and the fallback puts it last, so 15:05 gives "3:05 PM" in the fallback. Chinese formats
         * with Locale.US and so shows the English AM or PM marker. "zh-rCN" and "zh-rTW" match
         * only when a caller passes them literally, because formatTimeForDefaultLocale passes
         * Locale.getLanguage, which is plain "zh".
         */
        fun formatTimeForLocale(language: String, date: Date): String {
            return try {
                val format = when {
                    language == "zh-rCN" || language == "zh-rTW" || language == "zh" -> SimpleDateFormat("a h:mm", Locale.US)
                    language == "ko" -> SimpleDateFormat("a h:mm", Locale.KOREAN)
                    else -> SimpleDateFormat("h:mm a", Locale.US)
                }

                format.format(date)
            } catch (e: Throwable) {
                ""
            }
        }

        fun formatTimeForDefaultLocale(date: Date): String {
            val language = Locale.getDefault().language
            return formatTimeForLocale(language, date)
        }

        /**
         * The room search's arrows (the first commit's ChatSearchNavigation in source form, the body of
         * the fan room's ChatSearchBar call; its composer form waits in AppHelpersWaiting.kt): up to the
         * older match and down to the newer, each enabled and emphasised only while the search has a
         * match that way.
         */
        @JvmStatic
        @Composable
        fun ChatSearchNavigation(
            searchState: ChatRoomHeader,
            onClickNavigateUp: () -> Unit,
            onClickNavigateDown: () -> Unit,
            modifier: Modifier,
        ) {
            // In each flag, && stops before the cast when searchState is not Searching, so any
            // other header state leaves both arrows disabled and drawn in textDisabled.
            Row(modifier = modifier) {
                val hasMatches = searchState is Searching
                val upEnabled = hasMatches && (searchState as Searching).upEnabled
                val upTint = if (upEnabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled
                NavigationIconButton(2131231219, upEnabled, upTint, onClick = onClickNavigateUp)
                val downEnabled = hasMatches && (searchState as Searching).downEnabled
                val downTint = if (downEnabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled
                NavigationIconButton(2131231164, downEnabled, downTint, onClick = onClickNavigateDown)
            }
        }

        /** An arrow ([icon]) in [tint] that calls [onClick] while [enabled]; held nowhere, written plainly from ChatSearchNavigation's calls. */
        @JvmStatic
        @Composable
        fun NavigationIconButton(icon: Int, enabled: Boolean, tint: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
            // enabled=false makes IconButton ignore clicks. The tint goes straight to Icon, so the
            // arrow's colour comes only from the caller and not from IconButton's own disabled
            // colouring.
            IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
                Icon(painterResource(icon), contentDescription = null, tint = tint)
            }
        }

        /**
         * The ticket pages of TicketActivity in a NavHost that starts at the ticket list ("main"),
         * the first commit's body in source form (its composer form waits in AppHelpersWaiting.kt).
         */
        @JvmStatic
        @Composable
        fun TicketRoute(
            appFeature: ExternalLinkLauncher,
            homeFeature: HomeFeature,
            paidServiceTermUrl: String,
            showDialog: (DialogState) -> Unit,
        ) {
            // rememberNavController keeps one controller for this call site across recompositions.
            // It is also a key of the graph's remember below, so the builder always targets the
            // controller that NavHost receives.
            val navController = rememberNavController()
            // The graph is rebuilt when any of its inputs changes.
            val graph = remember(showDialog, paidServiceTermUrl, navController, appFeature, homeFeature) {
                // TicketNavGraph returns the NavGraphBuilder block that NavHost runs to declare
                // its destinations, wired to navController, the dialog callback, both features and
                // the term URL.
                TicketNavGraph(navController, showDialog, appFeature, paidServiceTermUrl, homeFeature)
            }
            // The start destination is "main", which the graph defines.
            NavHost(navController, "main", contentAlignment = Alignment.TopStart, builder = graph)
        }
    }

}
