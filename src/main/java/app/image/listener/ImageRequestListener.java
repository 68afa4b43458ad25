/*
 * Callbacks for an image request's start, failure and success; each defaults to a no-op.
 */
package app.image.listener;

import coil3.Image;

public interface ImageRequestListener {
    default void onStart() {
    }

    default void onError(Image result) {
    }

    default void onSuccess(Image result) {
    }
}
