package dorviza

import kotlin.reflect.jvm.internal.impl.descriptors.Q_2
import kotlin.reflect.jvm.internal.impl.types.u_2

/**
 * Holds both an in- and an out-projection for one type parameter.
 */
class TypeParameterProjection(
    val typeParameter: Q_2,
    val inProjection: u_2,
    val outProjection: u_2
)
