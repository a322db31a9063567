/*
 * Binds a web page screen whose root is a RelativeLayout: inflate builds LayoutIds.webPage and
 * optionally adds it to a parent, and bind resolves four required children: a WebView, a frame
 * container, a progress bar and a button. Unlike the other bindings here, the root is cast to
 * RelativeLayout, so this class cannot bind a ConstraintLayout root. Any child missing from the
 * tree stops bind with a NullPointerException that names the resource.
 */
package com.obvono.libraries.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.obvono.libraries.common.LayoutIds;
import com.obvono.libraries.common.ResourceIds;

public final class WebPageBinding {
    private final RelativeLayout rootView;
    public final WebView webView;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final Button button;

    private WebPageBinding(RelativeLayout rootView, WebView webView, FrameLayout frameLayout, ProgressBar progressBar, Button button) {
        this.rootView = rootView;
        this.webView = webView;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.button = button;
    }

    /**
     * Lookups run web view, container, progress bar, then button. A root that is not a ViewGroup
     * has no children to search, so the first lookup already fails.
     */
    public static WebPageBinding bind(View rootView) {
        int resourceId = ResourceIds.pageWebView;
        WebView webView = ViewBindings.findChildViewById(rootView, resourceId);
        if(webView == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.pageContainer;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, resourceId);
        if(frameLayout == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.pageProgress;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, resourceId);
        if(progressBar == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.pageButton;
        Button button = ViewBindings.findChildViewById(rootView, resourceId);
        if(button == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException for a root of any other type, and only after all four
        // lookups have passed.
        return new WebPageBinding(((RelativeLayout)rootView), webView, frameLayout, progressBar, button);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attach keeps the layout root as the value passed to bind. When
        // attachToParent is true, addView then attaches it, and parent must not be null.
        View root = inflater.inflate(LayoutIds.webPage, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return WebPageBinding.bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
