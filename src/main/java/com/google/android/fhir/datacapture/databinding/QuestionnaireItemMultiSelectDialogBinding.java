/*
 * Binds the multi-select dialog layout, whose root view is itself the RecyclerView. No child
 * lookups happen: bind casts the root once, and both getRoot and the recyclerView field return
 * that same object. The inflate overloads create the layout and delegate to bind.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.fhir.datacapture.R;

public final class QuestionnaireItemMultiSelectDialogBinding {
  @NonNull private final RecyclerView rootView;

  /**
   * Refers to the same object that getRoot returns, not to a child of it.
   */
  @NonNull public final RecyclerView recyclerView;

  private QuestionnaireItemMultiSelectDialogBinding(
      @NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireItemMultiSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView below.
   */
  @NonNull
  public static QuestionnaireItemMultiSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_item_multi_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemMultiSelectDialogBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException whose message is "rootView" when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RecyclerView, or this cast throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new QuestionnaireItemMultiSelectDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
