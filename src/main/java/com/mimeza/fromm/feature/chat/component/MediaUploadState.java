/*
 * Empty common base for the upload states, so callers can hold any of them as one type and tell
 * them apart with instanceof.
 */
package com.mimeza.fromm.feature.chat.component;

public abstract class MediaUploadState {
}
