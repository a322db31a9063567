/*
 * Binds the multi-select option item layout, whose root is a single CheckBox. bind checks the root
 * for null and casts it. The same CheckBox is stored as both the root and the checkbox field. The
 * inflate overloads inflate the layout and pass the root to bind.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.fhir.datacapture.R;

public final class QuestionnaireItemOptionItemMultiBinding {
  @NonNull private final CheckBox rootView;

  /**
   * Same object as getRoot returns, so changing it changes the root view.
   */
  @NonNull public final CheckBox checkbox;

  private QuestionnaireItemOptionItemMultiBinding(
      @NonNull CheckBox rootView, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireItemOptionItemMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because attaching is done by addView
   * below.
   */
  @NonNull
  public static QuestionnaireItemOptionItemMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_item_option_item_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemOptionItemMultiBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CheckBox.
    CheckBox checkbox = (CheckBox) rootView;

    return new QuestionnaireItemOptionItemMultiBinding((CheckBox) rootView, checkbox);
  }
}
