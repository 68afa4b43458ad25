/*
 * Styles a fixed-height row as a composed modifier: it reads the background colour from
 * LocalAppColors, then fills the width, sets a 56 dp height and adds 8 dp start and end padding,
 * all inside one replaceable group; the companion keeps one shared instance.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

@OptIn(InternalComposeApi::class)
class PaddingModifier : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(base: Modifier, composer: Composer, unused: Int): Modifier {
        composer.startReplaceableGroup(-348920274)
        // Background comes before padding in the chain, so the colour also covers the 8 dp side
        // insets.
        val result = base
            .background(composer.consume(LocalAppColors).background, RectangleShape)
            .fillMaxWidth()
            .height(56.dp)
            .padding(
                start = 8.dp,
                end = 8.dp
            )
        composer.endReplaceableGroup()
        return result
    }

    companion object {
        val INSTANCE = PaddingModifier()
    }
}
