/*
 * Inflates or wraps the barcode reader questionnaire item layout, exposing its prefix, question,
 * entered text, text container and rescan views. bind finds each by id in the order prefix,
 * question, textInputEditText, textInputLayout, tv_rescan, stopping at the first absent one and
 * throwing a NullPointerException that names it.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;

public final class QuestionnaireItemBarCodeReaderViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so the layout's top element must be that type.
   */
  private final LinearLayout rootView;

  public final TextView prefix;

  public final TextView question;

  /**
   * Any view at this id that is a TextView, including subclasses, satisfies the typed lookup.
   */
  public final TextView textInputEditText;

  public final ConstraintLayout textInputLayout;

  public final TextView tvRescan;

  private QuestionnaireItemBarCodeReaderViewBinding(LinearLayout rootView, TextView prefix,
      TextView question, TextView textInputEditText,
      ConstraintLayout textInputLayout, TextView tvRescan) {
    this.rootView = rootView;
    this.prefix = prefix;
    this.question = question;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.tvRescan = tvRescan;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuestionnaireItemBarCodeReaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionnaireItemBarCodeReaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout parameters; attachment is done separately below, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.questionnaire_item_bar_code_reader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireItemBarCodeReaderViewBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.prefix;
      // The lookup result is inferred to the declared type, so a view of the wrong class at this
      // id raises ClassCastException rather than a missing-view error.
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextView textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      ConstraintLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_rescan;
      TextView tvRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvRescan == null) {
        break missingId;
      }

      return new QuestionnaireItemBarCodeReaderViewBinding((LinearLayout) rootView, prefix,
          question, textInputEditText, textInputLayout, tvRescan);
    }
    // For example, with tv_rescan absent and the other four present, the message names tv_rescan,
    // since id was last set there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
