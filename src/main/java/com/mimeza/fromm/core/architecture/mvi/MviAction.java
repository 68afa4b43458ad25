package com.mimeza.fromm.core.architecture.mvi;

/**
 * Declares no methods; it types the actions a view model handles.
 */
public interface MviAction {
}
