package com.mimeza.fromm.feature.searcharti.screen;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

/**
 * Common base type for the search screen's MVI actions.
 */
public abstract class SearchArtiScreenIntent implements MviAction {
}
