/*
 * Jetpack Compose building blocks for the live-broadcast screens: bottom sheets, a header with a
 * running broadcast clock, camera and player surfaces, a chat input, a column of option buttons,
 * reaction animations and audience-target pickers. Data comes in as parameters and user actions
 * leave through the passed-in lambdas. Most functions keep no state of their own; InputField,
 * HeaderView and HeartReaction hold local UI state, and PlayerView writes its view type into the
 * controller it is given. Larger pieces reuse smaller ones here, such as IconText, CheckboxButton,
 * OptionIconButton and OptionDescriptionItem, while sheets wrap the shared DefaultBottomSheet
 * containers driven by a BottomSheetController. Colours and text styles come from LocalAppColors
 * and LocalAppTypography, except for fixed overlay colours written inline.
 */
@file:JvmName("LiveComponentsKt")

package com.mimeza.fromm.feature.live.component

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import button.FrommButton
import com.mimeza.fromm.feature.live.R
import live.room.model.RoomInfo
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.common.compose.components.bottomsheet.DefaultBottomSheet
import com.mimeza.fromm.common.compose.components.bottomsheet.DefaultBottomSheetWithButton
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState
import com.mimeza.fromm.feature.live.utils.CameraController
import com.mimeza.fromm.feature.live.utils.LiveStateListener
import android.view.View
import ui.noRippleClickable
import icons.DrawableIcon
import androidx.work.CookieImage
import media.ApiServiceGeneratorImpl
import kotlinx.coroutines.delay
import live.player.LivePlaybackController
import live.player.PlayerViewCallback
import live.room.model.MediaOption
import live.room.model.StreamProfile
import highlight.highlightKeyword
import theme.LocalAppColors
import theme.LocalAppTypography
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Text-editing bottom sheet. LiveBottomSheetContent renders the content, and this function moves
 * keyboard focus into it each time the controller reports the sheet visible. The caller owns the
 * text and selection: they arrive as text, selectionStart and selectionEnd, and edits go back
 * through onTextChanged as (text, start, end).
 */
@Composable
fun TitleBottomSheetView(
    bottomSheetController: BottomSheetController,
    focusRequester: FocusRequester,
    text: String,
    selectionStart: Int,
    selectionEnd: Int,
    onClickConfirm: () -> Unit,
    onClickClose: () -> Unit,
    onClickClear: () -> Unit,
    onDismiss: () -> Unit,
    onTextChanged: (String, Int, Int) -> Unit,
) {
    val visible = bottomSheetController.isVisible
    // The effect is keyed on visibility, so it restarts on every show and hide. Only a change to
    // true requests focus, and hiding the sheet cancels a request still waiting in its delay.
    LaunchedEffect(visible) {
        if (visible == true) {
            // The short wait gives the sheet content that carries focusRequester time to be
            // composed before focus is requested.
            delay(100L)
            focusRequester.requestFocus()
        }
    }

    DefaultBottomSheet(
        bottomSheetController = bottomSheetController,
        onDismiss = onDismiss,
    ) {
        LiveBottomSheetContent(
            focusRequester,
            text,
            selectionStart,
            selectionEnd,
            onClickClear,
            onTextChanged,
            onClickConfirm,
            onClickClose,
        )
    }
}

/**
 * Material modal sheet whose only content is LiveStartGuideView. The container is transparent and
 * has no drag handle, so the guide view's own rounded background is the visible sheet. Dismissal
 * goes to onDismiss and the guide's button goes to onClickClose.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    sheetState: SheetState,
    onClickClose: () -> Unit,
    onDismiss: () -> Unit
) {
    // ModalBottomSheet is composed only while the state already reports visible; when it reports
    // not visible, nothing is emitted.
    if (!sheetState.isVisible) return

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        LiveStartGuideView(Modifier, onClickClose)
    }
}

/**
 * Static guide card with rounded top corners: an icon, a heading, a caption, an illustration and
 * one button. Only the button reacts to taps, calling onClick. There is no bottom padding besides
 * the button's own 8dp, so the card ends just below the button.
 */
