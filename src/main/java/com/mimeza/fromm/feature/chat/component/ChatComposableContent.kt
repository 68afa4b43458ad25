/*
 * Renders one of two layouts from a single class, chosen by a variant that the two public
 * constructors set from argument order alone. invoke reads theme colours and typography through
 * the current composer. It then builds either a 40dp rounded row or a column. The row holds a
 * leading icon, a weighted box that stacks the hint under the inner field, and, when there is a
 * query, a clear icon. The column holds a header, a fixed-size image and a button. onDismiss is
 * the one callback in both layouts: it is wired to the clear icon in the row and to the button in
 * the column.
 */
package com.mimeza.fromm.feature.chat.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import buttons.DefaultButton
import com.mimeza.fromm.feature.chat.component.onboarding.PageTitleAndDescription
import palette.AppColors
import app.typography.AppTypography
import app.typography.ThemeLocals
import ui.noRippleClickable

/**
 * Variant 0 decorates the search field (title is the query, subtitle the hint,
 * onDismiss clears the query); variant 1 is the body of the onboarding bottom sheet.
 */
class ChatComposableContent private constructor(
    @JvmField val variant: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val onDismiss: () -> Unit,
) : @Composable (Any?) -> Unit {

    /**
     * Argument order alone picks the layout. (title, subtitle, onDismiss) yields variant 1, while
     * the constructor at the end of the class takes (title, onDismiss, subtitle) and yields
     * variant 0, so moving the lambda at a call site switches layouts.
     */
    constructor(title: String, subtitle: String, onDismiss: () -> Unit) : this(1, title, subtitle, onDismiss)

    @Composable
    override fun invoke(content: Any?) {
        val composerImpl = currentComposer
        // Only 0 selects the field layout; 1 and any other value fall through to the sheet layout.
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = content as @Composable () -> Unit
                run {
                    val fieldModifier = Modifier.fillMaxWidth().height(40.dp)
                    val colorsLocal = ThemeLocals.LocalColors
                    val background = (composerImpl.consume(colorsLocal) as AppColors).fieldBackground
                    // Reused as the Spacer width after the leading icon, so changing the corner
                    // radius also changes that gap.
                    val corner = 8f
                    // background comes before padding, so the rounded fill spans the whole 40dp
                    // row and the 16dp horizontal inset applies only to the content inside it.
                    val rowModifier = fieldModifier.background(background, RoundedCornerShape(corner.dp)).padding(horizontal = 16.dp)
                    val rowVerticalAlignment = Alignment.CenterVertically
                    Row(rowModifier, verticalAlignment = rowVerticalAlignment) {
                    val emptyModifier = Modifier
                    val searchIconSize = emptyModifier.size(18.dp)
                    val searchPainter = painterResource(2131231208)
                    Icon(searchPainter, null, searchIconSize, (composerImpl.consume(colorsLocal) as AppColors).inputIcon)
                    Spacer(emptyModifier.width(corner.dp))
                    // Weight 1 with fill true gives this box all the row width left after the 18dp
                    // icon, the 8dp spacer and, when present, the 24dp clear icon.
                    val weightedField = Modifier.fillMaxHeight().weight(1.0f, true)
                    Box(weightedField, contentAlignment = Alignment.CenterStart) {
                    val query = title
                    // An empty query shows the hint, and a non-empty one shows the clear icon
                    // below, so exactly one of the two is present at any time.
                    if (query.length == 0) {
                        val typographyLocal = ThemeLocals.LocalTypography
                        val hintStyle: TextStyle = (composerImpl.consume(typographyLocal) as AppTypography).body2_Normal
                        val hintColor = (composerImpl.consume(colorsLocal) as AppColors).textSecondary
                        Text(subtitle, color = hintColor, style = hintStyle)
                    }
                    // Composed after the hint, at the same CenterStart position, so the editable
                    // text draws over it; it is called whether or not the hint is shown.
                    innerTextField()
                    }
                    // Clear button, only while there is a query
                    if (title.length > 0) {
                        // The clear icon shows no ripple and calls onDismiss directly.
                        val clearModifier = emptyModifier.size(24.dp).noRippleClickable(onDismiss)
                        Icon(painterResource(2131231155), null, clearModifier,
                            (composerImpl.consume(colorsLocal) as AppColors).textSecondary)
                    }
                    }
                }
            }
            else -> {
                run {
                    val sheetModifier = Modifier.fillMaxWidth()
                    val colorsLocal = ThemeLocals.LocalColors
                    val sheetColor = (composerImpl.consume(colorsLocal) as AppColors).sheetBackground
                    val radius = 24f
                    // Only the two top corners are rounded by 24dp, the bottom edge stays square,
                    // and 40dp of top padding sits above the header inside the fill.
                    val columnModifier = sheetModifier
                        .background(sheetColor, RoundedCornerShape(radius.dp, radius.dp, 0.dp, 0.dp))
                        .padding(top = 40.dp)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    Column(columnModifier, horizontalAlignment = horizontalAlignment) {
                    PageTitleAndDescription(this@ChatComposableContent.title, subtitle)
                    // 16dp is used twice: as the gap under the header and as the button's top
                    // padding.
                    val spacing = 16f
                    val emptyModifier = Modifier
                    Spacer(emptyModifier.height(spacing.dp))
                    val imageModifier = emptyModifier.size(327.dp, 220.dp)
                    Image(painterResource(2131231305), null, imageModifier)
                    // radius doubles as the button's 24dp side padding; with 16dp above and 8dp
                    // below, the button ends 8dp above the column's bottom edge.
                    val buttonModifier = emptyModifier.padding(radius.dp, spacing.dp, radius.dp, 8.dp)
                    DefaultButton(buttonModifier, stringResource(2131952472), onClickButton = onDismiss)
                    }
                }
            }
        }
    }

    constructor(title: String, onDismiss: () -> Unit, subtitle: String) : this(0, title, subtitle, onDismiss)
}
