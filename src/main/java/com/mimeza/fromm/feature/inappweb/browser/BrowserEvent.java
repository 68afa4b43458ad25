/*
 * Abstract base for browser events, which are MviAction values; it adds no members.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class BrowserEvent implements MviAction {
}
