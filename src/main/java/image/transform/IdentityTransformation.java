/*
 * Supplies an image transformation that returns the source bitmap unchanged, shared through one
 * static instance and keyed by its fully qualified class name.
 */
package image.transform;

import android.graphics.Bitmap;

import app.image.transform.Transformation;

public final class IdentityTransformation extends Transformation {

    public static final IdentityTransformation instance = new IdentityTransformation();
    
    @Override
    public final String getKey() {
        return IdentityTransformation.class.getName();
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        return source;
    }
}
