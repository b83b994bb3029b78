/*
 * Binds the view_offline layout, a LinearLayout root holding a retry button and a text view, in
 * the same way: inflate builds the tree, and bind looks up btnRetry and then offlineText. The
 * binding is constructed only when both are found; otherwise bind throws with the resource name of
 * the first one missing.
 */
package com.example.ainchaclassified025411.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ainchaclassified025411.R;

public final class ViewOfflineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final TextView offlineText;

    private ViewOfflineBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
                               @NonNull TextView offlineText) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.offlineText = offlineText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOfflineBinding bind(@NonNull View rootView) {
        // On failure id still holds the id being searched for, so if btnRetry is found but
        // offlineText is not, the message reports offlineText.
        int id = R.id.btnRetry;
        Button btnRetry = ViewBindings.findChildViewById(rootView, id);
        if (btnRetry != null) {
            id = R.id.offlineText;
            TextView offlineText = ViewBindings.findChildViewById(rootView, id);
            if (offlineText != null) {
                // Throws ClassCastException if the layout's root is not a LinearLayout.
                return new ViewOfflineBinding((LinearLayout) rootView, btnRetry, offlineText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
