/*
 * Draws the app's modal dialogs and loading indicators in Jetpack Compose. FrommDialog reads the
 * controller's current DialogState and picks a layout by its runtime type. Three of those types go
 * through ErrorDialog, ConfirmOnlyDialog or CommonDialog, and CommonDialog draws the title, body,
 * divider and one or two buttons. Each button handler that FrommDialog builds runs the item's own
 * callback and then calls hide(), so the next queued dialog, if any, takes its place.
 * ProgressDialog and FullScreenLoading show spinners, and the first is built from a self-rotating
 * image.
 */
package com.mimeza.fromm.common.compose.components.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mimeza.fromm.common.R
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Leaves cancelText at its empty default, so CommonDialog shows only the confirm button.
 */
@Composable
fun ErrorDialog(
    message: String,
    onConfirmClick: () -> Unit
) {
    CommonDialog(
        title = message,
        content = stringResource(id = R.string.error_title_common),
        confirmText = stringResource(id = R.string.button_confirm_common),
        onConfirmClick = onConfirmClick,
    )
}

/**
 * All texts come from string resources, so only the confirm callback varies between uses.
 */
@Composable
fun ConfirmOnlyDialog(onConfirmClick: () -> Unit) {
    CommonDialog(
        title = stringResource(id = R.string.dialog_title_info),
        content = stringResource(id = R.string.error_title_common),
        confirmText = stringResource(id = R.string.button_confirm_common),
        onConfirmClick = onConfirmClick,
    )
}

/**
 * Closing this dialog is up to the caller's callbacks, because it has no dismiss path of its own.
 */
@Composable
private fun CommonDialog(
    title: String,
    content: String,
    annotatedContent: AnnotatedString? = null,
    confirmText: String,
    cancelText: String = "",
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // The empty dismiss callback plus both dismiss flags set to false means back presses and
    // outside taps do nothing, so the user can only leave through a button.
    Dialog(
        onDismissRequest = {},
        properties =
            DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                dismissOnBackPress = false),
    ) {
        // Platform default width is off, so the card spans the window minus 36dp on each side, and
        // the padding comes before the background so the rounded surface is inset too.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(horizontal = 36.dp)
                    .background(color = LocalAppColors.current.surface, shape = RoundedCornerShape(16.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body2_SemiBold,
                    modifier = Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(8.dp))
                // Annotated content takes precedence over the plain content when given
                if (annotatedContent != null) {
                    Text(
                        text = annotatedContent,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.body4_Medium,
                        modifier = Modifier.fillMaxWidth())
                } else {
                    Text(
                        text = content,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.body4_Medium,
                        modifier = Modifier.fillMaxWidth())
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Full-width 1dp line separating the text block from the button row.
            Divider(modifier = Modifier.fillMaxWidth())
            // Both button boxes use weight(1f), so with a cancel text they split the row evenly,
            // and without one the confirm box takes the whole width.
            Row(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The cancel button only appears when a cancel text is given
                if (cancelText.isNotEmpty()) {
                    Box(
                        modifier =
                            Modifier.weight(1f)
                                .fillMaxHeight()
                                .clickable(onClick = onDismiss),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = cancelText,
                            style = LocalAppTypography.current.body2_Medium,
                            color = LocalAppColors.current.textPrimary)
                    }
                }
                Divider(
                    modifier =
                        Modifier.padding(vertical = 16.dp)
                            .then(Modifier.width(intrinsicSize = IntrinsicSize.Max)))
                Box(
                    modifier =
                        Modifier.weight(1f).fillMaxHeight().clickable(onClick = onConfirmClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = confirmText,
                        style = LocalAppTypography.current.body2_Medium,
                        color = LocalAppColors.current.primary)
                }
            }
        }
    }
}

@Composable
fun Divider(modifier: Modifier) {
    // The caller's modifier is applied first, then the divider colour and a fixed 1dp height.
    Row(
        modifier =
            modifier.background(color = LocalAppColors.current.divider, shape = RoundedCornerShape(0.5.dp))
                .height(1.dp)) {}
}

