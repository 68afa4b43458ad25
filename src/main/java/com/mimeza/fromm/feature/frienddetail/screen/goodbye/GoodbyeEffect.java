/*
 * An empty MviAction subtype that groups the goodbye screen's effect types.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface GoodbyeEffect extends MviAction {
}
