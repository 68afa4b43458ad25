/*
 * Wraps a single string as a data class that extends n_2.
 */
package ui.model

import kotlin.reflect.jvm.internal.impl.builtins.jvm.n_2

data class Text(val text: String) : n_2()
