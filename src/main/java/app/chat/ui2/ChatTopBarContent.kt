package app.chat.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ChatTopBarContent : @Composable (RowScope) -> Unit {
    // The compose compiler records whether scope changed and skips the content when nothing did.
    @Composable
    override fun invoke(scope: RowScope) {
        Spacer(with(scope) { Modifier.weight(1f) })
    }
}
