package com.wellevo.utils;

/**
 * The calls every view model makes on its screen, on top of each screen's own navigator. It is a
 * Java interface, so a Kotlin screen may declare the String parameters and the returned String
 * as nullable or not.
 */
public interface CommonNavigator {
    /** Sets the screen up once its view model is attached. */
    void init();

    void showProgressBar();

    void hideProgressBar();

    String getStringResource(int id);

    /** Shows a request's failure or the server's error message. */
    void showNetworkError(String error);

    /** The server answered 401: the stored token is no longer valid. */
    void showSessionExpireAlert();

    /** The server answered 403: this app version must be updated; the text comes from it. */
    void onUpdateAppVersion(String error);
}
