package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable

/** The insets a bottom sheet's content keeps clear of: the navigation bar under it. */
@Composable
fun sheetInsets(): WindowInsets = WindowInsets.navigationBars
