package app.auth.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Something that stands for a Kotlin type.
 */
interface DescriptorType {
    fun getType(): KotlinType
}