@Composable
fun FrommDialog(dialogController: DialogController) {
    val context = LocalContext.current
    // Reading content.value during composition subscribes this function, so each show() or hide()
    // redraws it with the new top item.
    when (val content = dialogController.content.value) {
        is DialogCustomContent ->
            content.let { customDialogContent ->
                CommonDialog(
                    title = customDialogContent.title.resolve(context),
                    content = customDialogContent.body.resolve(context),
                    annotatedContent = customDialogContent.annotatedBody,
                    confirmText = customDialogContent.confirmText.resolve(context),
                    cancelText = customDialogContent.cancelText.resolve(context),
                    onConfirmClick = {
                        customDialogContent.onConfirmClick()
                        dialogController.hide()
                    },
                    onDismiss = {
                        customDialogContent.onCancelClick()
                        dialogController.hide()
                    },
                )
            }
        is CommonError -> {
            // The message is resolved against the current Android context before it is passed on
            // as plain text.
            content.let { commonError ->
                ErrorDialog(
                    message = commonError.message.resolve(context),
                    onConfirmClick = {
                        commonError.onConfirmClick()
                        dialogController.hide()
                    },
                )
            }
        }
        is DialogUnknownErrorContent ->
            content.let { confirmOnlyContent ->
                ConfirmOnlyDialog(
                    onConfirmClick = {
                        confirmOnlyContent.onConfirmClick()
                        dialogController.hide()
                    },
                )
            }
        is CustomDialog -> content.content()
        // No pending dialog, or one this renderer has no layout for, so nothing is drawn.
        else -> Unit
    }
}

/**
 * Only the box around the spinner calls onDismiss, because the dialog's own dismiss request is an
 * empty lambda and back presses or outside taps change nothing even with the default flags.
 */
@Composable
fun ProgressDialog(
    description: String,
    showClose: Boolean,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    onDismiss: () -> Unit
) {
    Dialog(onDismissRequest = {}, properties = properties) {
        Column(
            modifier = Modifier.testTag("default_progress_dialog"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 다운로드 종료 버튼
            Box(
                modifier =
                    Modifier.testTag("cancel_download_button")
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onDismiss() }
                        .padding(bottom = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Inside the centred Box the close icon is composed after the spinner, so it draws
                // on top at its centre.
                RotatingImage()
                if (showClose) {
                    // The tap target is the surrounding box, so tapping the spinner also calls
                    // onDismiss even when showClose is false and no icon is shown.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "close",
                        tint = LocalAppColors.current.black,
                    )
                }
            }

            Text(
                text = description,
                color = LocalAppColors.current.black,
                style = LocalAppTypography.current.body3_Medium,
            )
        }
    }
}

/**
 * A plain Box rather than a Dialog, so it only covers the space its parent gives it and blocks no
 * input outside it.
 */
@Composable
fun FullScreenLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalAppColors.current.primary)
    }
}

@Composable
private fun RotatingImage() {
    // Holds the current angle in degrees across recompositions, starting at 0.
    val rotatingTimes = remember { Animatable(0f) }
    // Keyed on Unit, so the animation starts once when the image enters composition and is
    // cancelled with it. animateTo never returns here because the spec repeats forever.
    LaunchedEffect(Unit) {
        // Linear 0 to 360 in 1000 ms, restarting at 0 each cycle, so after 250 ms the angle is
        // about 90.
        rotatingTimes.animateTo(
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
        )
    }
    Image(
        painter = painterResource(id = R.drawable.ic_custom_loading),
        contentDescription = "loading",
        modifier =
            Modifier.size(80.dp)
                .let {
                    // Reading the Animatable value during composition makes the image recompose on
                    // every animation frame.
                    val degrees = rotatingTimes.value
                    // At 0 degrees the modifier is left untouched, so no graphics layer is added
                    // before the first frame or at each cycle's restart.
                    if (degrees != 0f) it.graphicsLayer(rotationZ = degrees) else it
                },
        contentScale = ContentScale.Fit)
}
