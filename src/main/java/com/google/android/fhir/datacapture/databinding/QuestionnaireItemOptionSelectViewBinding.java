package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the views of the {@code questionnaire_item_option_select_view} layout.
 */
public final class QuestionnaireItemOptionSelectViewBinding {

  private final LinearLayout rootView;

  // Views
  public final AutoCompleteTextView multiSelectSummary;

  public final TextInputLayout multiSelectSummaryHolder;

  public final TextView prefixTextView;

  public final TextView questionTextView;

  private QuestionnaireItemOptionSelectViewBinding(
      LinearLayout rootView,
      AutoCompleteTextView multiSelectSummary,
      TextInputLayout multiSelectSummaryHolder,
      TextView prefixTextView,
      TextView questionTextView) {
    this.rootView = rootView;
    this.multiSelectSummary = multiSelectSummary;
    this.multiSelectSummaryHolder = multiSelectSummaryHolder;
    this.prefixTextView = prefixTextView;
    this.questionTextView = questionTextView;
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

  public static QuestionnaireItemOptionSelectViewBinding inflate(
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
  public static QuestionnaireItemOptionSelectViewBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so root stays the inflated view rather than parent. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.questionnaire_item_option_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemOptionSelectViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checked in order: summary, its holder, prefix, question text. A layout missing several of
    // these reports only the first in that order.
    missingId: {
      id = R.id.multi_select_summary;
      // Each cast assumes the view's class. A view with the right id but another type throws
      // ClassCastException, not the missing-view exception.
      AutoCompleteTextView multiSelectSummary = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (multiSelectSummary == null) {
        break missingId;
      }

      id = R.id.multi_select_summary_holder;
      TextInputLayout multiSelectSummaryHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (multiSelectSummaryHolder == null) {
        break missingId;
      }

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

      // Reached only when all four lookups returned non-null, so every public field of the result
      // is non-null.
      return new QuestionnaireItemOptionSelectViewBinding(
          (LinearLayout) rootView,
          multiSelectSummary,
          multiSelectSummaryHolder,
          prefixTextView,
          questionTextView);
    }
    // Only reached through a break. id then holds the failing lookup's id, which getResourceName
    // turns into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
