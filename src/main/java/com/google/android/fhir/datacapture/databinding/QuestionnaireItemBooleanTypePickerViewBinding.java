/*
 * Inflates or wraps the yes/no questionnaire item layout, exposing its prefix and question text, a
 * radio group with yes and no buttons, and a nested error text binding. bind resolves the error
 * text view first and wraps it at once, then looks up the remaining views; the first absent id
 * stops the lookups and is named in a NullPointerException.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;

public final class QuestionnaireItemBooleanTypePickerViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a raw view, so callers reach the error TextView through its getRoot.
   */
  public final InputErrorTextViewBinding errorTextView;

  public final RadioButton noRadioButton;

  public final TextView prefixTextView;

  public final TextView questionTextView;

  public final RadioGroup radioGroup;

  public final RadioButton yesRadioButton;

  private QuestionnaireItemBooleanTypePickerViewBinding(LinearLayout rootView,
      InputErrorTextViewBinding errorTextView, RadioButton noRadioButton,
      TextView prefixTextView, TextView questionTextView, RadioGroup radioGroup,
      RadioButton yesRadioButton) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.noRadioButton = noRadioButton;
    this.prefixTextView = prefixTextView;
    this.questionTextView = questionTextView;
    this.radioGroup = radioGroup;
    this.yesRadioButton = yesRadioButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuestionnaireItemBooleanTypePickerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionnaireItemBooleanTypePickerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.questionnaire_item_boolean_type_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemBooleanTypePickerViewBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.error_text_view;
      // Found as a plain View because InputErrorTextViewBinding.bind takes a View and casts it to
      // TextView itself.
      View errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }
      // Runs before the radio button lookups, so a non-TextView here throws ClassCastException
      // even when later views are missing.
      InputErrorTextViewBinding binding_errorTextView = InputErrorTextViewBinding.bind(errorTextView);

      id = R.id.no_radio_button;
      RadioButton noRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noRadioButton == null) {
        break missingId;
      }

      id = R.id.prefix_text_view;
      TextView prefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextView == null) {
        break missingId;
      }

      id = R.id.question_text_view;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.yes_radio_button;
      RadioButton yesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton == null) {
        break missingId;
      }

      return new QuestionnaireItemBooleanTypePickerViewBinding((LinearLayout) rootView,
          binding_errorTextView, noRadioButton, prefixTextView, questionTextView, radioGroup,
          yesRadioButton);
    }
    // For example, if error_text_view and no_radio_button exist but prefix_text_view does not, the
    // nested binding has already been built and is discarded, and the message names
    // prefix_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
