/*
 * Runs one of six behaviours chosen by mode, reading five captured values whose meaning depends on
 * the mode and treating the invoke argument as the event. Mode 0 maps a tap to a text range and
 * passes the matched substring on, and mode 1 starts a download or records a refusal. Mode 2
 * mirrors an edited text value into state holders, and mode 3 adds indexed entries and an optional
 * trailing one to a scope. Mode 4 splices a chosen hashtag into content, and any other mode hands
 * out consecutive slices of an entry list. The secondary constructors reorder their parameters so
 * each value lands in the slot invoke reads for modes 1, 2 and 3.
 */
package app.lambdas

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.Z_2
import androidx.compose.ui.platform.P0_2
import androidx.compose.ui.platform.T_2
import androidx.compose.ui.text.N_2
import androidx.compose.ui.text.P_2
import androidx.compose.ui.text.input.x_2

import app.geometry.PointerOffset
import app.hashtag.HashtagWithRange
import app.items.ItemKeyLambda
import app.media.startDownload
import app.model.MediaItem

import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.feature.chat.component.message.MessageMenuContent
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserUiState
import com.mimeza.fromm.feature.inappweb.component.`DragAndDropRowKt$DragAndDropRow$lambda$5$lambda$4$$inlined$itemsIndexed$default$1`
import com.mimeza.fromm.feature.inappweb.component.`DragAndDropRowKt$DragAndDropRow$lambda$5$lambda$4$$inlined$itemsIndexed$default$2`
import com.mimeza.fromm.feature.inappweb.component.`DragAndDropRowKt$DragAndDropRow$lambda$5$lambda$4$$inlined$itemsIndexed$default$3`
import com.mimeza.fromm.feature.inappweb.component.DragDropState
import com.mimeza.fromm.feature.mediadetail.TypeStringCallback

import kotlin.jvm.internal.Ref

