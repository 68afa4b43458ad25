package app.auth.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Type backed by a class descriptor; equality and hash code follow the descriptor.
 */
class ClassDescriptorType(val classDescriptor: ClassDescriptor) :
    DescriptorType {

    override fun getType(): KotlinType = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // Any other type casts to null, and a non-null descriptor never equals null, so mixed
        // types compare unequal.
        val that = other as? ClassDescriptorType
        return classDescriptor == that?.classDescriptor
    }

    /**
     * Hashes the descriptor, keeping equal instances in the same hash bucket.
     */
    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{${classDescriptor.defaultType}}"
}
