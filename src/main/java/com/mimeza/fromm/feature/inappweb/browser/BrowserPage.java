package com.mimeza.fromm.feature.inappweb.browser;

/**
 * Hashtag search status of the post being written; getPageState returns this type. Default is no
 * search yet, Completed carries the tags found.
 */
public interface BrowserPage {
    BrowserPage Default = new BrowserPage() {
        @Override
        public String toString() {
            return "Default";
        }
    };
}
