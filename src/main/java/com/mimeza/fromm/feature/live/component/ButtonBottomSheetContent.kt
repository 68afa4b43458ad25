/*
 * Lays out the live room's target-setting sheet inside an existing Column: a header with a title
 * and a close icon, a divider, one check row for each of Membership, Message and Channel that
 * appears in targets, and a closing divider. The rows always appear in that fixed order, whatever
 * the order of targets. Each row's checked state is read from selectedTargets. A click only
 * reports which target was tapped, so the caller owns the selection and decides whether to add or
 * remove it.
 */
package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.feature.live.R
import icons.DrawableIcon
import live.room.model.RoomInfo
import theme.LocalAppColors
import theme.LocalAppTypography

import java.util.ArrayList

@Composable
fun ColumnScope.ButtonBottomSheetContent(
    targets: ArrayList<RoomInfo.Target>,
    selectedTargets: List<RoomInfo.Target>,
    membershipEnabled: Boolean,
    onTargetChange: (RoomInfo.Target) -> Unit,
    messageEnabled: Boolean,
    onDismiss: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)) {
        // weight(1f) gives the title all the width left after the spacer and icon, so the close
        // icon stays at the row's end even with a long title.
        Text(
            stringResource(R.string.title_target_setting), modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.heading4
        )
        Spacer(Modifier.width(16.dp))
        DrawableIcon(
            color = LocalAppColors.current.iconTint,
            id = R.drawable.ic_close_24,
            modifier = Modifier.clickable(onClick = onDismiss)
        )
    }

    // The padding comes before the background in the chain, so the colour fills only the inner
    // width; this insets the 1dp divider by 24dp on each side.
    Spacer(
        Modifier.height(1.dp).fillMaxWidth().padding(horizontal = 24.dp)
            .background(LocalAppColors.current.divider)
    )
    Spacer(Modifier.height(9.dp))

    // If Membership is absent from targets, no row is emitted, even when it is in selectedTargets.
    if (RoomInfo.Target.Membership in targets)
        // The lambda passes the fixed target rather than a new checked value, so toggling logic
        // stays with the caller.
        CheckRow(
            iconRes = R.drawable.ic_target_membership,
            text = stringResource(R.string.title_target_membership),
            checked = RoomInfo.Target.Membership in selectedTargets,
            modifier = Modifier.padding(horizontal = 24.dp),
            enabled = membershipEnabled,
            onClickCheck = { onTargetChange(RoomInfo.Target.Membership) }
        )

    if (RoomInfo.Target.Message in targets)
        CheckRow(
            iconRes = R.drawable.ic_target_message, text = stringResource(R.string.title_target_message),
            checked = RoomInfo.Target.Message in selectedTargets,
            modifier = Modifier.padding(horizontal = 24.dp),
            enabled = messageEnabled,
            onClickCheck = { onTargetChange(RoomInfo.Target.Message) }
        )

    // This row passes no enabled argument, so it uses CheckRow's default, unlike the other two
    // rows.
    if (RoomInfo.Target.Channel in targets)
        CheckRow(
            iconRes = R.drawable.ic_target_channel, text = stringResource(R.string.title_target_channel),
            checked = RoomInfo.Target.Channel in selectedTargets,
            modifier = Modifier.padding(horizontal = 24.dp),
            onClickCheck = { onTargetChange(RoomInfo.Target.Channel) }
        )

    // This matches the 9dp spacer and inset divider above the rows, so the check rows sit between
    // two equal gaps.
    Spacer(Modifier.height(9.dp))
    Spacer(
        Modifier.height(1.dp).fillMaxWidth().padding(horizontal = 24.dp)
            .background(LocalAppColors.current.divider)
    )
}
