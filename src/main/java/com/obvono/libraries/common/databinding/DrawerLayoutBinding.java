/*
 * Binds the views of a drawer layout: inflate or inflateAndAttach builds the layout from
 * LayoutIds.drawer, and bind looks up five required children by ID and wraps them, with the root,
 * in a holder whose fields are final. Every lookup must succeed, so a layout missing any of the
 * IDs fails when bind runs rather than later when a field is used. The root must be a
 * ConstraintLayout because bind casts it.
 */
package com.obvono.libraries.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obvono.libraries.common.LayoutIds;
import com.obvono.libraries.common.ResourceIds;

public final class DrawerLayoutBinding {
    private final ConstraintLayout rootView;
    public final DrawerLayout drawerLayout;
    public final RecyclerView menuRecycler;
    public final RecyclerView contentRecycler;
    public final FragmentContainerView fragmentContainer;
    public final TextView titleView;

    private DrawerLayoutBinding(ConstraintLayout rootView, DrawerLayout drawerLayout, RecyclerView menuRecycler, RecyclerView contentRecycler, FragmentContainerView fragmentContainer, TextView titleView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.menuRecycler = menuRecycler;
        this.contentRecycler = contentRecycler;
        this.fragmentContainer = fragmentContainer;
        this.titleView = titleView;
    }

    /**
     * Looks up the children in a fixed order: drawer, menu list, content list, fragment container,
     * then title. The first one that is absent stops the method with a NullPointerException whose
     * message is "Missing required view with ID: " followed by the full name from getResourceName.
     */
    public static DrawerLayoutBinding bind(View rootView) {
        // resourceId is reused for each lookup, so every error path names the ID that just failed.
        int resourceId = ResourceIds.drawerLayout;
        DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, resourceId);
        if(drawerLayout == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.menuRecycler;
        RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, resourceId);
        if(menuRecycler == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.contentRecycler;
        RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, resourceId);
        if(contentRecycler == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, resourceId);
        if(fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        resourceId = ResourceIds.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, resourceId);
        if(titleView == null) {
            String missingId = rootView.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
        // five children were found.
        return new DrawerLayoutBinding(((ConstraintLayout)rootView), drawerLayout, menuRecycler, contentRecycler, fragmentContainer, titleView);
    }

    /**
     * Inflates with no parent and no attach, so the root's layout parameters are not resolved
     * against any container.
     */
    public static DrawerLayoutBinding inflate(LayoutInflater inflater) {
        return DrawerLayoutBinding.inflateAndAttach(inflater, null, false);
    }

    public static DrawerLayoutBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so the returned View is the
        // layout root rather than the parent, which is what bind needs; the parent still supplies
        // layout parameters. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.drawer, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return DrawerLayoutBinding.bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
