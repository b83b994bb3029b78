package com.example.ainchaclassified025411;

import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView shadow that also records what the app asks of remote debugging. */
@Implements(WebView.class)
public class DebuggingWebView extends ShadowWebView {
    /**
     * The boxed Boolean stays null until the app calls the method, so "never called" differs from
     * false.
     */
    static Boolean debugging;

    @Implementation
    public static void setWebContentsDebuggingEnabled(boolean enabled) { debugging = enabled; }
}
