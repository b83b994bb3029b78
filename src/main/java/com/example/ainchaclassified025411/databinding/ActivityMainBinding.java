/*
 * Holds typed references to the five views of the activity_main layout: a LinearLayout root with a
 * bottom navigation bar, a progress bar, a title text, a toolbar and a web view. Either inflate
 * method builds the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and constructs the binding only when all five are found; otherwise it throws, naming the
 * first missing view. The fields are final and set once in the private constructor, so callers can
 * get a binding only through inflate or bind.
 */
package com.example.ainchaclassified025411.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ainchaclassified025411.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView titleRight;

    @NonNull
    public final MaterialToolbar topAppBar;

    @NonNull
    public final WebView webView;

    /**
     * Reached only from bind, after every lookup has returned a non-null view.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNav,
                                @NonNull ProgressBar progress, @NonNull TextView titleRight,
                                @NonNull MaterialToolbar topAppBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.progress = progress;
        this.titleRight = titleRight;
        this.topAppBar = topAppBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed with attach set to false so it can supply layout parameters while
        // attaching stays under this method's control; with attachToParent true, a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failure it still holds the id of the
        // first view not found; for example, if bottomNav and progress are found but titleRight is
        // not, the message names titleRight.
        int id = R.id.bottomNav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav != null) {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.titleRight;
                TextView titleRight = ViewBindings.findChildViewById(rootView, id);
                if (titleRight != null) {
                    id = R.id.topAppBar;
                    MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
                    if (topAppBar != null) {
                        id = R.id.webView;
                        WebView webView = ViewBindings.findChildViewById(rootView, id);
                        if (webView != null) {
                            // The cast assumes the layout's root is a LinearLayout; any other root
                            // type throws ClassCastException.
                            return new ActivityMainBinding((LinearLayout) rootView, bottomNav, progress, titleRight,
                                    topAppBar, webView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