@Composable
fun LiveStartGuideView(modifier: Modifier, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colors.sheetBackground, shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .padding(start = 24.dp, top = 40.dp, end = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DrawableIcon(id = 2131231192)
        Text(
            text = stringResource(2131952610),
            color = colors.textTitle,
            style = typography.heading4,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(2131952609),
            color = colors.textSecondary,
            style = typography.caption1,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Image(painter = painterResource(2131231307), contentDescription = null)
        FrommButton(
            text = stringResource(2131952608),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            onClick = onClick,
        )
    }
}

/**
 * Dimmed overlay that fills whatever area the modifier gives it, with a centred message and two
 * equal buttons near the bottom. isFanParticipant switches both the message and the left button's
 * label between two string pairs; the right button's label is fixed. The left button calls
 * onClickEnd and the right one calls onClickCancel.
 */
@Composable
fun EndCancelButtons(
    modifier: Modifier,
    isFanParticipant: Boolean,
    onClickEnd: () -> Unit,
    onClickCancel: () -> Unit,
) {
    val typography = LocalAppTypography.current
    Box(
        modifier = modifier
            .background(color = Color.Black.copy(alpha = 0.7f), shape = RectangleShape)
    ) {
        Text(
            text = stringResource(if (isFanParticipant) 2131952980 else 2131952981),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = typography.body3_Normal,
        )
        // The two bottom paddings add up to 60dp, which keeps the buttons 12dp above the 48dp
        // black band drawn at the very bottom.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 12.dp)
                .padding(bottom = 48.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Both buttons take weight 1f, so they split the width left after the 24dp side
            // padding and the 8dp gap equally.
            FrommButton(
                text = stringResource(if (isFanParticipant) 2131952978 else 2131952979),
                modifier = Modifier.weight(1f),
                backgroundColor = Color(0xFFFA5571),
                textStyle = typography.button1,
                onClick = onClickEnd,
            )
            Spacer(modifier = Modifier.width(8.dp))
            FrommButton(
                text = stringResource(2131952977),
                modifier = Modifier.weight(1f),
                backgroundColor = Color(0xFF484951),
                textStyle = typography.button1,
                onClick = onClickCancel,
            )
        }
        // This band is declared after the row, so it draws over anything that reaches the last
        // 48dp of the box; the row's padding keeps the buttons clear of it.
        Spacer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(48.dp)
                .background(color = Color.Black, shape = RectangleShape)
        )
    }
}

/**
 * Full-size 70% black scrim with a white spinner in the centre. transparent does not change the
 * scrim: it shrinks the spinner from 80dp to 40dp and drops the caption below it.
 */
@Composable
fun LoadingOverlay(modifier: Modifier = Modifier, transparent: Boolean = false) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.7f), shape = RectangleShape)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(if (transparent) 40.dp else 80.dp),
                color = Color.White,
                trackColor = Color.White.copy(alpha = 0.1f),
            )
            // The caption and its 8dp gap appear only in the non-transparent form.
            if (!transparent) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(2131951828),
                    color = Color.White,
                    style = LocalAppTypography.current.caption1_SemiBold,
                )
            }
        }
    }
}

/**
 * Adapter from MediaOption flags to CameraController.Preview. facingFront picks FRONT or BACK,
 * cameraOn picks ON or OFF, and micOn is inverted into micMuted. Errors go straight through to the
 * two callbacks.
 */
@Composable
fun CameraPreview(
    cameraController: CameraController,
    streamProfile: StreamProfile,
    modifier: Modifier = Modifier,
    mediaOption: MediaOption,
    onConnectionError: () -> Unit,
    onCameraError: () -> Unit,
) {
    cameraController.Preview(
        modifier = modifier,
        facing = if (mediaOption.facingFront) CameraController.Facing.FRONT else CameraController.Facing.BACK,
        cameraState = if (mediaOption.cameraOn) CameraController.CameraState.ON else CameraController.CameraState.OFF,
        streamProfile = streamProfile,
        micMuted = !mediaOption.micOn,
        onConnectionError = onConnectionError,
        onCameraError = onCameraError,
    )
}

/**
 * 24dp checkbox image. While enabled, checked selects between two drawables and a tap calls
 * onClick without a ripple. While disabled, a third drawable is shown at 28% alpha whatever
 * checked is, and no tap handler is attached.
 */
@Composable
fun CheckboxButton(
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    if (enabled) {
        Image(
            painter = painterResource(if (checked) 2131231078 else 2131231077),
            contentDescription = "checkbox",
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable(onClick = onClick),
            contentScale = ContentScale.Fit,
        )
    } else {
        Image(
            painter = painterResource(2131231076),
            contentDescription = "checkbox",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
            alpha = 0.28f,
        )
    }
}

/**
 * Full-width 48dp action bar with centred text. When disabled, the background drops to 24% alpha.
 */
@Composable
fun TextActionButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val interactionSource = remember { MutableInteractionSource() }
    // The clickable stays attached while disabled, so a tap still shows the ripple, but onClick
    // runs only when enabled is true.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(colors.buttonBackground.copy(alpha = if (enabled) 1f else 0.24f), RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { if (enabled) onClick() },
            ),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = colors.onPrimary,
            style = LocalAppTypography.current.button1,
        )
    }
}

/**
 * Centred round image with optional guide text under it, used as an overlay. expanded false emits
 * nothing. square switches to a compact form: 40dp image, 8dp padding and no text, against an 80dp
 * image, 42dp padding and the text.
 */
