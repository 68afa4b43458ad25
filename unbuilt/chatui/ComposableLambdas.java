/*
 * Holds one shared a_2 wrapper around ChatContent.content, built with fixed constructor arguments.
 */
package chatui;

import androidx.compose.runtime.internal.a_2;

public abstract class ComposableLambdas {

    public static final a_2 contentLambda = new a_2(ChatContent.content, -420714275, false);
}
