/*
 * Inflates or wraps the checkbox group questionnaire item layout, exposing the group container,
 * prefix and question text, and a nested error text binding. bind looks up checkbox_group,
 * error_text_view, prefix_text_view and question_text_view in that order, wrapping the error view
 * as soon as it is found, and throws a NullPointerException naming the first id not found.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;

public final class QuestionnaireItemCheckboxGroupViewBinding {
  /**
   * The root is cast to LinearLayout in bind; it is a different view from checkboxGroup.
   */
  private final LinearLayout rootView;

  /**
   * A LinearLayout distinct from the root, found beneath rootView by the checkbox_group id.
   */
  public final LinearLayout checkboxGroup;

  public final InputErrorTextViewBinding errorTextView;

  public final TextView prefixTextView;

  public final TextView questionTextView;

  private QuestionnaireItemCheckboxGroupViewBinding(LinearLayout rootView,
      LinearLayout checkboxGroup, InputErrorTextViewBinding errorTextView,
      TextView prefixTextView, TextView questionTextView) {
    this.rootView = rootView;
    this.checkboxGroup = checkboxGroup;
    this.errorTextView = errorTextView;
    this.prefixTextView = prefixTextView;
    this.questionTextView = questionTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuestionnaireItemCheckboxGroupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionnaireItemCheckboxGroupViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attachment is left to addView below; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.questionnaire_item_checkbox_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemCheckboxGroupViewBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.checkbox_group;
      LinearLayout checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      // Plain View type because InputErrorTextViewBinding.bind receives it and performs the
      // TextView cast.
      View errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }
      InputErrorTextViewBinding binding_errorTextView = InputErrorTextViewBinding.bind(errorTextView);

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

      return new QuestionnaireItemCheckboxGroupViewBinding((LinearLayout) rootView, checkboxGroup,
          binding_errorTextView, prefixTextView, questionTextView);
    }
    // For example, a layout missing only question_text_view still builds the error binding first,
    // then reports question_text_view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
