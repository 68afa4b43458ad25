/*
 * Defers one of four chat-related composable calls until Compose invokes it with a composer. Each
 * constructor fixes kind at 0, 1, 2 or 3 and spreads its arguments over seven shared fields typed
 * Object or boolean, so one field holds different types per kind. invoke switches on kind, casts
 * each field back to the type its target expects, makes the call, and returns Unit. A constructor
 * and its branch in invoke must agree on which field holds which value, or the cast throws
 * ClassCastException.
 */
package app.ui.lambdas;

import androidx.compose.ui.s_2;

import com.mimeza.fromm.core.model.chat.ChatUserLevel;
import com.mimeza.fromm.feature.chat.component.message.ChatMessageComponents;

import java.util.List;

import app.chat.message.ChatMessage3;

/**
 * Composable lambda for chat content.
 *
 * <p>Passes its captured values to the composable chosen by {@code kind}.
 */
public final class ChatContentLambda implements functions.Function2 {
  /**
   * Set only by the constructors, to 0, 1, 2 or 3; since the field is final, the default branch of
   * invoke is reached only with kind 3.
   */
  public final int kind;
  /**
   * Field names do not fix content: modifier holds an s_2 for kinds 0 and 1, a Function0 for kind
   * 2 and a String for kind 3, while containerColor holds a Function1, Function2, String and
   * Function1 for kinds 0 to 3.
   */
  public final Object modifier;
  public final Object first;
  public final Object containerColor;
  public final boolean second;
  public final Object third;
  public final boolean fourth;

  public ChatContentLambda(List first, boolean second, boolean isCurrentUser, functions.Function0 third,
                           functions.Function1 containerColor, s_2 modifier, int changed) {
    // Kind 0 puts the list in first, the callbacks in third and containerColor, and isCurrentUser
    // in fourth, the slots AutoRenewalPanel reads in invoke.
    this.kind = 0;
    this.first = first;
    this.second = second;
    this.fourth = isCurrentUser;
    this.third = third;
    this.containerColor = containerColor;
    this.modifier = modifier;
  }

  public ChatContentLambda(boolean second, androidx.compose.foundation.layout.e_2 first, boolean isCurrentUser,
                           s_2 modifier, functions.Function0 third, functions.Function2 containerColor, int changed) {
    // Kind 1 keeps the e_2 value in first, but invoke passes second ahead of it, so
    // MentionedMessageRow gets the boolean before that value.
    this.kind = 1;
    this.first = first;
    this.second = second;
    this.fourth = isCurrentUser;
    this.third = third;
    this.containerColor = containerColor;
    this.modifier = modifier;
  }

  public ChatContentLambda(String first, String containerColor, boolean second, boolean fourth,
                           functions.Function0 third, functions.Function0 modifier, int changed) {
    // Kind 2 keeps both strings, in first and containerColor, and its second Function0 in
    // modifier.
    this.kind = 2;
    this.first = first;
    this.modifier = modifier;
    this.second = second;
    this.fourth = fourth;
    this.third = third;
    this.containerColor = containerColor;
  }

  public ChatContentLambda(ChatMessage3 first, ChatUserLevel third, boolean second, String modifier,
                           boolean fourth, functions.Function1 containerColor, int changed) {
    // Kind 3 is the only one that stores a non-callback in third, a ChatUserLevel, and a String in
    // modifier.
    this.kind = 3;
    this.first = first;
    this.third = third;
    this.second = second;
    this.modifier = modifier;
    this.fourth = fourth;
    this.containerColor = containerColor;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each branch casts p1 to Composer and p2 to Integer, so other types throw before any call is
    // made.
    switch (kind) {
      case 0:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.compose.util.ComposeScreens.AutoRenewalPanel((List) first, second, fourth, (functions.Function0) third, (functions.Function1) containerColor, (s_2) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 1:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // This branch passes 199735 through b_2.E where the other three pass 1.
          ChatMessageComponents.MentionedMessageRow(second, (androidx.compose.foundation.layout.e_2) first, fourth, (s_2) modifier, (functions.Function0) third, (functions.Function2) containerColor, $composer, androidx.compose.runtime.b_2.E(199735));
          break;
        }

      case 2:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.chat.ui3.ChatComposables.renderListItem((String) first, (String) containerColor, second, fourth, (functions.Function0) third, (functions.Function0) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      default:
      {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        composeui.ComposeUiHelpers.ChatMessageContent((ChatMessage3) first, (ChatUserLevel) third, second, (String) modifier, fourth, (functions.Function1) containerColor, $composer, androidx.compose.runtime.b_2.E(1));
        break;
      }

    }
    // Every branch breaks out of the switch, so this is the single return point.
    return lang.Unit.INSTANCE;
  }

}
