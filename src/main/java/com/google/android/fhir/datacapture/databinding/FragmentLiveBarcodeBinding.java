/*
 * Inflates or wraps the live barcode camera layout and exposes its child views as typed fields.
 * Both inflate overloads end in bind, which looks up each required child by id in a fixed order,
 * binds the top action bar through its own binding class, and fails with the id's resource name
 * when any child is absent.
 */
package com.google.android.fhir.datacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.fhir.datacapture.R;
import com.google.android.fhir.datacapture.contrib.views.barcode.mlkit.md.camera.CameraSourcePreview;
import com.google.android.fhir.datacapture.contrib.views.barcode.mlkit.md.camera.GraphicOverlay;
import com.google.android.material.chip.Chip;

public final class FragmentLiveBarcodeBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to CoordinatorLayout, so the
   * layout's top element must be one.
   */
  private final CoordinatorLayout rootView;

  public final Chip bottomPromptChip;

  public final CameraSourcePreview cameraPreview;

  public final GraphicOverlay cameraPreviewGraphicOverlay;

  public final ProgressBar searchProgressBar;

  public final FrameLayout staticOverlayContainer;

  /**
   * Holds the included top action bar wrapped in its own binding rather than the raw view.
   */
  public final TopActionBarInLiveCameraBinding topActionBarInLiveCamera;

  private FragmentLiveBarcodeBinding(CoordinatorLayout rootView,
      Chip bottomPromptChip, CameraSourcePreview cameraPreview,
      GraphicOverlay cameraPreviewGraphicOverlay, ProgressBar searchProgressBar,
      FrameLayout staticOverlayContainer,
      TopActionBarInLiveCameraBinding topActionBarInLiveCamera) {
    this.rootView = rootView;
    this.bottomPromptChip = bottomPromptChip;
    this.cameraPreview = cameraPreview;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.searchProgressBar = searchProgressBar;
    this.staticOverlayContainer = staticOverlayContainer;
    this.topActionBarInLiveCamera = topActionBarInLiveCamera;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentLiveBarcodeBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentLiveBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be taken from it, but attaching is left to the
    // explicit addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLiveBarcodeBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_prompt_chip;
      Chip bottomPromptChip = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromptChip == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.static_overlay_container;
      FrameLayout staticOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticOverlayContainer == null) {
        break missingId;
      }

      id = R.id.top_action_bar_in_live_camera;
      // Looked up as a plain View because it is handed to TopActionBarInLiveCameraBinding.bind
      // instead of being stored directly.
      View topActionBarInLiveCamera = ViewBindings.findChildViewById(rootView, id);
      if (topActionBarInLiveCamera == null) {
        break missingId;
      }
      TopActionBarInLiveCameraBinding binding_topActionBarInLiveCamera = TopActionBarInLiveCameraBinding.bind(topActionBarInLiveCamera);

      return new FragmentLiveBarcodeBinding((CoordinatorLayout) rootView, bottomPromptChip,
          cameraPreview, cameraPreviewGraphicOverlay, searchProgressBar, staticOverlayContainer,
          binding_topActionBarInLiveCamera);
    }
    // Reached only through a break, so id names the first missing child; for example, if
    // camera_preview is absent, the message ends in that view's resource name and the later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
