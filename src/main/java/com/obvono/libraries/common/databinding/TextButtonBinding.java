/*
 * Binds a layout holding a text view, a linear container and an AppCompat button, all found as
 * children of a given root. Callers inflate the layout themselves and pass its root to bind. Each
 * lookup that finds nothing throws NullPointerException naming the missing ID, and the root must
 * be a ConstraintLayout.
 */
package com.obvono.libraries.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvono.libraries.common.ResourceIds;

public final class TextButtonBinding {
    private final ConstraintLayout rootView;
    public final TextView textView;
    public final LinearLayout linearLayout;
    public final AppCompatButton actionButton;

    private TextButtonBinding(ConstraintLayout rootView, TextView textView, LinearLayout linearLayout, AppCompatButton actionButton) {
        this.rootView = rootView;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.actionButton = actionButton;
    }

    /**
     * Lookups run label text, button container, action button. ViewBindings.findChildViewById
     * searches only the children of rootView, so the root itself is never matched even if it
     * carries one of the IDs. A root that is not a ViewGroup yields null at once, failing on the
     * first ID.
     */
    public static TextButtonBinding bind(View rootView) {
        int resourceId = ResourceIds.labelText;
        TextView textView = ViewBindings.findChildViewById(rootView, resourceId);
        if(textView == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.buttonContainer;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, resourceId);
        if(linearLayout == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.actionButton;
        AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, resourceId);
        if(actionButton == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextButtonBinding(((ConstraintLayout)rootView), textView, linearLayout, actionButton);
    }
}
