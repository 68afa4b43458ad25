/*
 * Draws the goodbye selection and passes its taps back to the view model. GoodbyeRoute collects
 * the view model's state, gives the remembered lifecycle callback to ComposableLifecycle, and
 * passes GoodbyeContent an enable flag, the slot count and both friend lists. GoodbyeContent lays
 * out a scrolling column of chosen rows, empty slots and other rows underneath a confirm button
 * drawn over its bottom. Back and confirm call onEvent directly, and row taps go through a
 * GoodbyeCallbackWrapper built around it; the route sends every such event to vm.action.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import coil.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.fan.profile.component.BackIcon
import friends.Arti
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The goodbye selection, the first commit's `GoodbyeRoute` in source form (its composer form waits in
 * `androidx/work/UiHelpers.kt`): the friends chosen to leave fill the goodbye slots, the others
 * below; confirm is enabled once the friends who stay fit the next ticket's slots.
 */
@Composable
fun GoodbyeRoute(
    vm: SelectGoodbyeViewModel = hiltViewModel(),
    navigateBack: (GoodbyeGoToBack) -> Unit,
    navigation: (GoodbyeIntent) -> Unit,
) {
    // Collection stops while the lifecycle is below STARTED, so no updates arrive while the screen
    // is in the background.
    val state = vm.state.collectAsStateWithLifecycle()
    // The remember is keyed on all three inputs, so a new lifecycle callback is built only when
    // the view model or either navigation lambda changes.
    ComposableLifecycle(onCreate = remember(vm, navigateBack, navigation) { SelectGoodbyeLifecycleEffect(vm, navigateBack, navigation) })
    val value = state.value
    // The flag compares the friends who stay with nextTicketSlot. With 3 slots and 4 friends not
    // chosen, 3 >= 4 is false and confirm stays disabled; choosing one leaves 3, so it turns on.
    // The onEvent lambda is remembered per vm only.
    GoodbyeContent(
        value.nextTicketSlot >= value.unSelectedFriends.size,
        value.goodbyeSlot,
        value.selectedGoodbyeFriends,
        value.unSelectedFriends,
        Modifier.systemBarsPadding(),
        onEvent = remember(vm) { { event: GoodbyeEffect -> vm.action(event) } },
    )
}

/** The name the first commit's restart lambda `GoodbyeContentWrapper` replays the route under. */
@Composable
fun SelectGoodbyeScreen(viewModel: SelectGoodbyeViewModel, onBack: (GoodbyeGoToBack) -> Unit, onEvent: (GoodbyeIntent) -> Unit) =
    GoodbyeRoute(viewModel, onBack, onEvent)

/**
 * Stateless layout of the selection. reasons are the chosen friends, otherReasons the rest, and
 * maxCount the number of goodbye slots. The scroll state can be passed in by the caller and is
 * otherwise remembered here.
 */
