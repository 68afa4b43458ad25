/*
 * Looks up, once when the companion object is initialized, the public Throwable method named
 * addSuppressed that takes a single Throwable, and publishes it in a static field. The field stays
 * null when the running platform has no such method, so callers must null-check it before invoking
 * it reflectively.
 */
package app.reflect2

import java.lang.reflect.Method

/**
 * Utility to detect whether API methods for supporting suppressed exceptions exist.
 */
abstract class SuppressedMethodFinder {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            var addSuppressedMethod: Method? = null
            for (method in throwableMethods) {
                if (method.name == "addSuppressed") {
                    val parameterTypes = method.parameterTypes
                    // Matching on the parameter list as well as the name keeps an overload with
                    // another signature from being picked, and the first match ends the search.
                    if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                        addSuppressedMethod = method
                        break
                    }
                }
            }
            this.addSuppressedMethod = addSuppressedMethod
            for (method in throwableMethods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
