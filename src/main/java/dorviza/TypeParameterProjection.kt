/*
 * Groups a type parameter with the in-projected and out-projected types given for it.
 */
package dorviza

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeParameterProjection(
    val typeParameter: TypeParameterDescriptor,
    val inProjection: KotlinType,
    val outProjection: KotlinType
)