@Composable
fun GuideImageView(
    imageUrl: String,
    guideText: String,
    modifier: Modifier = Modifier,
    showBackground: Boolean = true,
    expanded: Boolean = true,
    square: Boolean = false,
) {
    if (!expanded) return

    // showBackground adds the same 70% black scrim used by the other overlays; without it only the
    // image and text are drawn over the content behind.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                if (showBackground) {
                    Modifier.background(color = Color.Black.copy(alpha = 0.7f), shape = RectangleShape)
                } else {
                    Modifier
                }
            ),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(if (square) 8.dp else 42.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Loads imageUrl with ApiServiceGeneratorImpl.COOKIE attached and clips it to a
            // circle; the same drawable id fills both resource slots.
            CookieImage(
                imageUrl,
                Modifier
                    .size(if (square) 40.dp else 80.dp)
                    .clip(CircleShape),
                2131231086,
                2131231086,
                null,
                cookie = ApiServiceGeneratorImpl.COOKIE,
            )
            // The guide text and its 16dp gap are left out in square mode.
            if (!square) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = guideText,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body3_Normal,
                )
            }
        }
    }
}

/**
 * 40dp white close icon that calls onClick on tap. It emits nothing when isOpenButton is false;
 * HeaderView passes its showClose flag here.
 */
@Composable
fun CloseIconButton(
    isOpenButton: Boolean,
    onClick: () -> Unit,
) {
    if (!isOpenButton) return

    DrawableIcon(
        color = Color.White,
        id = 2131231093,
        modifier = Modifier
            .size(40.dp)
            .clickable(onClick = onClick),
    )
}

/**
 * 32dp round profile image loaded with the shared cookie, drawn only when showHint is true.
 * HeaderView passes showInfo, so the image appears exactly when the title block does.
 */
@Composable
fun HintIcon(
    showHint: Boolean,
    imageUrl: String
) {
    if (!showHint) return

    CookieImage(
        imageUrl,
        Modifier
            .padding(top = 6.dp)
            .size(32.dp)
            .clip(CircleShape),
        2131231086,
        2131231086,
        null,
        cookie = ApiServiceGeneratorImpl.COOKIE,
    )
}

/**
 * Top bar of the live screen. type decides which parts appear: the profile image and info block,
 * the running clock with the reaction count, and the close icon. While type is Ongoing, a
 * once-per-second loop keeps the clock up to date from startDate.
 */
@Composable
fun HeaderView(
    modifier: Modifier = Modifier,
    profileImageUrl: String = "",
    title: String = "",
    qualityOption: VideoQualityOption? = null,
    viewerCount: String = "",
    startDate: Date = Date(),
    reactionCount: String = "",
    type: HeaderType,
    onClickClose: () -> Unit,
) {
    // Ongoing and Ready show the info block, every type except Hide shows the close icon, and only
    // Ongoing shows the elapsed-time row.
    val showInfo = type == HeaderType.Ongoing || type == HeaderType.Ready
    val showClose = type != HeaderType.Hide
    val isOngoing = type == HeaderType.Ongoing

    // Held across recompositions so the clock keeps its last value; after type leaves Ongoing it
    // is no longer shown.
    val elapsedTime = remember { mutableLongStateOf(0L) }

    // Updates the elapsed broadcast time while the live is ongoing
    LaunchedEffect(type, startDate) {
        // Leaving Ongoing or a new startDate cancels the loop through the effect keys; a new
        // startDate restarts it from the new date at once.
        if (type == HeaderType.Ongoing) {
            while (true) {
                // Wall-clock difference in milliseconds, recomputed each second, so time spent
                // paused in the background is still counted once the loop resumes.
                elapsedTime.longValue = System.currentTimeMillis() - startDate.time
                delay(1000L)
            }
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 8.dp),
    ) {
        HintIcon(showInfo, profileImageUrl)
        Spacer(modifier = Modifier.width(10.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 6.dp)
        ) {
            if (showInfo) {
                Text(
                    text = title,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.body2_SemiBold,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Row {
                    // The quality label and its trailing 10dp gap are shown only when an option is
                    // given; the when covers all three VideoQualityOption values with no else
                    // branch.
                    if (qualityOption != null) {
                        val qualityText = when (qualityOption) {
                            VideoQualityOption.LOW -> stringResource(2131952968)
                            VideoQualityOption.DEFAULT -> stringResource(2131952966)
                            VideoQualityOption.HIGH -> stringResource(2131952967)
                        }
                        IconText(text = qualityText, iconRes = 2131231097)
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                    IconText(text = viewerCount, iconRes = 2131231098)
                }
                if (isOngoing) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Breaks milliseconds into h:m:s. For example, 3,725,000 ms gives hours 1,
                        // minutes 62 % 60 = 2 and seconds 3725 % 60 = 5, shown as "01:02:05".
                        // Hours are not wrapped, so 25 hours shows as "25:00:00".
                        val millis = elapsedTime.longValue
                        val unit = TimeUnit.MILLISECONDS
                        val hours = unit.toHours(millis)
                        val minutes = unit.toMinutes(millis) % 60
                        val seconds = unit.toSeconds(millis) % 60
                        // Formatting with Locale.US keeps the digits and separators the same
                        // whatever the device locale is.
                        IconText(
                            text = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds),
                            iconRes = 2131231094,
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        IconText(text = reactionCount, iconRes = 2131231095)
                    }
                }
            }
        }
        CloseIconButton(showClose, onClickClose)
    }
}

