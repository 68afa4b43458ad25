package com.mimeza.fromm.feature.chat.screen.arti.uploadimage;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Side effects of the upload-image screen.
 */
public interface UploadImageEffect extends MviMarker {
}
