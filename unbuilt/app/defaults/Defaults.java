/*
 * Holds one shared i_2, built once with argument 22 when the class loads.
 */
package app.defaults;

import P2.i_2;

public abstract class Defaults {
    public static final i_2 defaultSpec = new i_2(22);
}
