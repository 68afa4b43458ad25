package com.mimeza.fromm.feature.inappweb.browser;

import java.util.List;

/**
 * Read-only state the browser screen renders from. It has getters only and no mutators.
 */
public interface InAppBrowserUiState {
    j6.a_2 getBoardState();

    String getContent();

    List getImages();

    int getImageCount();

    za.a_2 getMembership();

    int getPostCount();

    InAppBrowserState.Post.AccessLevel getPostAccessLevel();

    BrowserPage getPageState();

    Object getSelectedIndex();

    String getTitle();

    int getTotalCount();

    String getUrl();

    boolean isLoading();

    boolean isMembershipPost();

    boolean isPostAccessible();
}
