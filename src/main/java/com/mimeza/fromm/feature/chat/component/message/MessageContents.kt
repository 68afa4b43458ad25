package com.mimeza.fromm.feature.chat.component.message

import actions.StatusClickAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.message.EmoticonItem
import com.mimeza.fromm.feature.chat.R

// The first commit's message bodies in source form; their composer-form originals
// (MessageActionContent.java, MessageStatusContent.java) wait in unbuilt/ as the second copies.

/** One of the user's own messages at the end of the row; a press reaches [onClick] only once it is sent. */
@Composable
fun MessageActionContent(
    text: String,
    showPending: Boolean,
    showFailed: Boolean,
    onClick: () -> Unit,
    emoticon: EmoticonItem?,
    label: String?,
) {
    val clickAction = remember(showPending, showFailed, onClick) { StatusClickAction(showPending, showFailed, onClick) }
    MessageContainer(
        false,
        Arrangement.End,
        text.length > 0,
        Modifier.padding(bottom = 8.dp),
        clickAction,
    ) {
        MessageStatusContent(showPending, showFailed, text, emoticon, label)
    }
}

/** Exactly one of: the message being sent, the message not sent, or its text. */
@Composable
fun MessageStatusContent(
    showPending: Boolean,
    showFailed: Boolean,
    text: String,
    emoticon: EmoticonItem?,
    label: String?,
) {
    if (showPending) {
        StatusText(stringResource(R.string.communities_status_pending))
    } else if (showFailed) {
        StatusText(stringResource(R.string.communities_message_failed))
    } else {
        MessageText(text, emoticon = emoticon, label = label)
    }
}
