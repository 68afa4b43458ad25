package app.model2

import kotlin.reflect.jvm.internal.impl.builtins.d_2

/**
 * Equality and hashCode come only from ticket, the sole constructor property.
 */
data class SubscriptionChange(val ticket: Ticket) : d_2()
