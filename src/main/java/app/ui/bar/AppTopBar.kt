package app.ui.bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * One button of the top bar: the slot left of the title (navigation) or right of it (action).
 */
class TopBarButton(
    val enabled: Boolean = true,
    val onClick: () -> Unit,
    val icon: @Composable () -> Unit,
    val modifier: Modifier = Modifier,
)

/**
 * The screens' top bar: 56dp tall, full width, 8dp side padding, on the theme background. The
 * title is centred; the navigation button sits at the start, the action button at the end.
 */
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigationButton: TopBarButton? = null,
    actionButton: TopBarButton? = null,
) {
    Box(
        modifier = modifier
            .background(LocalAppColors.current.background)
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 8.dp),
    ) {
        navigationButton?.let { TopBarIconButton(it, Modifier.align(Alignment.CenterStart)) }
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 48.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body1_SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        actionButton?.let { TopBarIconButton(it, Modifier.align(Alignment.CenterEnd)) }
    }
}

/** The top bar with a title and a back arrow that calls onBack. */
@Composable
fun BackTopBar(title: String?, onBack: () -> Unit, modifier: Modifier = Modifier) {
    AppTopBar(
        modifier = modifier,
        title = title,
        navigationButton = TopBarButton(onClick = onBack, icon = {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(24.dp))
        }),
    )
}

@Composable
private fun TopBarIconButton(button: TopBarButton, alignment: Modifier) {
    IconButton(onClick = button.onClick, modifier = alignment.then(button.modifier), enabled = button.enabled) {
        button.icon()
    }
}
