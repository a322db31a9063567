package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.android.fhir.datacapture.R;

/**
 * Binding for the views of the {@code questionnaire_item_option_item_single} layout.
 */
public final class QuestionnaireItemOptionItemSingleBinding {

  /**
   * The layout's root is the radio button itself, so rootView and radioButton always refer to one
   * object.
   */
  private final RadioButton rootView;

  // Views
  public final RadioButton radioButton;

  private QuestionnaireItemOptionItemSingleBinding(RadioButton rootView, RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  public View getRoot() {
    return getRoot_2();
  }

  /**
   * Get the {@link RadioButton} root view of this binding.
   *
   * @return the root view of this binding.
   */
  public RadioButton getRoot_2() {
    return rootView;
  }

  public static QuestionnaireItemOptionItemSingleBinding inflate(
      LayoutInflater inflater) {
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
  public static QuestionnaireItemOptionItemSingleBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned root is the inflated button. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.questionnaire_item_option_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemOptionItemSingleBinding bind(View rootView) {
    // Nothing else here would reject a null root. A root that is not a RadioButton throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuestionnaireItemOptionItemSingleBinding(
        (RadioButton) rootView, (RadioButton) rootView);
  }
}