/**
 * Row of a 16dp white icon and one line of white caption text, ellipsized when too long; used for
 * the header's quality, viewer, clock and reaction values.
 */
@Composable
fun IconText(modifier: Modifier = Modifier, text: String, iconRes: Int) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawableIcon(
            color = Color.White,
            id = iconRes,
            modifier = Modifier.size(16.dp),
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = text,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.caption1,
        )
    }
}

/**
 * Chat input row shown while the user is not typing in a real field. The placeholder appears only
 * when inputText is empty. actionButton is drawn in the same box, on top of the placeholder. The
 * send button appears only when there is text, and it passes the current inputText to onClickSend.
 */
@Composable
fun InlineMessage(
    inputText: String,
    placeholderText: String,
    onClickSend: (String) -> Unit,
    actionButton: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = 16.dp, end = 8.dp),
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
        ) {
            if (inputText.isEmpty()) {
                Text(
                    text = placeholderText,
                    color = Color(0xFF7C7E88),
                    style = LocalAppTypography.current.caption1,
                )
            }
            // actionButton is composed in every state, after the placeholder, so it lies above it
            // in the box and can cover the whole area to catch taps.
            actionButton()
        }
        if (inputText.isNotEmpty()) {
            IconButton(
                onClick = { onClickSend(inputText) },
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterVertically),
            ) {
                SendIcon()
            }
        }
    }
}

/**
 * Settings sheet that shows DefaultBottomSheetContent inside a DefaultBottomSheet. The camera,
 * microphone and quality values default to off or none, so callers that only change the chat size
 * can leave them out.
 */
@Composable
fun ChatSizeSheet(
    bottomSheetController: BottomSheetController,
    currentChatViewSize: ChatViewSize,
    qualityOption: VideoQualityOption? = null,
    isMicrophoneOn: Boolean = false,
    isCameraOn: Boolean = false,
    isMicroPauseOrError: Boolean = false,
    onClickClose: () -> Unit,
    onClickChatSizeSetting: () -> Unit,
    onChangeSpeaker: () -> Unit = {},
    onChangeCamera: () -> Unit = {},
) {
    DefaultBottomSheet(
        bottomSheetController = bottomSheetController,
    ) {
        // The arguments are positional and follow DefaultBottomSheetContent's parameter order,
        // which differs from this function's own; reordering them here changes which value goes to
        // which parameter.
        DefaultBottomSheetContent(
            isCameraOn,
            isMicroPauseOrError,
            qualityOption,
            onChangeSpeaker,
            currentChatViewSize,
            onClickChatSizeSetting,
            isMicrophoneOn,
            onChangeCamera,
            onClickClose,
        )
    }
}

/**
 * 64dp settings row with a title, an optional value text and a trailing icon. When disabled, all
 * three take the disabled colour and no tap handler is attached.
 */
@Composable
fun TitleRowItem(
    title: String,
    enabled: Boolean = true,
    value: String? = null,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The click modifier comes before the padding, so the whole 64dp row, padding included, reacts
    // to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .then(if (enabled) Modifier.noRippleClickable(onClick = onClick) else Modifier)
            .padding(start = 24.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = if (enabled) colors.textPrimary else colors.textDisabled,
            style = typography.body1_SemiBold,
        )
        if (value != null) {
            Text(
                text = value,
                color = if (enabled) colors.textSecondary else colors.textDisabled,
                style = typography.body3_Normal,
            )
        }
        Spacer(modifier = Modifier.width(2.dp))
        DrawableIcon(
            color = if (enabled) colors.iconSecondary else colors.textDisabled,
            id = 2131231046,
        )
    }
}

/**
 * Single-line chat field whose text and cursor are owned by the caller through inputTextAndCursor
 * as (text, start, end). Local state keeps only what the caller does not track, such as the IME
 * composing region. Edits are reported through onValueChange only when the text or selection
 * really changes. A non-empty highlightText colours its matches through highlightKeyword.
 */
