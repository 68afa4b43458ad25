package app.image.listener;

import coil3.k;

/**
 * Every callback defaults to a no-op, so an implementation overrides only the ones it needs.
 */
public interface ImageRequestListener {
    default void onStart() {
    }

    default void onError(k result) {
    }

    default void onSuccess(k result) {
    }
}
