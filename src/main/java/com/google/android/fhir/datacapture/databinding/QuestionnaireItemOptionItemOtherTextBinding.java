package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;

/**
 * Binding for the views of the {@code questionnaire_item_option_item_other_text} layout.
 */
public final class QuestionnaireItemOptionItemOtherTextBinding {

  private final LinearLayout rootView;

  // Views
  public final ImageView deleteButton;

  public final EditText editText;

  private QuestionnaireItemOptionItemOtherTextBinding(
      LinearLayout rootView,
      ImageView deleteButton,
      EditText editText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editText = editText;
  }

  public View getRoot() {
    return getRoot_2();
  }

  /**
   * Get the {@link LinearLayout} root view of this binding.
   *
   * @return the root view of this binding.
   */
  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static QuestionnaireItemOptionItemOtherTextBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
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
  public static QuestionnaireItemOptionItemOtherTextBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so root stays the inflated view rather than parent. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.questionnaire_item_option_item_other_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemOptionItemOtherTextBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are checked in this order, delete button first, so when several views are missing only
    // the first is named.
    missingId: {
      id = R.id.delete_button;
      ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout, or a child of the wrong type, throws ClassCastException
      // rather than the missing-view message.
      return new QuestionnaireItemOptionItemOtherTextBinding(
          (LinearLayout) rootView,
          deleteButton,
          editText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
