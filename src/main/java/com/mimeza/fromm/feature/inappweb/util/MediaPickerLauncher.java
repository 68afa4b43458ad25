/*
 * Registers three AndroidX photo-picker launchers on a weakly held activity and starts image picks
 * through launchImagePicker. Each launcher's results go to a MediaPickerCallback built with this
 * instance and an index, so that callback can reach the four public callback fields, which default
 * to no-ops until callers replace them. All registration happens in the constructor, so the object
 * must be built while registerForActivityResult is still allowed, since it throws once the
 * activity has reached the started state. Picks are only launched, never awaited here.
 */
package com.mimeza.fromm.feature.inappweb.util;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.mimeza.fromm.core.platform.media.ImageCompressor;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class MediaPickerLauncher {
    public final WeakReference<ComponentActivity> activityRef;
    public final ImageCompressor mediaHandler;
    public final CoroutineScope coroutineScope;
    /**
     * Each launcher is null when the activity was already collected at construction, and each is
     * paired with a MediaPickerCallback index: 0 for this one, 1 for documentLauncher and 2 for
     * videoLauncher.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImagesLauncher;
    public final ActivityResultLauncher<PickVisualMediaRequest> documentLauncher;
    public final ActivityResultLauncher<PickVisualMediaRequest> videoLauncher;
    /** Gets the picked media (ImageSelection or VideoSelection). */
    public Function1<Object, Unit> onGranted;
    /** Gets the reason a pick was refused (ChannelMediaPicker.Fail). */
    public Function1<Object, Unit> onCancel;
    /** Runs when picked images start being resolved to files. */
    public Function0<Unit> onPicked;
    /** Runs when that resolving is done. */
    public Function0<Unit> onError;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MediaPickerLauncher(WeakReference<ComponentActivity> activityRef, ImageCompressor mediaHandler, CoroutineScope coroutineScope) {
        this.activityRef = activityRef;
        this.mediaHandler = mediaHandler;
        this.coroutineScope = coroutineScope;
        // The weak reference is read again before each registration, so each launcher can end up
        // null on its own if the activity is collected between reads.
        ComponentActivity componentActivity = activityRef.get();
        // Max selectable images: the system limit where it can be queried, otherwise unlimited
        this.pickImagesLauncher = componentActivity != null ? componentActivity.registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(hasPickImagesLimit() ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE), (ActivityResultCallback) new MediaPickerCallback(this, 0)) : null;
        ComponentActivity componentActivity2 = activityRef.get();
        this.documentLauncher = componentActivity2 != null ? componentActivity2.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), (ActivityResultCallback) new MediaPickerCallback(this, 1)) : null;
        ComponentActivity componentActivity3 = activityRef.get();
        this.videoLauncher = componentActivity3 != null ? componentActivity3.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), (ActivityResultCallback) new MediaPickerCallback(this, 2)) : null;
        // The callbacks start as no-ops and stay public and mutable, so callers replace them after
        // construction.
        this.onGranted = media -> Unit.INSTANCE;
        this.onCancel = fail -> Unit.INSTANCE;
        this.onPicked = () -> Unit.INSTANCE;
        this.onError = () -> Unit.INSTANCE;
    }

    /**
     * The SDK_INT check runs first, so SdkExtensions.getExtensionVersion is only reached on API 30
     * or later, where that class exists. API 31 with extension version 1 gives false, and the
     * multi picker is then built with Integer.MAX_VALUE as its limit.
     */
    private static boolean hasPickImagesLimit() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2;
    }

    /**
     * mode 1 goes to documentLauncher (one image). Every other mode goes to pickImagesLauncher, with
     * mode as the number of images that may be picked.
     */
    public final void launchImagePicker(int mode) {
        // Both branches request images only.
        ActivityResultContracts.PickVisualMedia.ImageOnly imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        if (mode == 1) {
            ActivityResultLauncher<PickVisualMediaRequest> singleLauncher = this.documentLauncher;
            // A null launcher makes the call do nothing, with no callback fired.
            if (singleLauncher != null) {
                singleLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(imageOnly).build());
            }
            return;
        }
        // For mode 4, this builds a request for at most 4 images that opens on the photos tab.
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(imageOnly)
                .setMaxItems(mode)
                .setDefaultTab(ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE)
                .build();
        ActivityResultLauncher<PickVisualMediaRequest> multiLauncher = this.pickImagesLauncher;
        if (multiLauncher != null) {
            multiLauncher.launch(request);
        }
    }
}
