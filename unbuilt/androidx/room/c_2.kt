/*
 * A one-argument function whose case a picks between passing a list to AmbiguousColumnResolver.c
 * and a Bundle key test.
 */
package androidx.room

import android.os.Bundle
import kotlin.jvm.internal.Ref

class c_2(ref: Ref.ObjectRef<*>, i: Int) : (Any?) -> Any? {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Ref.ObjectRef<*> = ref

    override fun invoke(o: Any?): Any? = when (a) {
        0 -> AmbiguousColumnResolver.c(b, o as List<*>)
        else -> {
            val key = o as String
            val element = b.element
            // The result is true when b holds no Bundle or that Bundle lacks the key.
            element == null || !(element as Bundle).containsKey(key)
        }
    }
}
