/*
 * Binds a view tree with a RelativeLayout root and twenty-one required children to typed fields,
 * starting either from an existing view or by inflating the layout id in HealthConnectLayoutIds.
 * inflate delegates to inflateWithParent, which creates the view and then calls bind. bind looks
 * up each child by its HealthConnectIds id in a fixed order and builds the binding only when every
 * lookup succeeds. The first missing child ends the search and raises a NullPointerException
 * naming that id's resource. The ids are read from non-final static fields on every call, so
 * reassigning one changes which view the next bind looks for.
 */
package com.obvono.libraries.healthconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvono.libraries.healthconnect.HealthConnectIds;
import com.obvono.libraries.healthconnect.HealthConnectLayoutIds;

/**
 * All fields are final and are set only in the private constructor, so every instance comes from
 * bind and holds the references it found at that moment; later changes to the view tree are not
 * picked up.
 */
public final class HealthConnectBinding {

    /**
     * Kept private and exposed through getRoot(); bind fills it by casting the view it was given,
     * and that cast only runs after every child has been found.
     */
    private final RelativeLayout rootView;
    /**
     * Every public view field is non-null in a built binding, because bind calls the constructor
     * only after all twenty-one lookups have returned a view.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Button quaternaryButton;
    public final TextView titleText;
    public final Button actionButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    /**
     * closeButton and backButton are ImageButton, unlike the Button fields; the casts in bind must
     * name the same types as these fields.
     */
    public final ImageButton closeButton;
    public final ImageButton backButton;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView footerText;
    public final TextView summaryText;
    public final TextView noteText;
    public final TextView captionText;
    public final TextView helpText;

    /**
     * Stores its arguments without any checks and relies on bind having already rejected every
     * null child.
     */
    private HealthConnectBinding(
            RelativeLayout rootView,
            Button primaryButton,
            Button secondaryButton,
            Button tertiaryButton,
            Button quaternaryButton,
            TextView titleText,
            Button actionButton,
            ConstraintLayout headerLayout,
            ConstraintLayout contentLayout,
            ImageButton closeButton,
            ImageButton backButton,
            TextView subtitleText,
            TextView valueText,
            TextView labelText,
            TextView hintText,
            TextView detailText,
            TextView statusText,
            TextView footerText,
            TextView summaryText,
            TextView noteText,
            TextView captionText,
            TextView helpText
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.summaryText = summaryText;
        this.noteText = noteText;
        this.captionText = captionText;
        this.helpText = helpText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthConnectBinding bind(@NonNull View contentView) {
        // id is reassigned before every lookup so that it always names the last view tried; the
        // error message at the end reads it, so each new lookup needs its own assignment to keep
        // the message accurate.
        int id = HealthConnectIds.primaryButton;
        // The cast runs before the null check, so a view of another type under this id throws
        // ClassCastException instead of the missing-view error, while a null result passes through
        // the cast unchanged.
        Button primaryButton = (Button) ViewBindings.findChildViewById(contentView, id);
        if (primaryButton != null) {
            id = HealthConnectIds.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(contentView, id);
            if (secondaryButton != null) {
                id = HealthConnectIds.tertiaryButton;
                Button tertiaryButton = (Button) ViewBindings.findChildViewById(contentView, id);
                if (tertiaryButton != null) {
                    id = HealthConnectIds.quaternaryButton;
                    Button quaternaryButton = (Button) ViewBindings.findChildViewById(contentView, id);
                    if (quaternaryButton != null) {
                        id = HealthConnectIds.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(contentView, id);
                        if (titleText != null) {
                            id = HealthConnectIds.actionButton;
                            Button actionButton = (Button) ViewBindings.findChildViewById(contentView, id);
                            if (actionButton != null) {
                                id = HealthConnectIds.headerLayout;
                                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(contentView, id);
                                if (headerLayout != null) {
                                    id = HealthConnectIds.contentLayout;
                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(contentView, id);
                                    if (contentLayout != null) {
                                        id = HealthConnectIds.closeButton;
                                        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(contentView, id);
                                        if (closeButton != null) {
                                            id = HealthConnectIds.backButton;
                                            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(contentView, id);
                                            if (backButton != null) {
                                                id = HealthConnectIds.subtitleText;
                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                if (subtitleText != null) {
                                                    id = HealthConnectIds.valueText;
                                                    TextView valueText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                    if (valueText != null) {
                                                        id = HealthConnectIds.labelText;
                                                        TextView labelText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                        if (labelText != null) {
                                                            id = HealthConnectIds.hintText;
                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                            if (hintText != null) {
                                                                id = HealthConnectIds.detailText;
                                                                TextView detailText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                                if (detailText != null) {
                                                                    id = HealthConnectIds.statusText;
                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                                    if (statusText != null) {
                                                                        id = HealthConnectIds.footerText;
                                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                                        if (footerText != null) {
                                                                            id = HealthConnectIds.summaryText;
                                                                            TextView summaryText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                                            if (summaryText != null) {
                                                                                id = HealthConnectIds.noteText;
                                                                                TextView noteText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                                                if (noteText != null) {
                                                                                    id = HealthConnectIds.captionText;
                                                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                                                    if (captionText != null) {
                                                                                        id = HealthConnectIds.helpText;
                                                                                        TextView helpText = (TextView) ViewBindings.findChildViewById(contentView, id);
                                                                                        if (helpText != null) {
                                                                                            // Reached only when all twenty-one lookups returned
                                                                                            // non-null; contentView itself is cast to
                                                                                            // RelativeLayout here, so a root of another type
                                                                                            // fails only after every child was found.
                                                                                            return new HealthConnectBinding(
                                                                                                    (RelativeLayout) contentView,
                                                                                                    primaryButton,
                                                                                                    secondaryButton,
                                                                                                    tertiaryButton,
                                                                                                    quaternaryButton,
                                                                                                    titleText,
                                                                                                    actionButton,
                                                                                                    headerLayout,
                                                                                                    contentLayout,
                                                                                                    closeButton,
                                                                                                    backButton,
                                                                                                    subtitleText,
                                                                                                    valueText,
                                                                                                    labelText,
                                                                                                    hintText,
                                                                                                    detailText,
                                                                                                    statusText,
                                                                                                    footerText,
                                                                                                    summaryText,
                                                                                                    noteText,
                                                                                                    captionText,
                                                                                                    helpText
                                                                                            );
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing; getResourceName turns the last tried id into its
        // resource name, and an id with no matching resource makes Resources throw
        // NotFoundException instead.
        String missingId = contentView.getResources().getResourceName(id);
        // The exception carries the resource name, so the message points directly at the absent
        // view rather than at a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HealthConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HealthConnectBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = HealthConnectLayoutIds.healthLayoutId;
        // attachToRoot stays false so that inflate returns the inflated root rather than the
        // parent, since bind needs that root as contentView.
        View contentView = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a child is missing the exception is thrown
            // after the view is already in parent.
            parent.addView(contentView);
        }
        // bind either returns a complete binding or throws, so callers never receive a partly
        // filled one.
        return bind(contentView);
    }
}
