/*
 * Binds a layout whose root is a single TextView, exposed through getRoot; no child lookups are
 * needed.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.fhir.datacapture.R;

public final class InputErrorTextViewBinding {
  private final TextView rootView;

  private InputErrorTextViewBinding(TextView rootView) {
    this.rootView = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static InputErrorTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputErrorTextViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_error_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputErrorTextViewBinding bind(View rootView) {
    // With no child lookups to fail first, a null root is rejected here by name instead of
    // surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    return new InputErrorTextViewBinding((TextView) rootView);
  }
}