@Composable
fun InputField(
    modifier: Modifier,
    hintText: String,
    highlightText: String = "",
    inputTextAndCursor: Triple<String, Int, Int>,
    linkPermitted: Boolean,
    enabled: Boolean = true,
    showReaction: Boolean,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onClickText: (String) -> Unit,
    onClickLink: () -> Unit,
    onClickReaction: () -> Unit = {},
    onValueChange: (String, Int, Int) -> Unit,
) {
    val (text, selectionStart, selectionEnd) = inputTextAndCursor

    // Created once from the first values, then kept up to date by the SideEffect below, so it
    // holds the last value the field showed together with its composition range.
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(text = text, selection = TextRange(selectionStart, selectionEnd)))
    }

    // On every composition the caller's text and selection replace the local ones; copy keeps the
    // other fields of the local value, such as the composing region, so an in-progress IME
    // composition is not reset.
    val currentValue = if (highlightText.isEmpty()) {
        textFieldValue.copy(text = text, selection = TextRange(selectionStart, selectionEnd))
    } else {
        // With a highlight the text is given as an annotated string, so the field shows styled
        // matches while the plain text stays the same.
        textFieldValue.copy(
            annotatedString = highlightKeyword(text, highlightText),
            selection = TextRange(selectionStart, selectionEnd),
        )
    }
    // Written after a successful composition rather than during it, so the local value follows the
    // caller without writing state while composing.
    SideEffect {
        textFieldValue = currentValue
    }

    // Both trackers reset whenever the caller's text or selection changes, so they always start
    // from what the caller last passed in.
    var lastText by remember(text) { mutableStateOf(text) }
    var lastSelection by remember(TextRange(selectionStart, selectionEnd)) {
        mutableStateOf(TextRange(selectionStart, selectionEnd))
    }

    Row(
        modifier = modifier
            .background(color = Color.Black, shape = RectangleShape)
            .height(48.dp)
            .padding(horizontal = 16.dp, vertical = 4.dp),
    ) {
        // The decoration box draws InputFieldDecoration around the inner field, passing it the
        // caller's text, the hint and onClickText; focusRequester lets a caller move focus into
        // the field.
        BasicTextField(
            value = currentValue,
            onValueChange = { newValue ->
                textFieldValue = newValue
                if (newValue.text != lastText || newValue.selection != lastSelection) {
                    // Reached only when text or selection differs from the last known value. For
                    // example, typing "c" into "ab" with the cursor at 2 gives ("abc", 3, 3),
                    // while an update that only changes the composing region is kept locally and
                    // not forwarded.
                    lastText = newValue.text
                    lastSelection = newValue.selection
                    onValueChange(newValue.text, newValue.selection.start, newValue.selection.end)
                }
            },
            modifier = Modifier
                .weight(1f)
                .background(
                    color = Color(0xFF36383F).copy(alpha = if (enabled) 1f else 0.7f),
                    shape = RoundedCornerShape(28.dp),
                )
                .clipToBounds()
                .focusRequester(focusRequester),
            enabled = enabled,
            textStyle = LocalAppTypography.current.caption1.copy(color = Color(0xFFDFE0E3)),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            cursorBrush = SolidColor(Color(0xFFFA5571)),
            decorationBox = { innerTextField ->
                InputFieldDecoration(text, hintText, onClickText, innerTextField)
            },
        )
        Spacer(modifier = Modifier.width(6.dp))
        IconButton(
            onClick = onClickLink,
            modifier = Modifier.size(40.dp),
        ) {
            // The link button's icon follows linkPermitted, and a tap calls onClickLink with no
            // argument; the caller decides the new value.
            LinkToggleIcon(linkPermitted)
        }
        // The 40dp heart button and its 6dp gap are added only when showReaction is true.
        if (showReaction) {
            Spacer(modifier = Modifier.width(6.dp))
            HeartReaction(
                modifier = Modifier.size(40.dp),
                onClickReaction = onClickReaction,
            )
        }
    }
}

/**
 * Bottom sheet with a message-manage level list and one bottom button. The button calls
 * onTotalLevelClick, and each of the five level rows has its own callback. totalLevel is passed to
 * MessageManageLevelList for display.
 */
@Composable
fun ManageLevelSheet(
    bottomSheetController: BottomSheetController,
    totalLevel: MessageManageLevel,
    onTotalLevelClick: () -> Unit,
    onLevel1Click: () -> Unit,
    onLevel2Click: () -> Unit,
    onLevel3Click: () -> Unit,
    onLevel4Click: () -> Unit,
    onLevel5Click: () -> Unit,
) {
    DefaultBottomSheetWithButton(
        bottomSheetController = bottomSheetController,
        buttonText = stringResource(2131951772),
        onClickButton = onTotalLevelClick
    ) {
        MessageManageLevelList(
            totalLevel,
            onLevel1Click,
            onLevel2Click,
            onLevel3Click,
            onLevel4Click,
            onLevel5Click,
        )
    }
}

/**
 * Full-width tappable row under a divider: a centred icon and text, with no ripple on tap.
 */
@Composable
fun TextButtonRow(
    iconRes: Int,
    text: String,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable(onClick = { onClick() })
    ) {
        // The padding comes before the background, so the 1dp divider line is inset 24dp from each
        // side while the spacer itself spans the full width.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .background(color = colors.divider, shape = RectangleShape)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DrawableIcon(color = colors.textPrimary, id = iconRes)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                color = colors.textPrimary,
                style = LocalAppTypography.current.button1,
            )
        }
    }
}

/**
 * 40dp icon button preceded by an 8dp spacer that is emitted into the caller's layout, which gives
 * the gaps between buttons in OptionList's column.
 */
@Composable
fun OptionIconButton(
    iconRes: Int,
    selectedIconRes: Int?,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Spacer(modifier = Modifier.height(8.dp))
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(40.dp),
        enabled = enabled,
    ) {
        // The selected drawable is used only when selected is true and selectedIconRes is not
        // null; otherwise iconRes is shown.
        Image(
            painter = painterResource(if (selected && selectedIconRes != null) selectedIconRes else iconRes),
            contentDescription = null,
        )
    }
}

