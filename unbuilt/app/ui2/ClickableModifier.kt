/*
 * Builds a clickable modifier during composition and keeps its helper objects in the slot table
 * across recompositions. A ChatMessageState is remembered once, and the indication and interaction
 * source are chosen only when hasIndication is set. A ClickCallback built from that state and
 * onClick is also remembered, and is rebuilt when either of them changes. Each remembered piece
 * sits in its own nested replaceable group, so its slot keeps a stable position.
 */
package app.ui2

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.interaction.HashUtil

@OptIn(InternalComposeApi::class)
class ClickableModifier(
    val hasIndication: Boolean,
    val indication: Indication?,
    val interactionSource: MutableInteractionSource?,
    val enabled: Boolean,
    val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(base: Modifier, composer: Composer, unused: Int): Modifier {
        composer.startReplaceableGroup(893549279)
        composer.startReplaceableGroup(357851545)
        var rememberedState = composer.rememberedValue()
        // The state is created only on the first composition; later passes get the same instance
        // back from the slot.
        if (rememberedState === Composer.Empty) {
            rememberedState = ChatMessageState()
            composer.updateRememberedValue(rememberedState)
        }
        val onClickState = rememberedState as ChatMessageState
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(357853652)
        // A supplied indication wins over the ambient LocalIndication; with hasIndication false,
        // both the indication and the interaction source are null.
        val indication = if (hasIndication) {
            this.indication ?: composer.consume(LocalIndication)
        } else {
            null
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(357857835)
        val interactionSource = if (hasIndication) {
            this.interactionSource ?: run {
                composer.startReplaceableGroup(357859353)
                // Without a supplied source, the value already in the slot is reused, and HashUtil
                // is asked for one only while that slot is empty.
                val remembered = composer.rememberedValue()
                val source = (if (remembered === Composer.Empty) {
                    HashUtil.rememberInteractionSource(composer)
                } else {
                    remembered
                }) as MutableInteractionSource
                composer.endReplaceableGroup()
                source
            }
        } else {
            null
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(357865061)
        // Either a different remembered state or a new onClick instance forces a fresh
        // ClickCallback, so the wrapper is rebuilt around the current pair.
        val changed = composer.changed(onClickState) or composer.changedInstance(onClick)
        var rememberedClick = composer.rememberedValue()
        if (changed || rememberedClick === Composer.Empty) {
            rememberedClick = ClickCallback(onClickState, onClick, 3)
            composer.updateRememberedValue(rememberedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClickWrapper = rememberedClick as () -> Unit
        composer.endReplaceableGroup()

        val result = Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = null,
            role = null,
            onClick = onClickWrapper
        )
        composer.endReplaceableGroup()
        return result
    }
}
