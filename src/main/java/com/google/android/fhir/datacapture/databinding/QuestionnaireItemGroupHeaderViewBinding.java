/*
 * Binds the group header questionnaire item layout, which shows a prefix and a header text. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the two children
 * by ID, throws naming the first one absent, and otherwise builds the immutable binding.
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

public final class QuestionnaireItemGroupHeaderViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView groupHeader;

  @NonNull public final TextView prefixTextView;

  /**
   * Only bind constructs instances, and only after both text views were found.
   */
  private QuestionnaireItemGroupHeaderViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView groupHeader,
      @NonNull TextView prefixTextView) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.prefixTextView = prefixTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static QuestionnaireItemGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireItemGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.questionnaire_item_group_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemGroupHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // group_header is looked up before prefix_text_view, so when both are missing the message
    // names group_header. id keeps the ID of the lookup in progress so the code after the block
    // can report it.
    missingId: {
      id = R.id.group_header;
      TextView groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.prefix_text_view;
      TextView prefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new QuestionnaireItemGroupHeaderViewBinding((LinearLayout) rootView, groupHeader,
          prefixTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