/**
 * Column of option buttons built from OptionItem entries. When optionTypeSelected is true, the
 * column is made fully transparent but still takes its space, and taps on items are ignored.
 */
@Composable
fun OptionList(
    list: List<OptionItem>,
    optionTypeSelected: Boolean,
    onClickOptionList: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier.wrapContentSize()
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .alpha(if (optionTypeSelected) 0f else 1f)
        ) {
            // Each item shows iconOn when on and iconOff when off, falling back to iconOn when
            // iconOff is null. For example, the mic item shows its off icon when microphoneOn is
            // false, while the menu item always shows its one icon.
            for (item in list) {
                OptionIconButton(
                    iconRes = item.iconOff ?: item.iconOn,
                    selectedIconRes = item.iconOn,
                    enabled = item.enabled,
                    selected = item.isOn,
                    onClick = { if (!optionTypeSelected) item.onClick() },
                )
            }
        }
        // While the options are hidden, a tap anywhere on them is routed to the list handler
        if (optionTypeSelected) {
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .noRippleClickable(onClick = onClickOptionList)
            )
        }
    }
}

/**
 * Chooses the option buttons for the current role and hands them to OptionList. MASTER gets 4
 * buttons: mic, camera, switch camera and menu. ARTI_KOA gets the same with a link toggle before
 * the menu, 5 in all. FAN gets setting and menu, INTERPRETER gets only the menu, and any other
 * type gets none.
 */
@Composable
fun OptionTypeSheet(
    modifier: Modifier,
    optionType: OptionType,
    optionTypeSelected: Boolean,
    microphoneOn: Boolean = true,
    cameraOn: Boolean = true,
    linkPermitted: Boolean = true,
    onClickMic: () -> Unit = {},
    onClickCamera: () -> Unit = {},
    onClickSwitchCamera: () -> Unit = {},
    onClickLink: () -> Unit = {},
    onClickMenu: () -> Unit,
    onClickSetting: () -> Unit,
    onClickOptionList: () -> Unit,
) {
    // Rebuilt only when one of these four flags or the type changes. The callbacks are captured
    // when the list is built, so passing new callback instances alone does not replace the ones in
    // the list.
    val options = remember(microphoneOn, optionType, cameraOn, linkPermitted) {
        when (optionType) {
            // The switch-camera button is enabled only while cameraOn is true, so it cannot be
            // used with the camera off.
            OptionType.MASTER -> listOf(
                OptionItem(iconOn = 2131231048, iconOff = 2131231049, isOn = microphoneOn, onClick = onClickMic),
                OptionItem(iconOn = 2131231058, iconOff = 2131231059, isOn = cameraOn, onClick = onClickCamera),
                OptionItem(iconOn = 2131231127, enabled = cameraOn, onClick = onClickSwitchCamera),
                OptionItem(iconOn = 2131231106, onClick = onClickMenu),
            )

            // The link item shows its on icon while linkPermitted is true and its off icon
            // otherwise.
            OptionType.ARTI_KOA -> listOf(
                OptionItem(iconOn = 2131231048, iconOff = 2131231049, isOn = microphoneOn, onClick = onClickMic),
                OptionItem(iconOn = 2131231058, iconOff = 2131231059, isOn = cameraOn, onClick = onClickCamera),
                OptionItem(iconOn = 2131231127, enabled = cameraOn, onClick = onClickSwitchCamera),
                OptionItem(iconOn = 2131231068, iconOff = 2131231074, isOn = linkPermitted, onClick = onClickLink),
                OptionItem(iconOn = 2131231106, onClick = onClickMenu),
            )

            OptionType.FAN -> listOf(
                OptionItem(iconOn = 2131231109, onClick = onClickSetting),
                OptionItem(iconOn = 2131231106, onClick = onClickMenu),
            )

            OptionType.INTERPRETER -> listOf(
                OptionItem(iconOn = 2131231106, onClick = onClickMenu),
            )

            else -> emptyList()
        }
    }
    // optionTypeSelected and onClickOptionList are passed through unchanged, so the
    // hide-and-redirect behaviour lives entirely in OptionList.
    OptionList(options, optionTypeSelected, onClickOptionList, modifier)
}

/**
 * Hosts the player's Android view and keeps the controller's view type current.
 * playerViewController must actually be a LivePlaybackController, because both the effect and the
 * body cast it to that type.
 */
@Composable
fun PlayerView(
    modifier: Modifier,
    viewType: PlaybackState.ViewType,
    playerViewController: LiveStateListener
) {
    // Runs on first composition and again on each viewType change, so onViewTypeChanged is called
    // once per change rather than on every recomposition.
    LaunchedEffect(viewType) {
        (playerViewController as LivePlaybackController).onViewTypeChanged(viewType)
    }

    val controller = playerViewController as LivePlaybackController
    // This plain assignment runs on every recomposition, so the controller's viewType property is
    // already current before the effect's callback runs.
    controller.viewType = viewType
    // The view is created once through PlayerViewCallback with 0 in factory, and
    // PlayerViewCallback with 1 is applied in update on each recomposition that reaches it.
    AndroidView(
        factory = { context -> PlayerViewCallback(controller, 0)(context) as View },
        modifier = modifier,
        update = { view -> PlayerViewCallback(controller, 1)(view) },
    )
}

