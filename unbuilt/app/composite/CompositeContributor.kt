// ListBuilder is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.composite

import java.util.ArrayList
import kotlin.collections.builders.ListBuilder
import kotlin.collections.r_2
import app.names.DeclarationName

/**
 * Each call is forwarded to every entry of children in list order. The collect methods hand one
 * caller-supplied result list to each child in turn, so all children write into the same
 * accumulator. The compute methods build a new list on each call. With an empty children list, the
 * collect calls leave result untouched and the compute calls return an empty ArrayList.
 */
class CompositeContributor(inner: List<Contributor>) : Contributor {
    @JvmField
    val children: List<Contributor> = inner

    /**
     * Returns nothing, so the outcome lives only in result. The order of children decides the
     * order in which each child sees that list.
     */
    override fun collectAllFunctions(
        ctx: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2,
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2,
        result: ArrayList<DeclarationName>
    ) {
        children.forEach {  child ->
            child.collectAllFunctions(ctx, thisDescriptor, result)
        }
    }

    /**
     * Constructors use a ListBuilder as the accumulator instead of an ArrayList, but they follow
     * the same forwarding to each child.
     */
    override fun collectConstructorsByName(
        ctx: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2,
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2,
        name: DeclarationName,
        result: ListBuilder<DeclarationName>
    ) {
        children.forEach {  child ->
            child.collectConstructorsByName(ctx, thisDescriptor, name, result)
        }
    }

    override fun collectFunctionsByName(
        ctx: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2,
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2,
        name: DeclarationName,
        result: ArrayList<DeclarationName>
    ) {
        children.forEach {  child ->
            child.collectFunctionsByName(ctx, thisDescriptor, name, result)
        }
    }

    override fun collectPropertiesByName(
        ctx: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2,
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2,
        name: DeclarationName,
        result: ArrayList<DeclarationName>
    ) {
        children.forEach {  child ->
            child.collectPropertiesByName(ctx, thisDescriptor, name, result)
        }
    }

    override fun computeFunctionNames(
        ctx: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2,
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2
    ): ArrayList<DeclarationName> {
        // Each child's computed names are passed to r_2.L together with this fresh list, one child
        // after another in list order.
        val mutable = ArrayList<DeclarationName>()
        children.forEach { child ->
            r_2.L(mutable, child.computeFunctionNames(ctx, thisDescriptor))
        }
        return mutable
    }

    override fun computeNestedClassNames(
        ctx: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2,
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2
    ): ArrayList<DeclarationName> {
        // Nested class names follow the same per-child r_2.L pattern.
        val mutable = ArrayList<DeclarationName>()
        children.forEach { child ->
            r_2.L(mutable, child.computeNestedClassNames(ctx, thisDescriptor))
        }
        return mutable
    }

    override fun computePropertyNames(
        ctx: kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2,
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2
    ): ArrayList<DeclarationName> {
        val mutable = ArrayList<DeclarationName>()
        children.forEach { child ->
            r_2.L(mutable, child.computePropertyNames(ctx, thisDescriptor))
        }
        return mutable
    }
}
