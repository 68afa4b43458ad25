/*
 * Composable lambda that draws one download-status graphic from three captured values, each branch
 * sized through V_2.j(Modifier.Companion, 24). Completion is checked first. Otherwise the progress
 * percent picks the branch: null shows a download or retry icon, a negative value goes to Q_2.b,
 * and zero or more goes to Q_2.a with a remembered progress lambda.
 */
package com.mimeza.fromm.feature.mediabox.component;

import color.AppColors;
import app.typography.ThemeLocals;
import app.ui.helpers.UiHelpers;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.Q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.LambdaDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Shows a completed mark, a progress indicator or a download/retry icon. */
public final class DownloadStatusIcon implements Function2 {
    public final boolean $downloadComplete;
    /**
     * Nullable. Null and negative values take different branches below, so the two must not be
     * conflated.
     */
    public final Integer $downloadProgressPercent;
    public final boolean $retry;

    public DownloadStatusIcon(boolean complete, Integer progressPercent, boolean retry) {
        this.$downloadComplete = complete;
        this.$downloadProgressPercent = progressPercent;
        this.$retry = retry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerRef = (Composer) obj;
        // When the low two bits of the second argument equal 2 and B() returns true, only R() is
        // called and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && ((n_2) composerRef).B()) {
            ((n_2) composerRef).R();
        } else {
            // Because this is checked first, a completed download shows its icon even when a
            // progress value or retry flag is also set.
            if (this.$downloadComplete) {
                ((n_2) composerRef).X(-1712695051);
                UiHelpers.Icon(2131231145, V_2.j(Modifier.Companion, 24), "download complete", (n_2) composerRef, 432, 0);
                ((n_2) composerRef).p(false);
            } else {
                Integer progressPercent = this.$downloadProgressPercent;
                // Example: a percent of -1 enters here and takes the non-null branch, and null
                // also enters but takes the icon branch. A percent of 0 or 40 skips this block and
                // reaches the remembered lambda.
                if (progressPercent == null || progressPercent.intValue() < 0) {
                    if (progressPercent != null) {
                        // Negative progress: indeterminate indicator
                        ((n_2) composerRef).X(-1711862856);
                        AppColors current = (AppColors) ((n_2) composerRef).k(ThemeLocals.LocalColors);
                        Modifier.Companion companion = Modifier.Companion;
                        Q_2.b(V_2.j(companion, 24), current.getPrimary(), 2, 0L, 0, (n_2) composerRef, 390, 24);
                        ((n_2) composerRef).p(false);
                    } else {
                        ((n_2) composerRef).X(-1711556018);
                        boolean retry = this.$retry;
                        // retry picks both this resource id and, at descText, the matching content
                        // description, so the two must change together.
                        int iconResId = retry ? 2131231203 : 2131231089;
                        AppColors current2 = (AppColors) ((n_2) composerRef).k(ThemeLocals.LocalColors);
                        Modifier.Companion companion2 = Modifier.Companion;
                        String descText = retry ? "retry" : "download";
                        Modifier paddedModifier = V_2.j(companion2, 24);
                        UiHelpers.TintedIcon(current2.getSecondary(), iconResId, paddedModifier, descText, (n_2) composerRef, 384, 0);
                        ((n_2) composerRef).p(false);
                    }
                } else {
                    ((n_2) composerRef).X(-1712250604);
                    ((n_2) composerRef).X(498958066);

                    boolean changed = ((n_2) composerRef).g(progressPercent);

                    // Remembered progress lambda, recreated when the percent changes
                    Object currentValue = ((n_2) composerRef).L();
                    // A new LambdaDispatcher is built and stored with i0 only when g reported a
                    // change for the percent or L() returned i_2.a. Otherwise the object from L()
                    // is reused.
                    if (changed || currentValue == androidx.compose.runtime.i_2.a) {
                        LambdaDispatcher progressProvider = new LambdaDispatcher(4, progressPercent);
                        ((n_2) composerRef).i0(progressProvider);
                        currentValue = progressProvider;
                    }

                    ((n_2) composerRef).p(false);

                    // The remembered object is cast to Function0 here, so whatever i0 stored must
                    // be a Function0 or this cast throws.
                    Q_2.a((Function0) currentValue,
                            V_2.j(Modifier.Companion, 24),
                            ((AppColors) ((n_2) composerRef).k(ThemeLocals.LocalColors)).getPrimary(),
                            2,
                            0L,
                            0,
                            0.0F,
                            (n_2) composerRef,
                            3120,
                            112);
                    ((n_2) composerRef).p(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
