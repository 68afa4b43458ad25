/*
 * Holds a nullable text and an integer kind, and draws one of four layouts when invoked like a
 * function from a composable. Kind 0 is secondary label text, kind 1 goes to MessageText, and kind
 * 2 is up to two ellipsized lines styled from the chat theme locals. Any other kind shows the
 * optional text as a caption followed by a 24dp logo icon.
 */
package com.mimeza.fromm.feature.chat.component.mention

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.chat.component.LocalChatThemeColors
import com.mimeza.fromm.feature.chat.component.message.LocalChatTextStyle
import com.mimeza.fromm.feature.chat.component.message.MessageText
import theme.LocalAppColors
import theme.LocalAppTypography

class MentionSendContentLambda(
    private val text: String?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        // The kind is checked on every invocation; values other than 0, 1 and 2, including
        // negatives, all fall to the last branch.
        when (kind) {
            0 -> {
                // A null text draws an empty label rather than failing.
                Text(
                    text = text ?: "",
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.label,
                )
            }
            1 -> {
                MessageText(message = text)
            }
            2 -> {
                // This branch needs non-null text, because the !! throws on null. When the chat
                // theme or text style local is null, the app's primary text color and body3_Normal
                // style are used instead.
                Text(
                    text = text!!,
                    color = LocalChatThemeColors.current?.textColor ?: LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalChatTextStyle.current?.textStyle ?: LocalAppTypography.current.body3_Normal,
                )
            }
            else -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Example: kind 5 with text null draws only the logo. With text "Pro" it draws
                    // the caption, a 2dp gap, then the logo.
                    if (text != null) {
                        Text(
                            text = text,
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.caption1,
                        )
                        // The gap is added only after the text, so an icon shown alone has no
                        // leading space.
                        Spacer(modifier = Modifier.width(2.dp))
                    }

                    Icon(
                        painter = painterResource(id = R.drawable.v_logo),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = LocalAppColors.current.textPrimary,
                    )
                }
            }
        }
    }

}
