package dorviza

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeSubstitution : TypeConstructorSubstitution() {

    // Star projections are replaced by an out-projection of their type.
    override fun get(key: TypeConstructor): TypeProjection? {
        // Any key that is not a captured type constructor yields null.
        val capturedType = key as? CapturedTypeConstructor ?: return null
        // When the projection is not a star projection, it is returned as is.
        return if (capturedType.projection.isStarProjection)
            TypeProjectionImpl(Variance.OUT_VARIANCE, capturedType.projection.type)
        else capturedType.projection
    }
}