// 캡처한 다섯 값과 invoke 인자로 mode 별 동작을 수행하는 람다 무리.
class DispatchLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * Mode 1: rejectedState goes into the third slot and callback into the fourth, matching the
     * casts in invoke.
     */
    constructor(helper: DownloadHelper, media: MediaItem, callback: (Any?) -> Any?, context: Context, rejectedState: Z_2<*>) : this(helper, media, rejectedState, callback, context, 1)

    /**
     * Mode 2: valueState and skipNextChange trade places, so captured1 holds valueState and
     * captured2 holds the skip flag.
     */
    constructor(onValueChange: (String, Int, Int) -> Any?, skipNextChange: Z_2<*>, valueState: Z_2<*>, textState: Z_2<*>, selectionState: Z_2<*>) : this(onValueChange, valueState, skipNextChange, textState, selectionState, 2)

    /**
     * Mode 3: trailingAction moves to the second slot, ahead of dragDropState and the two item
     * callbacks.
     */
    constructor(items: List<*>, dragDropState: DragDropState, primaryItemCallback: (Any?) -> Any?, secondaryItemCallback: (Any?) -> Any?, trailingAction: () -> Any?) : this(items, trailingAction, dragDropState, primaryItemCallback, secondaryItemCallback, 3)

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val ranges = captured0 as List<IntRange>
                val onNoHit = captured1 as () -> Any?
                val layoutState = captured2 as Z_2<Any?>
                val linkHandler = captured3 as P0_2
                val messageText = captured4 as String
                val position = arg as PointerOffset
                val layout = layoutState.value as N_2?
                if (layout != null) {
                    val tapOffset = layout.b.g(position.packedValue)
                    // Ranges are inclusive on both ends and the first match in list order wins;
                    // for ranges 3..7 and 5..9 and offset 5 the hit is 3..7.
                    val hit = ranges.firstOrNull { h -> h.first <= tapOffset && tapOffset <= h.last }
                    if (hit != null) {
                        try {
                            // The end is hit.last + 1 because substring excludes its end, so 3..7
                            // yields the five characters at 3 through 7; a range past the text's
                            // end throws here and the tap is ignored.
                            val edited = messageText.substring(hit.first, hit.last + 1)
                            (linkHandler as T_2).a(edited)
                        } catch (e: Exception) {
                            // ignore
                        }
                    } else {
                        onNoHit()
                    }
                }
            }
            1 -> {
                val helper = captured0 as DownloadHelper
                val media = captured1 as MediaItem
                val rejectedState = captured2 as Z_2<Any?>
                val callback = captured3 as (Any?) -> Any?
                val context = captured4 as Context
                // True starts a download of media.source with context and callback wrapped in
                // TypeStringCallback mode 0; false only sets rejectedState to true.
                if (arg as Boolean) {
                    startDownload(helper, media.source, TypeStringCallback(0, context, callback))
                } else {
                    rejectedState.value = true
                }
            }
            2 -> {
                val onValueChange = captured0 as (String, Int, Int) -> Any?
                val valueState = captured1 as Z_2<Any?>
                val skipNextChange = captured2 as Z_2<Any?>
                val textState = captured3 as Z_2<Any?>
                val selectionState = captured4 as Z_2<Any?>
                val value = arg as x_2
                val annotated = value.a
                val selectionPacked = value.b
                // 한 번 건너뛰도록 표시된 변경은 무시하고 표시만 지운다.
                if (skipNextChange.value as Boolean) {
                    skipNextChange.value = false
                } else {
                    // valueState takes every value that is not skipped, even one that changes
                    // neither text nor selection.
                    valueState.value = value
                    val prevText = textState.value as String
                    val text = annotated.b
                    val sameText = prevText == text
                    val selectionUnchanged = P_2.a((selectionState.value as P_2).a, selectionPacked)
                    // Text and selection are stored before the comparison result is used, so the
                    // next event is compared against this one.
                    textState.value = text
                    selectionState.value = P_2(selectionPacked)
                    if (!sameText || !selectionUnchanged) {
                        // The packed selection holds its start in the high 32 bits and its end in
                        // the low 32; a packed value of (2 shl 32) or 5 gives start 2 and end 5.
                        onValueChange(text, (selectionPacked shr 32).toInt(), (selectionPacked and 0xFFFFFFFFL).toInt())
                    }
                }
            }
            3 -> {
                val items = captured0 as List<Any?>
                val trailingAction = captured1 as () -> Any?
                val dragDropState = captured2 as DragDropState
                val primaryItemCallback = captured3 as (Any?) -> Any?
                val secondaryItemCallback = captured4 as (Any?) -> Any?
                val scope = arg as androidx.compose.foundation.lazy.f_2
                val keyOf = ItemKeyLambda(9)
                // items.size entries are registered, each keyed and built from items by index,
                // with ItemKeyLambda mode 9 as the key lambda.
                scope.t(
                    items.size,
                    `DragAndDropRowKt$DragAndDropRow$lambda$5$lambda$4$$inlined$itemsIndexed$default$1`(keyOf, items),
                    `DragAndDropRowKt$DragAndDropRow$lambda$5$lambda$4$$inlined$itemsIndexed$default$2`(items),
                    androidx.compose.runtime.internal.a_2(
                        `DragAndDropRowKt$DragAndDropRow$lambda$5$lambda$4$$inlined$itemsIndexed$default$3`(items, dragDropState, primaryItemCallback, secondaryItemCallback),
                        -1091073711,
                        true,
                    ),
                )
                // 항목이 있을 때만 끝에 추가 항목을 붙인다.
                if (items.isNotEmpty()) {
                    androidx.compose.foundation.lazy.f_2.s(
                        scope,
                        androidx.compose.runtime.internal.a_2(MessageMenuContent(items, trailingAction, 1), -928138108, true),
                        3,
                    )
                }
            }
            4 -> {
                val browserState = captured0 as InAppBrowserUiState
                val onDone = captured1 as () -> Any?
                val hashtagState = captured2 as Z_2<Any?>
                val onReplace = captured3 as (String, Int, Int) -> Any?
                val otherHashtagState = captured4 as Z_2<Any?>
                val hashTagName = arg as String
                val content = browserState.content
                val range = (hashtagState.value as HashtagWithRange).range
                var replaced: Triple<String, Int, Int>? = null
                // Start and end are shifted one past the range, so the character at range.first
                // stays and the rest through range.last is replaced; for content "hi #ab cd",
                // range 3..5 and name "tag", start 4 and end 6 replace "ab", giving "hi #tag  cd"
                // with the cursor at 8.
                if (range != null) {
                    val start = range.first + 1
                    val end = range.last + 1
                    // 범위의 글자를 해시태그 이름과 공백으로 바꾸고 커서를 그 뒤에 둔다.
                    replaced = runCatching {
                        val text = content.replaceRange(start, end, "$hashTagName ")
                        val cursor = start + hashTagName.length + 1
                        Triple(text, cursor, cursor)
                    }.getOrNull()
                }
                // A null range or an out-of-bounds replaceRange leaves replaced null, so onReplace
                // is skipped, but both hashtag states are still cleared and onDone still runs.
                if (replaced != null) {
                    val (text, selectionStart, selectionEnd) = replaced
                    onReplace(text, selectionStart, selectionEnd)
                }
                val empty = HashtagWithRange.EMPTY
                otherHashtagState.value = empty
                hashtagState.value = empty
                onDone()
            }
            else -> {
                val visited = captured0 as Ref.BooleanRef
                val entries = captured1 as ArrayList<Any?>
                val nextIndex = captured2 as Ref.IntRef
                val owner = captured3 as j2.g_2
                val args = captured4 as Bundle
                val entry = arg as h2.j

                // visited is set for every entry, whether or not it is found in the list.
                visited.element = true
                val index = entries.indexOf(entry)
                // 지난번 위치부터 이 항목까지를 잘라 넘긴다.
                val added = if (index != -1) {
                    // Each call advances nextIndex past the entry, so with nextIndex 0 and the
                    // entry at index 2 the slice is entries 0 to 2 and nextIndex becomes 3;
                    // subList needs nextIndex no greater than index + 1, so entries are expected
                    // in list order.
                    val from = nextIndex.element
                    val to = index + 1
                    val sub = entries.subList(from, to)
                    nextIndex.element = to
                    sub
                } else {
                    // An entry missing from the list gets an empty slice and leaves nextIndex
                    // unchanged.
                    emptyList()
                }
                owner.a(entry.b, args, entry, added)
            }
        }
    }
}
