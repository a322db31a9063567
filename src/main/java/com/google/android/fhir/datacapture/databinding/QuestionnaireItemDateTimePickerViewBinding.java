/*
 * Binds the date-and-time picker questionnaire item layout, which holds separate input fields and
 * layouts for the date and the time, next to a prefix and a question text. The two inflate
 * overloads build the view tree and pass its root to bind. bind finds all six children by ID and
 * passes them to the private constructor. The result gives typed, immutable access to each child,
 * with getRoot returning the container so it can be attached or handed to a holder.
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

public final class QuestionnaireItemDateTimePickerViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Date and time each have their own edit text and enclosing layout; code reading or writing the
   * value must use the matching pair.
   */
  @NonNull public final TextInputEditText dateInputEditText;

  @NonNull public final TextInputLayout dateInputLayout;

  @NonNull public final TextView prefixTextView;

  @NonNull public final TextView questionTextView;

  @NonNull public final TextInputEditText timeInputEditText;

  @NonNull public final TextInputLayout timeInputLayout;

  /**
   * Only bind calls this, and only after all six lookups succeed, so no field is ever null.
   */
  private QuestionnaireItemDateTimePickerViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextInputEditText dateInputEditText,
      @NonNull TextInputLayout dateInputLayout,
      @NonNull TextView prefixTextView,
      @NonNull TextView questionTextView,
      @NonNull TextInputEditText timeInputEditText,
      @NonNull TextInputLayout timeInputLayout) {
    this.rootView = rootView;
    this.dateInputEditText = dateInputEditText;
    this.dateInputLayout = dateInputLayout;
    this.prefixTextView = prefixTextView;
    this.questionTextView = questionTextView;
    this.timeInputEditText = timeInputEditText;
    this.timeInputLayout = timeInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither given container layout params nor
   * attached.
   */
  @NonNull
  public static QuestionnaireItemDateTimePickerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireItemDateTimePickerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params, but attaching is deferred to the explicit
    // check below.
    View root = inflater.inflate(R.layout.questionnaire_item_date_time_picker_view, parent, false);
    // attachToParent true with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemDateTimePickerViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The block is left by break on the first null lookup, with id still naming that view. Checks
    // run in the order date_input_edit_text, date_input_layout, prefix_text_view,
    // question_text_view, time_input_edit_text, time_input_layout. So if only the two time views
    // are missing, the error names time_input_edit_text.
    missingId: {
      id = R.id.date_input_edit_text;
      TextInputEditText dateInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateInputEditText == null) {
        break missingId;
      }

      id = R.id.date_input_layout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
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

      id = R.id.time_input_edit_text;
      TextInputEditText timeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeInputEditText == null) {
        break missingId;
      }

      id = R.id.time_input_layout;
      TextInputLayout timeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInputLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new QuestionnaireItemDateTimePickerViewBinding((LinearLayout) rootView,
          dateInputEditText, dateInputLayout, prefixTextView, questionTextView, timeInputEditText,
          timeInputLayout);
    }
    // Turns the numeric ID into its full resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
