package com.mimeza.fromm.feature.inappweb.util;

import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.l_2;
import androidx.core.view.u0;
import androidx.fragment.app.G_2;
import androidx.lifecycle.p_2;

import app.typography.ServiceFactory;

import com.mimeza.fromm.core.platform.media.ImageCompressor;

import java.lang.ref.WeakReference;

import xa.k;

/**
 * Holds the activity only through a WeakReference, so this object does not keep the activity from
 * being collected.
 */
public final class MediaPickerLauncher {
    public final WeakReference activityRef;
    public final ImageCompressor mediaHandler;
    public final p_2 lifecycle;
    public final e.c_2 pickImagesLauncher;
    public final e.c_2 documentLauncher;
    public final e.c_2 videoLauncher;
    public k onGranted;
    public k onCancel;
    public xa.a_2 onPicked;
    public xa.a_2 onError;

    public MediaPickerLauncher(WeakReference activityRef, ImageCompressor mediaHandler, p_2 lifecycle) {
        this.activityRef = activityRef;
        this.mediaHandler = mediaHandler;
        this.lifecycle = lifecycle;
        // Each launcher is null if the activity is already gone here, and launchImagePicker then
        // does nothing for it. registerForActivityResult must run before the activity reaches
        // STARTED, so this object has to be built early.
        l_2 componentActivity = (i.j) activityRef.get();
        int sdkInt;
        // Max selectable images: the system limit where it can be queried, otherwise unlimited
        this.pickImagesLauncher = componentActivity != null ? componentActivity.registerForActivityResult(new f.b_2((sdkInt = Build.VERSION.SDK_INT) >= 33 || sdkInt >= 30 && u0.B() >= 2 ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE), new MediaPickerCallback(this, 0)) : null;
        l_2 componentActivity2 = (i.j) activityRef.get();
        this.documentLauncher = componentActivity2 != null ? componentActivity2.registerForActivityResult(new G_2(3), new MediaPickerCallback(this, 1)) : null;
        l_2 componentActivity3 = (i.j) activityRef.get();
        this.videoLauncher = componentActivity3 != null ? componentActivity3.registerForActivityResult(new G_2(3), new MediaPickerCallback(this, 2)) : null;
        // The callbacks start non-null and stay public and mutable, so callers replace them after
        // construction.
        this.onGranted = new com.mimeza.fromm.core.platform.lifecycle.FeedScreenController(29);
        this.onCancel = new LambdaSwitch(0);
        this.onPicked = new ServiceFactory(18);
        this.onError = new ServiceFactory(18);
    }

    /**
     * mode 1 goes to documentLauncher. Every other mode goes to pickImagesLauncher, with mode
     * stored in the request.
     */
    public final void launchImagePicker(int mode) {
        f.e_2 imageOnly = f.e_2.a;
        if (mode == 1) {
            e.c_2 singleLauncher = this.documentLauncher;
            if (singleLauncher != null) {
                singleLauncher.a(app.ui.support.ComposeHelpers.buildPickVisualMediaRequest(imageOnly));
                return;
            }
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33 || sdkInt >= 30 && u0.B() >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        e.j request = new e.j();
        request.a = f.d_2.a;
        if (sdkInt >= 33 || sdkInt >= 30 && u0.B() >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        request.a = imageOnly;
        request.b = mode;
        request.c = f.c_2.a;
        e.c_2 multiLauncher = this.pickImagesLauncher;
        if (multiLauncher != null) {
            multiLauncher.a(request);
        }
    }
}
