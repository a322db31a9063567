/*
 * Binds a single-text layout: inflate builds LayoutIds.textView and optionally attaches it, and
 * bind wraps the root and its one TextView child. A missing child throws NullPointerException
 * naming the ID.
 */
package com.obvono.libraries.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvono.libraries.common.LayoutIds;
import com.obvono.libraries.common.ResourceIds;

public final class TextViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textView;

    private TextViewBinding(ConstraintLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static TextViewBinding bind(View rootView) {
        int resourceId = ResourceIds.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, resourceId);
        if(textView == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails with ClassCastException when the root is some other ViewGroup type.
        return new TextViewBinding(((ConstraintLayout)rootView), textView);
    }

    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // bind needs this root, not the parent, so attaching is done separately by addView, which
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.textView, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return TextViewBinding.bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
