package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;

/**
 * Binding for the views of the {@code questionnaire_item_radio_group_view} layout.
 */
public final class QuestionnaireItemRadioGroupViewBinding {

  private final LinearLayout rootView;

  // Views
  public final InputErrorTextViewBinding errorTextView;

  public final TextView prefixTextView;

  public final TextView questionTextView;

  public final RadioGroup radioGroup;

  private QuestionnaireItemRadioGroupViewBinding(
      LinearLayout rootView,
      InputErrorTextViewBinding errorTextView,
      TextView prefixTextView,
      TextView questionTextView,
      RadioGroup radioGroup) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.prefixTextView = prefixTextView;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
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

  public static QuestionnaireItemRadioGroupViewBinding inflate(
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
  public static QuestionnaireItemRadioGroupViewBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so root stays the inflated view. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.questionnaire_item_radio_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemRadioGroupViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checked in order: error view, prefix, question text, radio group. Only the first missing id
    // is reported.
    missingId: {
      id = R.id.error_text_view;
      // This lookup stays an untyped View because the included layout is wrapped in its own
      // binding rather than cast.
      View errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so anything it throws
      // surfaces ahead of a missing prefix, question or radio group view.
      InputErrorTextViewBinding viewErrorTextView = InputErrorTextViewBinding.bind(errorTextView);

      id = R.id.prefix_text_view;
      TextView prefixTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prefixTextView == null) {
        break missingId;
      }

      id = R.id.question_text_view;
      TextView questionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the result is null.
      return new QuestionnaireItemRadioGroupViewBinding(
          (LinearLayout) rootView,
          viewErrorTextView,
          prefixTextView,
          questionTextView,
          radioGroup);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
