/*
 * Wraps the two shared UploadImageIconLambda instances in a_2 values once, at class
 * initialization, each with its own fixed integer key and false.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import androidx.compose.runtime.internal.a_2;

public abstract class UploadImageIcons {
    public static final a_2 backIcon;
    public static final a_2 cropIcon;

    static {
        UploadImageIconLambda uploadImageIconLambda = UploadImageIconLambda.backIcon;
        backIcon = new a_2(uploadImageIconLambda, -980742165, false);
        UploadImageIconLambda uploadImageIconLambda2 = UploadImageIconLambda.cropIcon;
        cropIcon = new a_2(uploadImageIconLambda2, -1927579950, false);
    }

}
