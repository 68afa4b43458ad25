package app.nav2

import androidx.compose.runtime.Composable
import launch.OnLaunch
import topbar.TopBarContent

class SnackbarScreenHost {
    @Composable
    fun show(screen: OnLaunch?, onClickBack: () -> Unit, showSnackBar: (Any) -> Unit) {
        // Passes all three arguments through unchanged.
        TopBarContent.snackbarScreen(screen, onClickBack, showSnackBar)
    }
}
