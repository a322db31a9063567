/*
 * Binds an image-and-label row: inflate builds LayoutIds.imageText, optionally adds it to the
 * parent, and bind resolves the image and label children into a holder. A missing child throws
 * NullPointerException naming the resource, and a root that is not a ConstraintLayout fails the
 * cast.
 */
package com.obvono.libraries.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvono.libraries.common.LayoutIds;
import com.obvono.libraries.common.ResourceIds;

public final class ImageTextBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView labelView;

    private ImageTextBinding(ConstraintLayout rootView, ImageView imageView, TextView labelView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.labelView = labelView;
    }

    /**
     * Looks up the image before the label, so when both are absent the error names the image ID.
     */
    public static ImageTextBinding bind(View rootView) {
        int resourceId = ResourceIds.itemImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, resourceId);
        if(imageView == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.itemLabel;
        TextView labelView = ViewBindings.findChildViewById(rootView, resourceId);
        if(labelView == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ImageTextBinding(((ConstraintLayout)rootView), imageView, labelView);
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps root as the inflated layout for bind; addView below performs the
        // attach when requested and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.imageText, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return ImageTextBinding.bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
