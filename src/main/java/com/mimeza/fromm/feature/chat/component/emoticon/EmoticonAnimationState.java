/*
 * Marker type for the emoticon animator's states; it declares no members, so the code tells states
 * apart with instanceof checks.
 */
package com.mimeza.fromm.feature.chat.component.emoticon;

public interface EmoticonAnimationState {
}