/**
 * Stack of Lottie players, one per LottieAnimatable, all sharing one composition and aligned
 * bottom-end over a chat-sized area. Nothing is emitted while visible is false. The caller drives
 * playback through the animatables; this view only renders their progress and rewinds any that
 * have stopped.
 */
@Composable
fun ReactionAnimationView(
    modifier: Modifier,
    chatViewSize: ChatViewSize,
    visible: Boolean,
    composition: LottieComposition?,
    animatables: ArrayList<LottieAnimatable>,
) {
    if (!visible) return

    // Each animatable gets its own effect keyed on its playing flag; when it stops, it snaps back
    // to progress 0 so the next play starts from the first frame.
    for (index in 0 until animatables.size) {
        val isPlaying = animatables[index].isPlaying
        LaunchedEffect(isPlaying) {
            if (!isPlaying) {
                animatables[index].snapTo(progress = 0f)
            }
        }
    }

    Box(
        modifier = modifier
            .height(chatViewSize.height)
            .graphicsLayer()
            .drawWithContent {
                // Drawing is clipped to the bottom chatViewSize.height of the box. For example, if
                // the box ends up 300dp tall with a 200dp chat size, the top 100dp of the frames
                // is cut off.
                clipRect(top = size.height - chatViewSize.height.toPx()) {
                    this@drawWithContent.drawContent()
                }
            }
    ) {
        for (index in 0 until animatables.size) {
            // Progress is read inside a lambda, so each frame's change is picked up when drawing
            // without recomposing this function.
            LottieAnimation(
                composition = composition,
                progress = { animatables[index].progress },
                modifier = Modifier.fillMaxHeight(),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

/**
 * Tappable heart image that pulses between minScale and maxScale. Every tap calls onClickReaction;
 * the zoom flag that moves the scale lives in this function.
 */
@Composable
fun HeartReaction(
    modifier: Modifier,
    minScale: Float = 1f,
    maxScale: Float = 1.3f,
    onClickReaction: () -> Unit,
) {
    val isZoomed = remember { mutableStateOf(false) }
    // The target follows isZoomed: maxScale when it is true, minScale otherwise. The spec is a
    // 100ms fast-out-linear-in tween repeated in reverse, and finishedListener flips isZoomed
    // whenever a run finishes.
    val heartScale = animateFloatAsState(
        targetValue = if (isZoomed.value) maxScale else minScale,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 100, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "reaction",
        finishedListener = { isZoomed.value = !isZoomed.value },
    )
    // With indication null, taps give no ripple; the scale change is the only visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Image(
        painter = painterResource(2131231099),
        contentDescription = "chat heart reaction",
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    if (heartScale.value != maxScale) {
                        // The flag is set only when the current scale is not already maxScale; for
                        // example, at 1.15 partway up it is set to true, while at exactly 1.3 it
                        // is left as is.
                        isZoomed.value = true
                    }
                    onClickReaction()
                },
            )
            .padding(8.dp)
            .scale(heartScale.value),
    )
}

/**
 * 56dp title bar with a 48dp close icon on the left, a centred title taking the remaining width,
 * and an optional tappable action text on the right.
 */
@Composable
fun TitleWithAction(
    modifier: Modifier = Modifier,
    title: String,
    actionTitle: String,
    onClickX: () -> Unit,
    onClickActionTitle: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(color = colors.background, shape = RectangleShape)
            .padding(start = 8.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DrawableIcon(
            color = colors.iconTint,
            id = 2131231125,
            modifier = Modifier
                .size(48.dp)
                .clickable(onClick = onClickX),
        )
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = typography.heading5_SemiBold,
        )
        // With an empty actionTitle the action text is left out, and the title's weight takes that
        // space.
        if (actionTitle.isNotEmpty()) {
            Text(
                text = actionTitle,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable(onClick = onClickActionTitle),
                color = colors.iconTint,
                textAlign = TextAlign.Center,
                style = typography.button2,
            )
        }
    }
}

/**
 * Tappable settings row with a title, a one-line description that is ellipsized when too long, and
 * a trailing icon. The whole row, padding included, calls onClick without a ripple.
 */
@Composable
fun OptionDescriptionItem(
    modifier: Modifier = Modifier,
    optionTitle: String,
    optionDescription: String,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colors.background, shape = RectangleShape)
            .noRippleClickable(onClick = onClick)
            .padding(start = 24.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = optionTitle,
                modifier = Modifier.fillMaxWidth(),
                color = colors.textPrimary,
                style = typography.body1_SemiBold,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = optionDescription,
                modifier = Modifier.fillMaxWidth(),
                color = colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.body3_Normal,
            )
        }
        DrawableIcon(color = colors.iconSecondary, id = 2131231045)
    }
}

