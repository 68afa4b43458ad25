/*
 * Draws the row at one index of items and is the item body ProfileLambda hands to the lazy scope,
 * which sizes that scope from items.size. Kind 0 reads an EmoticonPackItem and gives
 * AudioEncoder.PackItemRow an ItemClickLambda(4, content, item) kept in the composer; any other
 * kind reads an Emoticon and passes content straight to EmoticonPackRow.
 */
package app.ui.lambdas

import app.chat.message.Emoticon
import callbacks.ItemClickLambda
import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectComponentKt
import app.holder.AudioEncoder
import packs.EmoticonPackItem

class LazyItemContent(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val content: (Any?) -> Any?
) : (androidx.compose.foundation.lazy.b_2, Int, androidx.compose.runtime.j, Int) -> Unit {

    override fun invoke(
        p0: androidx.compose.foundation.lazy.b_2,
        p1: Int,
        p2: androidx.compose.runtime.j,
        p3: Int
    ) {
        val index = p1
        val composer = p2
        val shouldRecompose = p3

        // If bits 4 and 5 (0x30) are clear, 32 is added when composer.e(index) is true and 16
        // otherwise; for example 0 becomes 32 or 16.
        val mask = if ((shouldRecompose and 0x30) == 0) {
            shouldRecompose or if ((composer as androidx.compose.runtime.n_2).e(index)) 32 else 16
        } else {
            shouldRecompose
        }

        // With 0x91 equal to 144, meaning bits 4 and 7 set and bit 0 clear, and B() true, only R()
        // runs and no row is drawn.
        if ((mask and 0x91) != 144 || !(composer as androidx.compose.runtime.n_2).B()) {
            when (kind) {
                0 -> {
                    val message = items[index] as EmoticonPackItem
                    val composerImpl = composer as androidx.compose.runtime.n_2
                    composerImpl.X(642415202)
                    val callback = content
                    // Both g and i are called because or does not short-circuit; the click lambda
                    // is rebuilt if either returns true or L() gives the i_2.a sentinel.
                    val contentChanged = composerImpl.g(callback) or composerImpl.i(message)
                    val nextValue = composerImpl.L()
                    val callbackValue = if (contentChanged || nextValue === androidx.compose.runtime.i_2.a) {
                        val callbackLambda = ItemClickLambda(4, callback, message)
                        composerImpl.i0(callbackLambda)
                        callbackLambda
                    } else {
                        nextValue
                    }

                    @Suppress("UNCHECKED_CAST")
                    val onClick = callbackValue as () -> Unit
                    composerImpl.p(false)
                    AudioEncoder.PackItemRow(
                        message,
                        null,
                        onClick,
                        composerImpl,
                        0
                    )
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    EmoticonSelectComponentKt.EmoticonPackRow(
                        items[index] as Emoticon,
                        content as Function1<Emoticon, Unit>,
                        null,
                        composer,
                        0
                    )
                }
            }
        } else {
            (composer as androidx.compose.runtime.n_2).R()
        }
    }
}
