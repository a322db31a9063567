/*
 * View binding for the web_activity layout. inflate builds the view tree with no parent and passes
 * it to bind, which looks up the required WebView and throws if it is absent.
 */
package com.obvono.laya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obvono.laya.R;

/**
 * Binds web_activity: the page of a plain web screen.
 */
public final class WebActivityBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final WebView webView;

    private WebActivityBinding(@NonNull View rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller has to add getRoot() to a view
        // hierarchy itself.
        return bind(inflater.inflate(R.layout.web_activity, null, false));
    }

    @NonNull
    public static WebActivityBinding bind(@NonNull View rootView) {
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        // The field is @NonNull, so a layout without this id throws here at bind time rather than
        // leaving a null field.
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.web_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new WebActivityBinding(rootView, webView);
    }
}
