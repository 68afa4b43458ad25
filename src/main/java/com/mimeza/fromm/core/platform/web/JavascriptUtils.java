package com.mimeza.fromm.core.platform.web;

import com.google.gson.Gson;

public abstract class JavascriptUtils {

    public static final Gson gson = new Gson();

    /**
     * The pieces are joined in this order: "javascript:", the identifier, "(", the args as JSON
     * separated by ", ", then ")".
     */
    public static String buildScript(
            String identifier, Object... args) {

        StringBuilder script = new StringBuilder("javascript:").append(identifier).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) script.append(", ");
            script.append(gson.toJson(args[i]));
        }
        return script.append(")").toString();
    }
}
