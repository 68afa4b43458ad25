/*
 * Holds a byte test for walking UTF-8 text and an edit top bar whose back and save controls sit at
 * the two ends of a 56 dp box and report taps through the caller's lambdas. Kotlin bytes are
 * signed, so the test takes 0xC3 (-61) or any ASCII byte as the start of a character and 0xBF
 * (-65) as a continuation.
 */
package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/** A UTF-8 continuation byte is 0x80..0xBF, so anything above -65 (0xBF) is not one. */
fun isNotTrailingByte(b: Byte): Boolean = b > -65

/** Back at the start, save at the end (greyed and inert while isSaveEnabled is false). */
@Composable
fun EditTopBar(onClickBack: () -> Unit, onClickSave: () -> Unit, isSaveEnabled: Boolean) {
    // The 8 dp horizontal padding here, plus the 12 dp inside each control, keeps the touch areas
    // off the screen edges.
    Box(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 8.dp)) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).clickable(onClick = onClickBack).padding(12.dp),
        )
        // clickable comes before padding, so the 12 dp around the label is part of the tap area.
        // While save is disabled, the tap is ignored and the label takes the disabled color.
        Text(
            text = stringResource(2131952004),
            modifier = Modifier.align(Alignment.CenterEnd).clickable(enabled = isSaveEnabled, onClick = onClickSave).padding(12.dp),
            color = if (isSaveEnabled) LocalAppColors.current.primary else LocalAppColors.current.textDisabled,
            style = LocalAppTypography.current.body1_SemiBold,
        )
    }
}
