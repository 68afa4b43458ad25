/*
 * Abstract subclass of SearchArtiScreen that adds no members of its own.
 */
package com.mimeza.fromm.feature.searcharti.screen;

public abstract class SearchArtiScreenBase extends SearchArtiScreen {
}
