/*
 * Forwards an active flag and a content lambda to one of two composables chosen by mode. Mode 0
 * goes to EditBirthdayAction.show and any other mode to TabButtonBackground. Both calls return the
 * unit value.
 */
package app.typography;

import androidx.compose.runtime.j;

import com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectComponentKt;

import ka.g_2;

import xa.n_2;

public final class ContentLambda implements n_2 {

  public final int mode;

  public final boolean active;
  public final androidx.compose.runtime.internal.a_2 content;

  public ContentLambda(final boolean active, final androidx.compose.runtime.internal.a_2 content, final int changed, final int mode) {
    this.mode = mode;
    this.active = active;
    this.content = content;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    final int selected = mode;
    final j composer = (j) composerArg;
    ((Integer) changedArg).intValue();
    switch (selected) {
      case 0: {
        // Both branches pass E(49) as flags rather than the changed value given to invoke.
        final int flags = androidx.compose.runtime.b_2.E(49);
        EditBirthdayAction.show(active, content, composer, flags);
        break;
      }
      default: {
        final int flags = androidx.compose.runtime.b_2.E(49);
        EmoticonSelectComponentKt.TabButtonBackground(active, content, composer, flags);
        break;
      }
    }
    return g_2.a;
  }
}
