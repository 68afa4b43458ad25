package dorviza

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.b_2
import kotlin.reflect.jvm.internal.impl.types.K_2
import kotlin.reflect.jvm.internal.impl.types.L_2
import kotlin.reflect.jvm.internal.impl.types.O_2
import kotlin.reflect.jvm.internal.impl.types.Q_2
import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeSubstitution : L_2() {

    // Star projections are replaced by an out-projection of their type.
    override fun g(key: K_2): O_2? {
        // Any key that is not a b_2 yields null.
        val capturedType = key as? b_2 ?: return null
        // When c() is false, the projection from d() is returned as is.
        return if (capturedType.d().c())
            Q_2(capturedType.d().type, Variance.OUT_VARIANCE)
        else capturedType.d()
    }
}
