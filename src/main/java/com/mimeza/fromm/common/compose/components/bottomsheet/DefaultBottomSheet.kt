package com.mimeza.fromm.common.compose.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import buttons.DefaultButton
import theme.LocalAppColors

/**
 * Remember Bottom Sheet State
 *
 * @param skipPartiallyExpanded Whether the partially expanded state, if the sheet is large enough, should be skipped.
 *                              If true, the sheet will always expand to the [Expanded] state and move to the [Hidden]
 *                              state when hiding the sheet, either programmatically or by user interaction.
 * @param preventDismiss Whether the sheet is kept from settling in the Hidden state.
 * @return Remembered BottomSheetController
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetController(skipPartiallyExpanded: Boolean = false, preventDismiss: Boolean = false) = run {
    // Only a move to Hidden can be refused, and only when preventDismiss is true. For example,
    // with preventDismiss = true any change that would settle the sheet in Hidden is rejected,
    // while moves between visible states still go through.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
        confirmValueChange = { !preventDismiss || it != SheetValue.Hidden }
    )
    // Keyed on sheetState, so a new controller with a fresh visible flag is made only when the
    // state object changes.
    remember(sheetState) { BottomSheetController(sheetState) }
}

/**
 * Bottom Sheet with Button
 *
 * @param modifier Modifier to be applied to the sheet.
 * @param bottomSheetController The state of the bottom sheet.
 * @param shape The shape of the bottom sheet.
 * @param containerColor The color used for the background of this sheet.
 * @param contentColor The preferred color for content inside this sheet.
 * @param scrimColor The color of the scrim that is applied to the rest of the screen when the sheet is visible. If the
 *                   color passed is [Color.Unspecified], then a scrim will no longer be applied and the bottom sheet
 *                   will not block interaction with the rest of the screen when visible.
 * @param buttonText The button text.
 * @param enabled Whether the button is enabled.
 * @param onClickButton Executes when the user clicks button.
 * @param onDismiss Executes when the user clicks outside of the bottom sheet.
 * @param content The content to be displayed inside the bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultBottomSheetWithButton(
    modifier: Modifier = Modifier,
    bottomSheetController: BottomSheetController,
    shape: Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    containerColor: Color = LocalAppColors.current.background,
    contentColor: Color = LocalAppColors.current.onBackground,
    scrimColor: Color = Color.Black.copy(alpha = 0.7f),
    buttonText: String,
    enabled: Boolean = true,
    onClickButton: () -> Unit,
    onDismiss: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) = DefaultBottomSheet(
    modifier = modifier,
    bottomSheetController = bottomSheetController,
    shape = shape,
    containerColor = containerColor,
    contentColor = contentColor,
    scrimColor = scrimColor,
    onDismiss = onDismiss,
    content =  {
        content()

        DefaultButton(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp, start = 24.dp, end = 24.dp),
            text = buttonText,
            enabled = enabled,
            onClickButton = onClickButton
        )
    }
)

/**
 * Just for some common functions of the bottom sheet
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DefaultBottomSheet(
    modifier: Modifier = Modifier,
    bottomSheetController: BottomSheetController,
    shape: Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    containerColor: Color = LocalAppColors.current.background,
    contentColor: Color = LocalAppColors.current.onBackground,
    scrimColor: Color = Color.Black.copy(alpha = 0.7f),
    onDismiss: () -> Unit = {},
    content: @Composable (ColumnScope.() -> Unit)
) {
    // The effect restarts whenever isShown changes. onDismiss runs from here only if isShown
    // reads false when the effect body executes: once on first composition while hidden, and each
    // time the sheet becomes hidden.
    LaunchedEffect(key1 = bottomSheetController.isShown) {
        if (!bottomSheetController.isShown) onDismiss()
    }

    // The sheet is composed only while both the controller flag and the sheet value allow it. Once
    // isShown turns false, ModalBottomSheet leaves composition.
    if (bottomSheetController.isShown) {
        // The back key never dismisses the sheet and no drag handle is drawn. Status and
        // navigation bar padding keeps the sheet clear of the system bars. onDismissRequest
        // forwards straight to onDismiss and does not change the controller's visible flag.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier.statusBarsPadding().navigationBarsPadding(),
            sheetState = bottomSheetController.sheetState,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            scrimColor = scrimColor,
            dragHandle = null,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
            content = content
        )
    }
}
