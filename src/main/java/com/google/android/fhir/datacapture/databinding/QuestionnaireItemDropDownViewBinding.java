/*
 * Binds the drop-down questionnaire item layout: an auto-complete text view inside a text input
 * layout, plus prefix and question texts. The inflate overloads create the view tree and hand its
 * root to bind. bind looks up the four children by ID, fails with the name of the first one
 * absent, and otherwise builds the immutable binding through the private constructor.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;
import com.google.android.material.textfield.TextInputLayout;

public final class QuestionnaireItemDropDownViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Typed as AutoCompleteTextView, so bind needs the view with ID auto_complete to be that class
   * or a subclass.
   */
  @NonNull public final AutoCompleteTextView autoComplete;

  @NonNull public final TextView prefixTextView;

  @NonNull public final TextView questionTextView;

  @NonNull public final TextInputLayout textInputLayout;

  /**
   * Private; only bind creates instances, after every child has been found.
   */
  private QuestionnaireItemDropDownViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoComplete,
      @NonNull TextView prefixTextView,
      @NonNull TextView questionTextView,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.autoComplete = autoComplete;
    this.prefixTextView = prefixTextView;
    this.questionTextView = questionTextView;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static QuestionnaireItemDropDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireItemDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching is handled separately by the
    // check that follows.
    View root = inflater.inflate(R.layout.questionnaire_item_drop_down_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemDropDownViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run auto_complete, prefix_text_view, question_text_view, text_input_layout. The
    // first null one breaks out with id still set to it. If auto_complete and text_input_layout
    // are both missing, the message names auto_complete.
    missingId: {
      id = R.id.auto_complete;
      AutoCompleteTextView autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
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

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new QuestionnaireItemDropDownViewBinding((LinearLayout) rootView, autoComplete,
          prefixTextView, questionTextView, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
