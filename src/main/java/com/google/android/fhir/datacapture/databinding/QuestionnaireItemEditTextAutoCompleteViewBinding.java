/*
 * Binds the auto-complete text entry questionnaire item layout. It holds a Material auto-complete
 * field, a FlexboxLayout, a nested LinearLayout, prefix and question texts, and a text input field
 * with its layout. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves each of the seven children by ID in a fixed order and stops at the first one absent.
 * Only when all seven are found does it build the immutable binding through the private
 * constructor. getRoot then returns the outer LinearLayout for attaching to a container.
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class QuestionnaireItemEditTextAutoCompleteViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Declared as MaterialAutoCompleteTextView, so the view with ID autoCompleteTextView must be
   * that class or a subclass.
   */
  @NonNull public final MaterialAutoCompleteTextView autoCompleteTextView;

  @NonNull public final FlexboxLayout flexboxLayout;

  /**
   * Field name kept as linearLayout2 to match the ID it is looked up by.
   */
  @NonNull public final LinearLayout linearLayout2;

  @NonNull public final TextView prefixTextView;

  @NonNull public final TextView questionTextView;

  @NonNull public final TextInputEditText textInputEditText;

  @NonNull public final TextInputLayout textInputLayout;

  /**
   * Private; bind is the only caller and passes it seven non-null children.
   */
  private QuestionnaireItemEditTextAutoCompleteViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextView,
      @NonNull FlexboxLayout flexboxLayout,
      @NonNull LinearLayout linearLayout2,
      @NonNull TextView prefixTextView,
      @NonNull TextView questionTextView,
      @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.flexboxLayout = flexboxLayout;
    this.linearLayout2 = linearLayout2;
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
   * Returns a detached root with no container layout params because the parent is null.
   */
  @NonNull
  public static QuestionnaireItemEditTextAutoCompleteViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireItemEditTextAutoCompleteViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout params; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.questionnaire_item_edit_text_auto_complete_view, parent,
        false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemEditTextAutoCompleteViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Unlike the other IDs, autoCompleteTextView, flexboxLayout and linearLayout2 are camel-case,
    // and they are checked first. id is updated before each lookup, so a break leaves it naming
    // the missing view. If flexboxLayout and text_input_layout are both absent, the error names
    // flexboxLayout.
    missingId: {
      id = R.id.autoCompleteTextView;
      MaterialAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new QuestionnaireItemEditTextAutoCompleteViewBinding((LinearLayout) rootView,
          autoCompleteTextView, flexboxLayout, linearLayout2, prefixTextView, questionTextView,
          textInputEditText, textInputLayout);
    }
    // Converts the numeric ID to its resource name so the failure says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
