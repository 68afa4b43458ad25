/*
 * Draws one entry of a message's long-press menu: the handler's concrete type picks a localized
 * label, shown as a full-width clickable text. The item only chooses the label, and a click runs
 * the separately passed onClick.
 */
package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors

/** One entry of a message's long-press menu, labelled by the kind of item; a click runs [onClick]. */
@Composable
fun messageMenuItem(item: MessageClickHandler, onClick: () -> Unit) {
    // Any other kind falls back to its toString cut at the first parenthesis, so a text like
    // Pin(onClick=...) shows Pin.
    val label = when (item) {
        is CopyItem -> stringResource(R.string.chat_menu_copy)
        is TranslateItem, is BatchTranslateItem -> stringResource(R.string.btn_translate)
        is HideItem -> stringResource(R.string.chat_menu_hide)
        is ReportItem -> stringResource(R.string.ReportLabel)
        is DeleteItem -> stringResource(R.string.deletionBtn)
        is DownloadItem -> stringResource(R.string.chat_menu_download)
        is MentionItem -> stringResource(R.string.chat_menu_mention)
        else -> item.toString().substringBefore('(')
    }
    // Clickable comes before padding, so the whole padded, full-width row takes the press.
    Text(
        label,
        color = LocalAppColors.current.textPrimary,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
