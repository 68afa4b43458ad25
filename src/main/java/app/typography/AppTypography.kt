package app.typography

import androidx.compose.ui.text.TextStyle

/**
 * Text styles used across the app, grouped by display, heading, body, caption and button tokens.
 */
data class AppTypography(
    // Display
    val display1: TextStyle,
    val display2: TextStyle,

    // Headings
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val heading5_SemiBold: TextStyle,
    val heading5_Medium: TextStyle,
    val heading5_Normal: TextStyle,

    // Body 1
    val body1_SemiBold: TextStyle,
    val body1_Medium: TextStyle,
    val body1_Normal: TextStyle,

    // Body 2
    val body2_SemiBold: TextStyle,
    val body2_Medium: TextStyle,
    val body2_Normal: TextStyle,

    // Body 3
    val body3_SemiBold: TextStyle,
    val body3_Medium: TextStyle,
    val body3_Normal: TextStyle,

    // Body 4
    val body4_SemiBold: TextStyle,
    val body4_Medium: TextStyle,
    val body4_Normal: TextStyle,

    // Captions
    val caption1: TextStyle,
    val caption1_SemiBold: TextStyle,
    val caption2: TextStyle,

    // Buttons
    val button1: TextStyle,
    val button2: TextStyle,
) {
    /** The live chat's nicknames (ChatView's MessageRow): the semibold body text of their size. */
    val subtitle: TextStyle get() = body3_SemiBold
}
