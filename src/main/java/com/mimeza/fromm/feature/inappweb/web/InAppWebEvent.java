/*
 * Adds no members; its implementors get the MviAction type through it.
 */
package com.mimeza.fromm.feature.inappweb.web;

public interface InAppWebEvent extends com.mimeza.fromm.core.architecture.mvi.MviAction {
}
