package app.image.transform

import android.graphics.Bitmap

/** Equality, hash code and string form are based on [key], which serves as the cache key. */
abstract class Transformation {
	/** A key that uniquely identifies this transformation. */
	abstract val key: String

	/** Apply this function to the given bitmap. */
	abstract fun transform(bitmap: Bitmap): Bitmap

	final override fun equals(other: Any?): Boolean {
		// Instances with the same key are equal even across subclasses, so keys must differ
		// whenever output differs.
		return this === other || other is Transformation && key == other.key
	}

	final override fun hashCode(): Int {
		return key.hashCode()
	}

	final override fun toString(): String {
		return "Transformation(cacheKey=$key)"
	}
}
