package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;
import com.google.android.material.slider.Slider;

/**
 * Binding for the views of the {@code questionnaire_item_slider} layout.
 */
public final class QuestionnaireItemSliderBinding {

  private final LinearLayout rootView;

  // Views
  public final TextView prefixTextView;

  public final TextView questionTextView;

  public final Slider slider;

  private QuestionnaireItemSliderBinding(
      LinearLayout rootView,
      TextView prefixTextView,
      TextView questionTextView,
      Slider slider) {
    this.rootView = rootView;
    this.prefixTextView = prefixTextView;
    this.questionTextView = questionTextView;
    this.slider = slider;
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

  public static QuestionnaireItemSliderBinding inflate(LayoutInflater inflater) {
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
  public static QuestionnaireItemSliderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the inflated view, not parent. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.questionnaire_item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemSliderBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checked in order: prefix, question text, slider. When several are missing, the error names
    // only the first.
    missingId: {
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

      id = R.id.slider;
      // A view with this id that is not a Slider throws ClassCastException rather than the
      // missing-view message.
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. A root that is not a LinearLayout
      // fails this cast.
      return new QuestionnaireItemSliderBinding(
          (LinearLayout) rootView,
          prefixTextView,
          questionTextView,
          slider);
    }
    // Only reached through a break. id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
