/*
 * Compose callback that renders ImageUploadScreenKt.ImageUploadScreen with the activity, items,
 * back and crop callbacks and view model captured at construction. It passes the Composer received
 * as the first invoke argument along with b_2.E(1), does not read the second argument, and returns
 * Unit.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UploadImageLambda implements Function2 {
    public final Activity activity;
    public final List items;
    public final Function1<List<String>, Unit> onBackClick;
    public final Function1<List<String>, Unit> onCropClick;
    public final ImageUploadViewModel viewModel;

    /**
     * The last int parameter is neither stored nor used, so instances built with different values
     * behave the same.
     */
    public UploadImageLambda(Activity activity, List list, Function1<List<String>, Unit> onBackClick, Function1<List<String>, Unit> onCropClick, ImageUploadViewModel imageUploadViewModel, int changed) {
        this.activity = activity;
        this.items = list;
        this.onBackClick = onBackClick;
        this.onCropClick = onCropClick;
        this.viewModel = imageUploadViewModel;
    }

    @Override
    public final Object invoke(Object composerRef, Object flags) {
        // A first argument that is not a Composer fails this cast with ClassCastException.
        Composer composer = (Composer) composerRef;
        // The changed flags passed to the constructor are not forwarded; the screen always gets 1.
        ImageUploadScreenKt.ImageUploadScreen(this.activity, this.items, this.onBackClick, this.onCropClick, this.viewModel, composer, b_2.E(1));
        return Unit.INSTANCE;
    }
}
