/*
 * Empty abstract class with no members; it adds nothing to subclasses.
 */
package com.mimeza.fromm.core.platform.media;

public abstract class MediaPlaybackBase {
}
