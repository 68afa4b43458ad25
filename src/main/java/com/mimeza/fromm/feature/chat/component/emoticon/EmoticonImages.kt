package com.mimeza.fromm.feature.chat.component.emoticon

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An emoticon's or a pack's image (none while [imageUrl] is null); [onClick], when given, makes it a button. */
@Composable
fun EmoticonImage(imageUrl: String?, contentDescription: String?, modifier: Modifier, onClick: (() -> Unit)? = null) {
    EmoticonImage(imageUrl.orEmpty(), if (onClick != null) modifier.clickable(onClick = onClick) else modifier)
}