/**
 * Full-screen audience set-up panel. It has a header bar with close and action handlers, a 210dp
 * block with the round image and description, and two rows showing the current target and title.
 * Each row calls its own handler.
 */
@Composable
fun TargetSelectionPanel(
    headerTitle: String,
    imageUrl: String,
    description: String,
    target: String,
    title: String,
    modifier: Modifier,
    onClickClose: () -> Unit,
    onClickAction: () -> Unit,
    onClickTarget: () -> Unit,
    onClickTitle: () -> Unit,
) {
    val colors = LocalAppColors.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colors.background, shape = RectangleShape)
    ) {
        // The header's action label is a fixed string, and tapping it calls onClickAction.
        TitleWithAction(
            title = headerTitle,
            actionTitle = stringResource(2131952808),
            onClickX = onClickClose,
            onClickActionTitle = onClickAction,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(210.dp)
                .background(color = colors.subtleBackground, shape = RectangleShape)
                .padding(vertical = 28.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CookieImage(
                imageUrl,
                Modifier
                    .size(120.dp)
                    .clip(CircleShape),
                2131231086,
                2131231086,
                null,
                cookie = ApiServiceGeneratorImpl.COOKIE,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = description,
                color = colors.textTitle,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body3_Normal,
            )
        }
        // target and title arrive as ready-made display strings; the rows only show them and
        // report taps.
        OptionDescriptionItem(
            optionTitle = stringResource(2131952811),
            optionDescription = target,
            onClick = onClickTarget,
        )
        OptionDescriptionItem(
            optionTitle = stringResource(2131952816),
            optionDescription = title,
            onClick = onClickTitle,
        )
    }
}

/**
 * Bottom sheet listing the targets with checkboxes, plus a confirm button that calls
 * onClickConfirm. The selection state lives with the caller: each tap goes to onClickCheck, and
 * the new list must come back as selectedTargets.
 */
@Composable
fun TargetSelectionSheet(
    bottomSheetController: BottomSheetController,
    selectedTargets: List<RoomInfo.Target>,
    targets: ArrayList<RoomInfo.Target>,
    allSelected: Boolean,
    selectable: Boolean,
    onClickCheck: (RoomInfo.Target) -> Unit,
    onClickConfirm: () -> Unit,
    onClickClose: () -> Unit,
) {
    DefaultBottomSheetWithButton(
        bottomSheetController = bottomSheetController,
        buttonText = stringResource(2131952810),
        onClickButton = onClickConfirm,
    ) {
        // The arguments are positional and follow ButtonBottomSheetContent's parameter order,
        // which differs from this function's own.
        ButtonBottomSheetContent(targets, selectedTargets, allSelected, onClickCheck, selectable, onClickClose)
    }
}

/**
 * 48dp row with an icon, a label and a checkbox. Only the checkbox reacts to taps, calling
 * onClickCheck, and enabled is passed to it to grey it out and drop its tap handler.
 */
@Composable
fun CheckRow(
    iconRes: Int,
    text: String,
    checked: Boolean,
    modifier: Modifier,
    enabled: Boolean = true,
    onClickCheck: () -> Unit,
) {
    val colors = LocalAppColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(color = Color.Transparent, shape = RectangleShape)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DrawableIcon(
            color = colors.textPrimary,
            id = iconRes,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            color = colors.textPrimary,
            style = LocalAppTypography.current.button1,
        )
        CheckboxButton(
            checked = checked,
            enabled = enabled,
            onClick = onClickCheck,
        )
    }
}

/**
 * The set-up screen's audience sheet, which the tree names but holds nowhere: LiveComponentsKt's
 * TargetSelectionSheet over the targets the host may reach ([targets], by name), members and
 * message subscribers selectable only where the host has them.
 */
@Composable
fun TargetSheet(
    bottomSheetController: BottomSheetController,
    selectedTargets: List<RoomInfo.Target>,
    targets: ArrayList<String>?,
    hasMembership: Boolean,
    hasMessage: Boolean,
    onClickCheck: (RoomInfo.Target) -> Unit,
    onClickConfirm: () -> Unit,
    onClickClose: () -> Unit,
) = TargetSelectionSheet(bottomSheetController, selectedTargets, targets.toTargets(), hasMembership, hasMessage, onClickCheck, onClickConfirm, onClickClose)

/** The targets named here, as the live activity's entry gives them (names of any case); unknown names are left out. */
fun ArrayList<String>?.toTargets(): ArrayList<RoomInfo.Target> =
    orEmpty().mapNotNullTo(ArrayList()) { name -> RoomInfo.Target.entries.find { it.name.equals(name, ignoreCase = true) } }

/** The target's label, as the audience sheet names it. */
val RoomInfo.Target.labelRes: Int
    get() = when (this) {
        // The when has no else branch and covers all three Target entries, so adding an entry to
        // the enum stops this from compiling until a label is added here.
        RoomInfo.Target.Membership -> R.string.title_target_membership
        RoomInfo.Target.Message -> R.string.title_target_message
        RoomInfo.Target.Channel -> R.string.title_target_channel
    }
