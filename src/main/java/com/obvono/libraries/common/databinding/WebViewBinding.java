/*
 * Binds a layout with one WebView child under a ConstraintLayout root: inflate builds
 * LayoutIds.webView and optionally attaches it, then bind resolves the child. A missing WebView
 * throws NullPointerException naming the ID.
 */
package com.obvono.libraries.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvono.libraries.common.LayoutIds;
import com.obvono.libraries.common.ResourceIds;

public final class WebViewBinding {
    private final ConstraintLayout rootView;
    public final WebView webView;

    private WebViewBinding(ConstraintLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    /**
     * The root is cast only after the WebView is found, so a wrong root type surfaces as
     * ClassCastException, not as a missing-view error.
     */
    public static WebViewBinding bind(View rootView) {
        int resourceId = ResourceIds.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, resourceId);
        if(webView == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new WebViewBinding(((ConstraintLayout)rootView), webView);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps root as the layout itself, which bind requires.
        View root = inflater.inflate(LayoutIds.webView, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return WebViewBinding.bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
