/*
 * A single hook through which a presenter is asked to show a loading state.
 */
package com.chat.base.base;

/**
 * Base of the screens' presenters.
 */
public interface WKBasePresenter {
    void showLoading();
}
