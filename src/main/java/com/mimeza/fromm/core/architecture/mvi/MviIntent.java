/*
 * Marker interface with no methods; implementing it only places a type under MviIntent.
 */
package com.mimeza.fromm.core.architecture.mvi;

public interface MviIntent {
}
