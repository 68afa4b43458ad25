/*
 * Wraps a MultipartCallback around an optional ProgressListener, so multipart upload progress
 * reaches the caller's listener when one is given.
 */
package com.mimeza.fromm.data.repositories.media;

import app.progress.ProgressListener;
import com.mimeza.fromm.data.datasource.network.utils.MultipartCallback;

/**
 * Forwards multipart upload progress to an optional listener.
 */
public final class MultipartProgressAdapter implements MultipartCallback {
  public final ProgressListener listener;

  public MultipartProgressAdapter(ProgressListener listener) {
    this.listener = listener;
  }

  @Override
  public void onProgress(long progress, long max) {
    // A null listener is accepted, and progress events are then simply dropped.
    if (listener != null) {
      listener.onProgress(progress, max);
    }
  }
}
