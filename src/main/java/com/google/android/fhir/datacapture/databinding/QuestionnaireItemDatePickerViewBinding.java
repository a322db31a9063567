/*
 * Wraps the date-picker questionnaire item layout so callers reach its prefix text, question text,
 * and text input field and layout through typed final fields instead of repeated ID lookups. Both
 * inflate overloads inflate the layout and hand the root to bind. bind resolves each required
 * child by ID and builds the instance through the private constructor. bind can also be called
 * directly on a view that is already inflated. Every field is set once at construction and never
 * changes afterwards.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class QuestionnaireItemDatePickerViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView prefixTextView;

  @NonNull public final TextView questionTextView;

  @NonNull public final TextInputEditText textInputEditText;

  @NonNull public final TextInputLayout textInputLayout;

  /**
   * Private, so every instance comes from bind after all four children were found; that lookup is
   * what backs the NonNull promise on the public fields.
   */
  private QuestionnaireItemDatePickerViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView prefixTextView,
      @NonNull TextView questionTextView,
      @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.prefixTextView = prefixTextView;
    this.questionTextView = questionTextView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static QuestionnaireItemDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireItemDatePickerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching is done separately below, and only on request.
    View root = inflater.inflate(R.layout.questionnaire_item_date_picker_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemDatePickerViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that was not found.
    // The order decides what is reported: if both question_text_view and text_input_layout are
    // absent, the message names question_text_view because it is checked first.
    missingId: {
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

      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new QuestionnaireItemDatePickerViewBinding((LinearLayout) rootView, prefixTextView,
          questionTextView, textInputEditText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
