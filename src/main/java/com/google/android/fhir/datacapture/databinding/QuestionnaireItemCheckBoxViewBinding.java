/*
 * Binds a layout whose root is itself the check box, so getRoot and the checkBox field return the
 * same view.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.fhir.datacapture.R;

public final class QuestionnaireItemCheckBoxViewBinding {
  private final CheckBox rootView;

  public final CheckBox checkBox;

  private QuestionnaireItemCheckBoxViewBinding(CheckBox rootView, CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  public CheckBox getRoot() {
    return rootView;
  }

  public static QuestionnaireItemCheckBoxViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionnaireItemCheckBoxViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters; attaching happens only via addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.questionnaire_item_check_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemCheckBoxViewBinding bind(View rootView) {
    // No child lookup runs, so a null root is caught here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the view bound to checkBox; a non-CheckBox root throws ClassCastException here.
    CheckBox checkBox = (CheckBox) rootView;

    return new QuestionnaireItemCheckBoxViewBinding((CheckBox) rootView, checkBox);
  }
}