@Composable
fun GoodbyeContent(
    isButtonEnabled: Boolean,
    maxCount: Int,
    reasons: List<Arti>,
    otherReasons: List<Arti>,
    modifier: Modifier,
    scrollState: ScrollState = rememberScrollState(),
    onEvent: (GoodbyeEffect) -> Unit = {},
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Later Box children are drawn on top, so the gradient and the confirm button cover the bottom
    // of the scrolling column.
    Box(modifier.fillMaxSize().background(colors.background, RectangleShape)) {
        Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
            AppTopBar(navigationButton = TopBarButton(true, { onEvent(BackAction) }, { BackIcon() }, Modifier.size(48.dp)))
            Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                Text(
                    stringResource(R.string.goodbye_title),
                    Modifier.padding(24.dp, 24.dp, 24.dp, 40.dp),
                    color = colors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = typography.heading3,
                )
                Text(
                    stringResource(R.string.goodbye_subtitle),
                    Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                    color = colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = typography.body2_Normal,
                )
                // Chosen rows pass enabled false but stay tappable, because GoodbyeFriendItem
                // allows clicks when selected or enabled. Their wrapper carries tag 0, while the
                // other list uses 1.
                for (reason in reasons) {
                    GoodbyeFriendItem(true, Modifier, reason.representativeProfileUrl, reason.name, false, GoodbyeCallbackWrapper(onEvent as (Any?) -> Unit, reason, 0) as (Boolean) -> Unit)
                }
                // The goodbye slots not filled yet show as empty rows.
                for (slot in 0 until maxCount - reasons.size) {
                    // Empty rows number maxCount minus the chosen count. With 2 slots and 1
                    // chosen, one row is drawn; if the chosen outnumber the slots, the range is
                    // empty and no row is drawn.
                    GoodbyeEmptyItem(Modifier)
                }
                // The padding sits inside the 48dp height and the background is drawn after it, so
                // only the lower 16dp shows as a divider band, below a 32dp gap.
                Spacer(Modifier.fillMaxWidth().height(48.dp).padding(top = 32.dp).background(colors.divider, RectangleShape))
                Text(
                    stringResource(R.string.goodbye_other_title),
                    Modifier.padding(24.dp, 32.dp, 24.dp, 16.dp),
                    color = colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = typography.body2_Normal,
                )
                // With 2 slots and 2 chosen, 2 > 2 is false, so every other row is greyed and
                // cannot be tapped until a chosen friend is released.
                for (reason in otherReasons) {
                    // The others are selectable only while a goodbye slot is free.
                    GoodbyeFriendItem(false, Modifier, reason.representativeProfileUrl, reason.name, maxCount > reasons.size, GoodbyeCallbackWrapper(onEvent as (Any?) -> Unit, reason, 1) as (Boolean) -> Unit)
                }
                // Leaves room so the last rows can scroll up past the confirm button and the
                // gradient that sit over the bottom.
                Spacer(Modifier.height(128.dp))
            }
        }
        // A 16dp band 80dp above the bottom edge that fades from a transparent background to the
        // opaque background, so rows fade out just above the button area.
        Spacer(
            Modifier.align(Alignment.BottomCenter).padding(bottom = 80.dp).fillMaxWidth().height(16.dp)
                .background(Brush.verticalGradient(listOf(colors.background.copy(alpha = 0f), colors.background))),
        )
        // The background is set before the padding, so it fills the full width and the 24dp below
        // the button, hiding any rows that scroll behind it.
        Button(
            onClick = { onEvent(ConfirmAction) },
            modifier = Modifier.fillMaxWidth().background(colors.background, RectangleShape).align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            enabled = isButtonEnabled,
            colors = ButtonDefaults.buttonColors(containerColor = colors.primary, contentColor = colors.onPrimary),
        ) {
            Text(stringResource(R.string.goodbye_button))
        }
    }
}

/**
 * A friend's row of the goodbye selection (`j9.a_2.r` in the first commit, held nowhere): the
 * profile image and name, marked when chosen; a tap asks for the other choice while [enabled] or chosen.
 */
@Composable
internal fun GoodbyeFriendItem(selected: Boolean, modifier: Modifier, imageUrl: String, name: String, enabled: Boolean, onClick: (Boolean) -> Unit) {
    val colors = LocalAppColors.current
    // A tap reports the opposite of the row's current state: chosen rows send false and others
    // send true. The padding is inside the clickable, so it widens the touch area.
    Row(
        modifier.fillMaxWidth().clickable(enabled = selected || enabled) { onClick(!selected) }.padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before background, so the outline colour fills a 48dp circle that shows
        // wherever the image draws nothing.
        AsyncImage(imageUrl, null, Modifier.size(48.dp).clip(CircleShape).background(colors.outline))
        // The name takes up the remaining width, which pushes the check icon to the row's end.
        // Rows that are neither chosen nor enabled use the disabled text colour.
        Text(name, Modifier.weight(1f).padding(horizontal = 12.dp), color = if (selected || enabled) colors.textPrimary else colors.textDisabled)
        if (selected) Icon(painterResource(R.drawable.ic_check_small), "selected", Modifier.size(24.dp), tint = colors.primary)
    }
}

/** An empty goodbye slot (`j9.a_2.g` in the first commit, held nowhere). */
@Composable
internal fun GoodbyeEmptyItem(modifier: Modifier) {
    // Uses the same padding and 48dp circle as a friend row, so empty slots line up with the
    // filled ones.
    Box(modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        Spacer(Modifier.size(48.dp).clip(CircleShape).background(LocalAppColors.current.skeleton))
    }
}
