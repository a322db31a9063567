/*
 * Inflates or wraps the questionnaire screen layout and exposes its two pagination buttons and its
 * list as typed fields. bind looks them up by id in order: next button, previous button, recycler
 * view; the first one missing ends the lookup and raises a NullPointerException naming that id.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;

public final class QuestionnaireFragmentBinding {
  /**
   * The root must be a ConstraintLayout, since bind casts rootView to that type when building the
   * instance.
   */
  private final ConstraintLayout rootView;

  public final Button paginationNextButton;

  public final Button paginationPreviousButton;

  public final RecyclerView recyclerView;

  private QuestionnaireFragmentBinding(ConstraintLayout rootView,
      Button paginationNextButton, Button paginationPreviousButton,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.paginationNextButton = paginationNextButton;
    this.paginationPreviousButton = paginationPreviousButton;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuestionnaireFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionnaireFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches inside the inflater;
    // attachment, when asked for, happens once via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.questionnaire_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireFragmentBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.pagination_next_button;
      Button paginationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (paginationNextButton == null) {
        break missingId;
      }

      id = R.id.pagination_previous_button;
      Button paginationPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (paginationPreviousButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new QuestionnaireFragmentBinding((ConstraintLayout) rootView, paginationNextButton,
          paginationPreviousButton, recyclerView);
    }
    // For example, if both buttons exist but recycler_view does not, id still holds
    // R.id.recycler_view and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
