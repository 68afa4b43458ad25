/*
 * An empty MviAction subtype that groups the main screen's effect types.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface MainEffect extends MviAction {
}
