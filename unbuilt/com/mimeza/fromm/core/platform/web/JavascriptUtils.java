package com.mimeza.fromm.core.platform.web;

import androidx.compose.material3.e0_2;

import com.mimeza.fromm.core.platform.lifecycle.OnLaunch;

import kotlin.collections.q_2;

public abstract class JavascriptUtils {

    public static final com.google.gson.c_2 gson = new com.google.gson.c_2();

    /**
     * The pieces are passed in this order: "javascript:", the identifier, "(", the args passed
     * through q_2.r0 with ", ", then ")".
     */
    public static String buildScript(
            String identifier, Object... args) {

        return e0_2.j("javascript:",
                identifier, "(",
                q_2.r0(
                        args, ", ", null, null,
                        new OnLaunch(6), 30),
                ")");
    }
}
