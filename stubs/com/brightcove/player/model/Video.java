/*
 * Stand-in for the Brightcove player SDK, which no registry serves: a video to play, made from its
 * URL, with free-form properties.
 */
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class Video {
    private final String url;
    private final Map<String, Object> properties = new HashMap<>();

    private Video(String url) {
        this.url = url;
    }

    public static Video createVideo(String url) {
        return new Video(url);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
