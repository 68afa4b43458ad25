/*
 * Draws two ticket card layouts with Jetpack Compose, and the caller supplies the card's
 * background color. TicketSection stacks an optional "used" badge, the title, a fixed caption and
 * a subject/validity row vertically in a 180 dp card. TicketDetailSection puts a similar text
 * column beside a trailing icon in a 150 dp card. Both take colors and text styles from the
 * LocalAppColors and LocalAppTypography composition locals and run onClick when the card is
 * tapped.
 */
package com.mimeza.fromm.feature.ticket.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.R
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Six card background colors that share one alpha byte, so they are equally translucent and differ
 * only in hue.
 */
val ticketColors = listOf(
    Color(0x3D8293D2),
    Color(0x3D64B0D0),
    Color(0x3D3974A6),
    Color(0x3D539575),
    Color(0x3D966E65),
    Color(0x3DABA56C)
)

@Composable
@JvmName("TicketSection")
fun TicketSection(
    modifier: Modifier,
    isUsed: Boolean,
    title: String,
    subject: String,
    validPeriod: String,
    containerColor: Color,
    onClick: () -> Unit = {}
) {
    // clickable comes before background and padding, so the whole fixed-height card, padding
    // included, responds to taps. The 16 in RoundedCornerShape is a percent of the card's size,
    // not dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp)
            .clickable(onClick = onClick)
            .background(
                color = containerColor,
                shape = RoundedCornerShape(16)
            )
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge and its trailing 6 dp spacer appear only when isUsed is true, so without it
        // the title sits right against the top padding.
        if (isUsed) {
            // Badge is a 20 dp tall pill (100 percent corners) that is as wide as its label plus 5
            // dp on each side.
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .background(LocalAppColors.current.badgeBackground, RoundedCornerShape(100))
                    .padding(horizontal = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.ticket_info_label_used),
                    color = LocalAppColors.current.onPrimary,
                    style = LocalAppTypography.current.caption2
                )
            }
            Spacer(Modifier.height(6.dp))
        }
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.heading4
        )
        Spacer(Modifier.height(6.dp))
        // The caption is looked up by a raw numeric resource id rather than an R.string name;
        // TicketDetailSection uses the same id.
        Text(
            text = stringResource(2131952918),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption1
        )
        // This weighted spacer takes all the height left in the 180 dp card, which pins the
        // subject and validity row to the bottom edge whatever the title's height.
        Spacer(modifier = Modifier.weight(1f))
        Row {
            Text(
                text = subject,
                color = LocalAppColors.current.accent,
                style = LocalAppTypography.current.body1_SemiBold
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = validPeriod,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body3_Normal
            )
        }
    }
}

@Composable
@JvmName("TicketDetailSection")
fun TicketDetailSection(
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    title: String,
    couponName: String,
    validPeriods: String,
    containerColor: Color,
    onClick: () -> Unit
) {
    // Tap area and corners follow the same order as TicketSection, but this card is 150 dp tall,
    // has 20 dp side and 24 dp vertical padding, and centers its children vertically.
    Row(modifier = modifier
        .height(150.dp)
        .clickable(onClick = onClick)
        .background(
            color = containerColor,
            shape = RoundedCornerShape(16)
        )
        .padding(
            horizontal = 20.dp,
            vertical = 24.dp
        ), verticalAlignment = Alignment.CenterVertically) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.heading5_SemiBold
                )
                Spacer(modifier = Modifier.width(4.dp))
                // disabled only adds the used badge after the title. It does not block taps, since
                // clickable is always attached to the card.
                if (disabled) {
                    Box(
                        modifier = Modifier
                            .height(20.dp)
                            .background(LocalAppColors.current.badgeBackground, RoundedCornerShape(100))
                            .padding(horizontal = 5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.ticket_info_label_used),
                            color = LocalAppColors.current.onPrimary,
                            style = LocalAppTypography.current.caption2
                        )
                    }
                }
            }
            Spacer(Modifier.height(6.dp))
            Text(
                text = stringResource(2131952918),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption1
            )
            // Pushes the couponName and validPeriods row to the bottom of the text column.
            Spacer(modifier = Modifier.weight(1f))
            Row {
                Text(
                    text = couponName,
                    color = LocalAppColors.current.accent,
                    style = LocalAppTypography.current.body1_SemiBold
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = validPeriods,
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.body3_Normal
                )
            }
        }
        // This weighted spacer takes the leftover row width, so the icon always sits at the right
        // edge. Because contentDescription is null, accessibility services do not announce the
        // icon.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.hindi_camera_24px),
            contentDescription = null,
            tint = LocalAppColors.current.textSecondary
        )
    }
}
