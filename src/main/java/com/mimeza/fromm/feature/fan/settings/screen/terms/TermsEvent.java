package com.mimeza.fromm.feature.fan.settings.screen.terms;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Common type for terms screen events; declares no members.
 */
public interface TermsEvent extends MviMarker {
    /** Effects that leave the terms screen or open another page. */
    interface Navigation extends TermsEvent {
    }
}
