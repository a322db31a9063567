package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;

/**
 * Binding for the views of the {@code top_action_bar_in_live_camera} layout.
 */
public final class TopActionBarInLiveCameraBinding {

  private final RelativeLayout rootView;

  // Views
  public final ImageView closeButton;

  public final ImageView flashButton;

  private TopActionBarInLiveCameraBinding(
      RelativeLayout rootView,
      ImageView closeButton,
      ImageView flashButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
  }

  public View getRoot() {
    return getRoot_2();
  }

  /**
   * Get the {@link RelativeLayout} root view of this binding.
   *
   * @return the root view of this binding.
   */
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  public static TopActionBarInLiveCameraBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater {@link LayoutInflater} used to inflate the layout.
   * @param parent {@link ViewGroup} used as the parent while inflating.
   * @param attachToParent whether the inflated view is added to {@code parent}.
   * @return inflated binding object.
   */
  public static TopActionBarInLiveCameraBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so root stays the inflated view rather than parent. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.top_action_bar_in_live_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TopActionBarInLiveCameraBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The close button is checked before the flash button. If both are missing, only the close
    // button's id is reported.
    missingId: {
      id = R.id.close_button;
      // A view with this id that is not an ImageView throws ClassCastException, not the
      // missing-view exception.
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      // Both lookups returned non-null here. A root that is not a RelativeLayout fails this cast.
      return new TopActionBarInLiveCameraBinding((RelativeLayout) rootView, closeButton, flashButton);
    }
    // Reached only through a break, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
