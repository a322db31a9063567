/*
 * Binds a layout whose root is a single TextView with no child views. bind only checks the root
 * for null and casts it, and getRoot returns that same view. The inflate overloads create the
 * layout and pass its root to bind.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.fhir.datacapture.R;

public final class QuestionnaireItemDropDownListBinding {
  @NonNull private final TextView rootView;

  private QuestionnaireItemDropDownListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireItemDropDownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens below and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static QuestionnaireItemDropDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_item_drop_down_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemDropDownListBinding bind(@NonNull View rootView) {
    // No child lookups happen here; a null root fails with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than TextView throws ClassCastException here.
    return new QuestionnaireItemDropDownListBinding((TextView) rootView);
  }
}
