/*
 * Shows a short message banner that slides in at the top of the screen, below the status bar.
 * FrommSnackBarHost watches the host state's value and passes it to FrommSnackBarDataView, which
 * composes FrommSnackBarView only while that value is non-null. FrommSnackBarView runs its own
 * show-and-hide animation, and FrommSnackBarItem draws the colored row. Two timers work together:
 * the view starts hiding after 1800 ms, and the host clears the state after 2500 ms, which removes
 * the view.
 */
package com.mimeza.fromm.common.compose.components.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mimeza.fromm.common.compose.R
import kotlinx.coroutines.delay
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun FrommSnackBarHost(
    hostState: FrommSnackBarHostState
) {
    // Remembers the host's MutableState object itself, so reading .value below subscribes this
    // composable to its changes.
    val snackBarState = remember {
        hostState.currentState
    }
    // Clears the shown snack bar after a fixed time.
    LaunchedEffect(key1 = snackBarState.value) {
        // Clearing the value re-runs this effect with null, and that run must do nothing.
        if (snackBarState.value != null) {
            // The 700 ms beyond the view's 1800 ms hide lets the exit animation finish before the
            // view leaves composition. A value with different fields changes the key and restarts
            // this count.
            delay(2500L)
            hostState.currentState.value = null
        }
    }
    FrommSnackBarDataView(snackBar = snackBarState.value)
}
@Composable
fun FrommSnackBarDataView(
    snackBar: FrommSnackBarData?,
) {
    if (snackBar != null) {
        FrommSnackBarView(
            message = snackBar.message,
            background = snackBar.background,
            showIcon = snackBar.showIcon,
        )
    }
}
@Composable
fun FrommSnackBarView(
    modifier: Modifier = Modifier,
    message: String,
    background: FrommSnackBarBackground,
    showIcon: Boolean?,
    padding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    shape: Shape = RoundedCornerShape(8.dp),
    spacing: Dp = 12.dp,
) {
    val density = LocalDensity.current
    var isShow = remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so this runs once each time the view enters composition. Setting isShow to
    // true starts the enter animation, and setting it to false at 1800 ms starts the exit.
    LaunchedEffect(key1 = Unit) {
        isShow.value = true
        delay(1800)
        isShow.value = false
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopCenter
    ) {
        AnimatedVisibility(
            visible = isShow.value,
            enter = slideInVertically(initialOffsetY = { fullHeight ->
                with(density) { -fullHeight.toDp().roundToPx() }
            }) + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            FrommSnackBarItem(
                modifier = modifier,
                message = message,
                background = background,
                showIcon = showIcon,
                padding = padding,
                shape = shape,
                spacing = spacing
            )
        }
    }
}
@Composable
fun FrommSnackBarItem(
    modifier: Modifier = Modifier,
    message: String,
    background: FrommSnackBarBackground,
    showIcon: Boolean?,
    padding: PaddingValues,
    shape: Shape,
    spacing: Dp,
) {
    // Only BLACK gets snackBarBlack, and every other value uses snackBarAlternative.
    val backgroundColor = when (background) {
        FrommSnackBarBackground.BLACK -> LocalAppColors.current.snackBarBlack
        else -> LocalAppColors.current.snackBarAlternative
    }
    Row(
        modifier = modifier
            .width(343.dp)
            .wrapContentHeight()
            .clip(shape)
            .background(color = backgroundColor)
            .alpha(0.8F)
            .padding(padding),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // showIcon is nullable, and both null and false leave the icon out. The icon is
        // decorative, so it has no content description.
        if (showIcon == true) Icon(
            painter = painterResource(id = R.drawable.ic_snackbar),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.size(20.dp)
            )
        Text(
            text = message,
            color = LocalAppColors.current.snackBarText,
            textAlign = TextAlign.Start,
            lineHeight = 18.sp,
            softWrap = true,
            style = LocalAppTypography.current.body3_Normal)
    }
}
