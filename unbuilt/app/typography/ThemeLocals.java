package app.typography;

import app.colors.AppColors;
import app.colors.ColorPalette;
import app.ui.helpers.PhoneNumberSanitizer;
import app.util.HashUtil;

import androidx.compose.foundation.g_2;
import androidx.compose.runtime.O0_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.q0_2;
import androidx.compose.ui.graphics.q_2;
import androidx.compose.ui.text.Q_2;

import com.google.crypto.tink.shaded.protobuf.j0_2;

/**
 * Holds the three composition locals for colors, content color and text styles, and a composable
 * that fills them for its content.
 */
public abstract class ThemeLocals {
    public static final O0_2 LocalColors;
    public static final O0_2 LocalContentColor;
    public static final O0_2 LocalTextStyles;

    /**
     * Supplies the palette for the chosen theme and a freshly built typography set, then runs
     * content with both in scope.
     */
    public static final void ProvideThemeColors(boolean darkTheme, androidx.compose.runtime.internal.a_2 content, j $composer, int $changed) {
        n_2 $composer3 = (n_2) $composer;
        $composer3.Z(-829950150);
        // 0x13 keeps bits 0, 1 and 4, and bit 1 is forced on, so the test holds only when bit 0 is
        // clear and bit 4 is set. For example, 16 gives (16|2)&19 = 18 and takes this branch,
        // while 17 gives 19 and does not.
        if ((($changed | 2) & 0x13) == 18 && $composer3.B()) {
            $composer3.R();
        } else {
            $composer3.T();
            if (($changed & 1) != 0 && !$composer3.z()) {
                $composer3.R();
            } else {
                // Whenever bit 0 of $changed is clear, the darkTheme argument is discarded and
                // replaced by this result.
                darkTheme = g_2.q($composer3);
            }
            $composer3.q();
            AppColors appColors = (AppColors) $composer3.k(LocalColors);
            // The value stored for reuse is this same provided instance, mutated below, not the
            // newly built palette.
            Object remembered = appColors;
            $composer3.X(210915610);
            boolean colorsChanged = $composer3.h(darkTheme);
            Object cached = $composer3.L();
            // The cached value is reused only when the check on darkTheme reports no change and
            // the slot is not the i_2.a marker. Otherwise the palette is rebuilt and copied in.
            if (!colorsChanged && cached != i_2.a) {
                remembered = cached;
            } else {
                // The dark palette takes the 61 dark entries in index order with a trailing false,
                // and the other case comes from buildColorPalette.
                AppColors appColors2 = darkTheme
                        ? new AppColors(ColorPalette.dark0, ColorPalette.dark1, ColorPalette.dark2, ColorPalette.dark3, ColorPalette.dark4, ColorPalette.dark5, ColorPalette.dark6, ColorPalette.dark7, ColorPalette.dark8, ColorPalette.dark9, ColorPalette.dark10, ColorPalette.dark11, ColorPalette.dark12, ColorPalette.dark13, ColorPalette.dark14, ColorPalette.dark15, ColorPalette.dark16, ColorPalette.dark17, ColorPalette.dark18, ColorPalette.dark19, ColorPalette.dark20, ColorPalette.dark21, ColorPalette.dark22, ColorPalette.dark23, ColorPalette.dark24, ColorPalette.dark25, ColorPalette.dark26, ColorPalette.dark27, ColorPalette.dark28, ColorPalette.dark29, ColorPalette.dark30, ColorPalette.dark31, ColorPalette.dark32, ColorPalette.dark33, ColorPalette.dark34, ColorPalette.dark35, ColorPalette.dark36, ColorPalette.dark37, ColorPalette.dark38, ColorPalette.dark39, ColorPalette.dark40, ColorPalette.dark41, ColorPalette.dark42, ColorPalette.dark43, ColorPalette.dark44, ColorPalette.dark45, ColorPalette.dark46, ColorPalette.dark47, ColorPalette.dark48, ColorPalette.dark49, ColorPalette.dark50, ColorPalette.dark51, ColorPalette.dark52, ColorPalette.dark53, ColorPalette.dark54, ColorPalette.dark55, ColorPalette.dark56, ColorPalette.dark57, ColorPalette.dark58, ColorPalette.dark59, ColorPalette.dark60, false)
                        : PhoneNumberSanitizer.buildColorPalette();
                // Copy the selected palette into the provided colors instance in place
                appColors.color0.setValue(new q_2(appColors2.color0.getValue().a));
                // Each colorN receives the entry with the same index from appColors2, through
                // either setValue or HashUtil.setColor. A new palette slot needs its own line
                // here.
                appColors.color1.setValue(new q_2(appColors2.getColor1()));
                appColors.color2.setValue(new q_2(appColors2.getColor2()));
                appColors.color3.setValue(new q_2(appColors2.getColor3()));
                appColors.color4.setValue(new q_2(appColors2.getColor4()));
                appColors.color5.setValue(new q_2(appColors2.getColor5()));
                appColors.color6.setValue(new q_2(appColors2.getColor6()));
                HashUtil.setColor(appColors2.getColor7(), appColors.color7);
                appColors.color8.setValue(new q_2(appColors2.color8.getValue().a));
                appColors.color9.setValue(new q_2(appColors2.getColor9()));
                appColors.color10.setValue(new q_2(appColors2.getColor10()));
                appColors.color11.setValue(new q_2(appColors2.getColor11()));
                appColors.color12.setValue(new q_2(appColors2.getColor12()));
                HashUtil.setColor(appColors2.getColor13(), appColors.color13);
                appColors.color14.setValue(new q_2(appColors2.color14.getValue().a));
                HashUtil.setColor(appColors2.getColor15(), appColors.color15);
                HashUtil.setColor(appColors2.color16.getValue().a, appColors.color16);
                HashUtil.setColor(appColors2.color17.getValue().a, appColors.color17);
                HashUtil.setColor(appColors2.color18.getValue().a, appColors.color18);
                HashUtil.setColor(appColors2.color19.getValue().a, appColors.color19);
                HashUtil.setColor(appColors2.color20.getValue().a, appColors.color20);
                appColors.color21.setValue(new q_2(appColors2.color21.getValue().a));
                appColors.color22.setValue(new q_2(appColors2.getColor22()));
                appColors.color23.setValue(new q_2(appColors2.getColor23()));
                appColors.color24.setValue(new q_2(appColors2.getColor24()));
                HashUtil.setColor(appColors2.getColor25(), appColors.color25);
                appColors.color26.setValue(new q_2(appColors2.color26.getValue().a));
                appColors.color27.setValue(new q_2(appColors2.getColor27()));
                appColors.color28.setValue(new q_2(appColors2.getColor28()));
                HashUtil.setColor(appColors2.getColor29(), appColors.color29);
                appColors.color30.setValue(new q_2(appColors2.color30.getValue().a));
                HashUtil.setColor(appColors2.getColor31(), appColors.color31);
                appColors.color32.setValue(new q_2(appColors2.color32.getValue().a));
                HashUtil.setColor(appColors2.getColor33(), appColors.color33);
                appColors.color34.setValue(new q_2(appColors2.color34.getValue().a));
                appColors.color35.setValue(new q_2(appColors2.getColor35()));
                appColors.color36.setValue(new q_2(appColors2.getColor36()));
                appColors.color37.setValue(new q_2(appColors2.getColor37()));
                appColors.color38.setValue(new q_2(appColors2.getColor38()));
                HashUtil.setColor(appColors2.getColor39(), appColors.color39);
                appColors.color40.setValue(new q_2(appColors2.color40.getValue().a));
                HashUtil.setColor(appColors2.getColor41(), appColors.color41);
                HashUtil.setColor(appColors2.color42.getValue().a, appColors.color42);
                HashUtil.setColor(appColors2.color43.getValue().a, appColors.color43);
                HashUtil.setColor(appColors2.color44.getValue().a, appColors.color44);
                HashUtil.setColor(appColors2.color45.getValue().a, appColors.color45);
                appColors.color46.setValue(new q_2(appColors2.color46.getValue().a));
                HashUtil.setColor(appColors2.getColor47(), appColors.color47);
                HashUtil.setColor(appColors2.color48.getValue().a, appColors.color48);
                HashUtil.setColor(appColors2.color49.getValue().a, appColors.color49);
                appColors.color50.setValue(new q_2(appColors2.color50.getValue().a));
                appColors.color51.setValue(new q_2(appColors2.getColor51()));
                HashUtil.setColor(appColors2.getColor52(), appColors.color52);
                HashUtil.setColor(appColors2.color53.getValue().a, appColors.color53);
                HashUtil.setColor(appColors2.color54.getValue().a, appColors.color54);
                HashUtil.setColor(appColors2.color55.getValue().a, appColors.color55);
                HashUtil.setColor(appColors2.color56.getValue().a, appColors.color56);
                appColors.color57.setValue(new q_2(appColors2.color57.getValue().a));
                HashUtil.setColor(appColors2.getColor58(), appColors.color58);
                HashUtil.setColor(appColors2.color59.getValue().a, appColors.color59);
                HashUtil.setColor(appColors2.color60.getValue().a, appColors.color60);
                // The light flag is copied along with the colors, so the shared instance reflects
                // the palette just chosen.
                appColors.isLight.setValue(appColors2.isLight.getValue());
                // The instance stored here is the mutated appColors, so readers holding it see the
                // new colors without receiving a new object.
                $composer3.i0(remembered);
            }
            AppColors appColors3 = (AppColors) remembered;
            $composer3.p(false);
            p0_2 providedColors = LocalColors.a(appColors3);
            // LocalTextStyles is provided with the value it already holds, so this call leaves it
            // unchanged.
            p0_2 providedTextStyles = LocalTextStyles.a((ActivateAutoRenewalParam) $composer3.k(LocalTextStyles));
            $composer3.X(-1216960602);
            androidx.compose.ui.text.font.l_2 headingWeight = androidx.compose.ui.text.font.l_2.e;
            // All styles share these arguments except size and weight. Headings use l_2.e,
            // emphasis styles use l_2.d and body styles use l_2.c, and sizes run from 32 down to
            // 11.
            Q_2 heading32 = new Q_2(0L, j0_2.r(32, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 heading30 = new Q_2(0L, j0_2.r(30, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 heading26 = new Q_2(0L, j0_2.r(26, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 heading24 = new Q_2(0L, j0_2.r(24, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 heading22 = new Q_2(0L, j0_2.r(22, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 heading20 = new Q_2(0L, j0_2.r(20, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 heading18 = new Q_2(0L, j0_2.r(18, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            androidx.compose.ui.text.font.l_2 emphasisWeight = androidx.compose.ui.text.font.l_2.d;
            Q_2 emphasis18 = new Q_2(0L, j0_2.r(18, $composer3), emphasisWeight, 0L, 0, 0L, 16777209);
            androidx.compose.ui.text.font.l_2 bodyWeight = androidx.compose.ui.text.font.l_2.c;
            Q_2 body18 = new Q_2(0L, j0_2.r(18, $composer3), bodyWeight, 0L, 0, 0L, 16777209);
            Q_2 heading16 = new Q_2(0L, j0_2.r(16, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 emphasis16 = new Q_2(0L, j0_2.r(16, $composer3), emphasisWeight, 0L, 0, 0L, 16777209);
            Q_2 body16 = new Q_2(0L, j0_2.r(16, $composer3), bodyWeight, 0L, 0, 0L, 16777209);
            Q_2 heading15 = new Q_2(0L, j0_2.r(15, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 emphasis15 = new Q_2(0L, j0_2.r(15, $composer3), emphasisWeight, 0L, 0, 0L, 16777209);
            Q_2 body15 = new Q_2(0L, j0_2.r(15, $composer3), bodyWeight, 0L, 0, 0L, 16777209);
            Q_2 heading14 = new Q_2(0L, j0_2.r(14, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 body14 = new Q_2(0L, j0_2.r(14, $composer3), bodyWeight, 0L, 0, 0L, 16777209);
            Q_2 emphasis14 = new Q_2(0L, j0_2.r(14, $composer3), emphasisWeight, 0L, 0, 0L, 16777209);
            Q_2 heading13 = new Q_2(0L, j0_2.r(13, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 emphasis13 = new Q_2(0L, j0_2.r(13, $composer3), emphasisWeight, 0L, 0, 0L, 16777209);
            Q_2 body13 = new Q_2(0L, j0_2.r(13, $composer3), bodyWeight, 0L, 0, 0L, 16777209);
            Q_2 body12 = new Q_2(0L, j0_2.r(12, $composer3), bodyWeight, 0L, 0, 0L, 16777209);
            Q_2 heading12 = new Q_2(0L, j0_2.r(12, $composer3), headingWeight, 0L, 0, 0L, 16777209);
            Q_2 body11 = new Q_2(0L, j0_2.r(11, $composer3), bodyWeight, 0L, 0, 0L, 16777209);
            // These two duplicate emphasis15 and emphasis14 as separate instances.
            Q_2 altEmphasis15 = new Q_2(0L, j0_2.r(15, $composer3), emphasisWeight, 0L, 0, 0L, 16777209);
            Q_2 altEmphasis14 = new Q_2(0L, j0_2.r(14, $composer3), emphasisWeight, 0L, 0, 0L, 16777209);
            // The arguments are positional, and emphasis14 comes before body14 here although
            // body14 is built first. Keep this order when adding a style.
            AppTypography appTypography = new AppTypography(heading32, heading30, heading26, heading24, heading22, heading20, heading18, emphasis18, body18, heading16, emphasis16, body16, heading15, emphasis15, body15, heading14, emphasis14, body14, heading13, emphasis13, body13, body12, heading12, body11, altEmphasis15, altEmphasis14);
            $composer3.p(false);
            // The typography built above is provided through LocalContentColor, alongside the
            // colors and the unchanged text styles.
            androidx.compose.runtime.b_2.b(new p0_2[]{providedColors, providedTextStyles, LocalContentColor.a(appTypography)},
                    androidx.compose.runtime.internal.g_2.d(-373302278, new ComposeLambda(0, content), $composer3), $composer3, 56);
        }
        q0_2 scope = $composer3.t();
        if (scope != null) {
            // The stored lambda captures darkTheme after any replacement above, together with the
            // original content and $changed.
            scope.d = new ContentLambda(darkTheme, content, $changed, 0);
        }
    }

    static {
        // Each factory index is paired with one field: 0 for LocalColors, 1 for LocalContentColor
        // and 2 for LocalTextStyles.
        ServiceFactory serviceFactory = new ServiceFactory(0);
        LocalColors = new O0_2(serviceFactory);
        ServiceFactory serviceFactory2 = new ServiceFactory(1);
        LocalContentColor = new O0_2(serviceFactory2);
        ServiceFactory serviceFactory3 = new ServiceFactory(2);
        LocalTextStyles = new O0_2(serviceFactory3);
    }
}
