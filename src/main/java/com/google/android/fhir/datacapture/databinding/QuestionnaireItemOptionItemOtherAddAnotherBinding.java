package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.fhir.datacapture.R;

/**
 * Binding for the views of the {@code questionnaire_item_option_item_other_add_another} layout.
 */
public final class QuestionnaireItemOptionItemOtherAddAnotherBinding {

  /**
   * The layout's root is the button itself, so rootView and addAnother always refer to the same
   * object.
   */
  private final Button rootView;

  // Views
  public final Button addAnother;

  private QuestionnaireItemOptionItemOtherAddAnotherBinding(Button rootView, Button addAnother) {
    this.rootView = rootView;
    this.addAnother = addAnother;
  }

  /**
   * Returns the same object as getRoot_2, typed as a plain View.
   */
  public View getRoot() {
    return getRoot_2();
  }

  /**
   * Get the {@link Button} root view of this binding.
   *
   * @return the root view of this binding.
   */
  public Button getRoot_2() {
    return rootView;
  }

  public static QuestionnaireItemOptionItemOtherAddAnotherBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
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
  public static QuestionnaireItemOptionItemOtherAddAnotherBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the return value the inflated button rather than parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.questionnaire_item_option_item_other_add_another, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemOptionItemOtherAddAnotherBinding bind(View rootView) {
    // Checked explicitly because no child lookup runs here. A root that is not a Button fails the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuestionnaireItemOptionItemOtherAddAnotherBinding(
        (Button) rootView, (Button) rootView);
  }
}
