/*
 * Renders one media item as an image attachment and marks index 0 as the main image. It uses the
 * same dirty-mask skip check as the string rows. It keeps two remembered click handlers, each in
 * its own replace group, that bind the index to the thumbnail and trash callbacks. Each handler is
 * rebuilt only when its callback or the index changes.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.feed.model.Media

class MediaSectionItemContent(private val items: List<Media>, private val onClickThumbnail: (Int) -> Unit, private val onClickImageTrash: (Int) -> Unit): (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Recompose only when the scope or the index changed
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val media = items[index]
            composer.startReplaceGroup(1345471368)
            val url = media.url
            val isMain = index == 0
            // Index bits of 32 (changed) give 16 and 16 (unchanged) give 32, while 0 (unknown)
            // gives 48, and only 48 triggers the composer.changed(index) check below.
            val indexFlags = (dirty and 0x70) xor 0x30

            // Remembered click handler, rebuilt when the callback or the index changes
            composer.startReplaceGroup(1013238557)
            // The non-short-circuit or calls composer.changed on the callback every time, so its
            // stored slot stays in step.
            val thumbnailInvalid = composer.changed(onClickThumbnail) or
                ((indexFlags > 32 && composer.changed(index)) || (dirty and 0x30) == 32)
            var onClick = composer.rememberedValue()
            // Composer.Empty means no handler has been stored yet, as on first composition.
            if (thumbnailInvalid || onClick === Composer.Empty) {
                onClick = DragActionHandler(index, onClickThumbnail, 2)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()

            // A separate group keeps the trash handler's remembered slot apart from the thumbnail
            // handler's.
            composer.startReplaceGroup(1013240734)
            val trashInvalid = composer.changed(onClickImageTrash) or
                ((indexFlags > 32 && composer.changed(index)) || (dirty and 0x30) == 32)
            var onClickTrash = composer.rememberedValue()
            if (trashInvalid || onClickTrash === Composer.Empty) {
                onClickTrash = DragActionHandler(index, onClickImageTrash, 3)
                composer.updateRememberedValue(onClickTrash)
            }
            composer.endReplaceGroup()

            @Suppress("UNCHECKED_CAST")
            ImageAttachment(url, onClick as () -> Unit, onClickTrash as () -> Unit, null, isMain, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
