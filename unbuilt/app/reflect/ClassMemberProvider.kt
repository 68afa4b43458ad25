/*
 * Provides no extra functions, synthetics, name lookups or constructors for any class, and decides
 * per kind whether a function descriptor is kept. The four shared instances in the companion
 * differ only in kind, and because shouldInclude singles out kind 1, kinds 0, 2 and 3 filter the
 * same way.
 */
package app.reflect

import app.names.DeclarationName
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.n_2

class ClassMemberProvider(val kind: Int) : MemberScopeSource, ClassFilter {

    /**
     * Returns an empty list whatever class is passed.
     */
    override fun getFunctionsFor(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()

    override fun getSyntheticsFor(classDescriptor: ClassDescriptor?): Collection<*> = emptyList<Any>()

    override fun getFunctionsByName(name: DeclarationName, classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()

    override fun getConstructorsFor(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()

    // Kind 1 accepts every function; the other kinds drop functions carrying the filter annotation
    override fun shouldInclude(classDescriptor: ClassDescriptor, functionDescriptor: n_2): Boolean =
        when (kind) {
            1 -> true
            else -> !functionDescriptor.annotations.t(FilterAnnotations.EXCLUDED_ANNOTATION)
        }

    companion object {
        @JvmField
        val NO_EXTRA_MEMBERS = ClassMemberProvider(0)

        @JvmField
        val INCLUDE_ALL = ClassMemberProvider(1)

        @JvmField
        val EXCLUDE_ANNOTATED = ClassMemberProvider(2)

        @JvmField
        val EXCLUDE_ANNOTATED_DEFAULT = ClassMemberProvider(3)
    }
}
