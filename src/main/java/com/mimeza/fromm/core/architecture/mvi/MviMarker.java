/*
 * Marker interface with no methods; implementing it adds no behaviour to a type.
 */
package com.mimeza.fromm.core.architecture.mvi;

public interface MviMarker {
}
