/*
 * Draws a fixed-width chat-room card: a full-width image, then a title and body text on a
 * secondaryCard panel, then a button on that same panel, then a clickable caption below it. Taps
 * reach the caller only through the three callbacks, one for the icon, one for the button and one
 * for the caption. The function holds no state of its own.
 */
package chatroom.ui

import app.ui.helpers.onClick

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.mimeza.fromm.R

import button.PrimaryButton
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun ChatRoomItemContent(
    onIconClick: () -> Unit,
    image: Int,
    onTertiaryTextClick: () -> Unit,
    tertiaryText: String,
    title: String,
    primaryText: String,
    secondaryText: String,
    onButtonClick: () -> Unit
) {
    // A Box stacks its children in order, so the icon drawn last sits over the top-end corner of
    // the image. Every fillMaxWidth child inside spans the fixed 295dp width.
    Box(
        modifier = Modifier.width(295.dp)
    ) {
        Column {
            // FillWidth scales the drawable to 295dp wide and keeps its aspect ratio, so the
            // card's height depends on the image's proportions.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // With 24dp of horizontal padding, the centred title and body text wrap within 247dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.secondaryCard)
                    .padding(horizontal = 24.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = LocalAppColors.current.textMain,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.title3
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = primaryText,
                    color = LocalAppColors.current.secondary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.meta
                )
            }
            // This box shares the text panel's background and has no top padding, so the button
            // reads as part of the same panel.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.secondaryCard)
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
            ) {
                // The button shows secondaryText as its label, not the title.
                PrimaryButton(
                    text = secondaryText,
                    textStyle = LocalAppTypography.current.body,
                    onClick = onButtonClick
                )
            }
            // This caption lies outside the secondaryCard panels and is centred by the Column's
            // align, 14dp below the button area.
            Text(
                text = tertiaryText,
                modifier = Modifier
                    .padding(top = 14.dp)
                    .onClick(onTertiaryTextClick)
                    .align(Alignment.CenterHorizontally),
                color = LocalAppColors.current.connectedDark,
                style = LocalAppTypography.current.caption
            )
        }
        // The icon is 20dp square, inset 6dp from the top and 10dp from the end.
        Image(
            painter = painterResource(R.drawable.connect_feeds_menu_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 6.dp, end = 10.dp)
                .size(20.dp)
                .onClick(onIconClick)
                .align(Alignment.TopEnd)
        )
    }
}
