/*
 * Wraps an inflated video layout and exposes its twenty-one child views as typed final fields,
 * plus the RelativeLayout root. Callers can use either inflate overload, which loads
 * LayoutIds.layoutVideo and then calls bind, or pass an existing view straight to bind. bind looks
 * up each ViewIds id in a fixed order and constructs the binding only when every lookup succeeds;
 * otherwise it throws, naming the first missing id. The binding holds no state beyond these view
 * references.
 */
package com.obvono.libraries.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvono.libraries.video.LayoutIds;
import com.obvono.libraries.video.ViewIds;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class VideoLayoutBinding {
  /**
   * Public view fields are final and set once in the constructor; each one is filled from the
   * ViewIds constant of the same name.
   */
  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final ImageButton btnSwap;

  @NonNull
  public final ConstraintLayout layoutControls;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final FrameLayout frameLocal;

  @NonNull
  public final FrameLayout frameRemote;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textInfo;

  /**
   * Kept private and returned by getRoot; bind fills it by casting the passed view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Parameters arrive in the order bind passes them; reordering parameters of the same type, such
   * as the ImageButtons or TextViews, would silently swap fields.
   */
  private VideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPlay,
      @NonNull ImageButton btnMute, @NonNull Button btnEnd, @NonNull ImageButton btnCamera,
      @NonNull ImageButton btnSwap, @NonNull ConstraintLayout layoutControls,
      @NonNull ConstraintLayout layoutTop, @NonNull FrameLayout frameLocal,
      @NonNull FrameLayout frameRemote, @NonNull ImageButton btnSettings,
      @NonNull ConstraintLayout layoutBottom, @NonNull ProgressBar progressBar,
      @NonNull TextView textTimer, @NonNull TextView textStatus, @NonNull TextView textName,
      @NonNull TextView textDuration, @NonNull TextView textError, @NonNull TextView textHint,
      @NonNull TextView textLabel, @NonNull TextView textCount, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnMute = btnMute;
    this.btnEnd = btnEnd;
    this.btnCamera = btnCamera;
    this.btnSwap = btnSwap;
    this.layoutControls = layoutControls;
    this.layoutTop = layoutTop;
    this.frameLocal = frameLocal;
    this.frameRemote = frameRemote;
    this.btnSettings = btnSettings;
    this.layoutBottom = layoutBottom;
    this.progressBar = progressBar;
    this.textTimer = textTimer;
    this.textStatus = textStatus;
    this.textName = textName;
    this.textDuration = textDuration;
    this.textError = textError;
    this.textHint = textHint;
    this.textLabel = textLabel;
    this.textCount = textCount;
    this.textInfo = textInfo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.layoutVideo, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout with every ViewIds view found below it by
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static VideoLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the throw; full success returns from inside the block.
    missingId: {
      id = ViewIds.btnPlay;
      // Lookups run in a fixed order and stop at the first null, so if btnMute and textInfo are
      // both missing, only btnMute is reported.
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = ViewIds.btnMute;
      ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = ViewIds.btnEnd;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = ViewIds.btnCamera;
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = ViewIds.btnSwap;
      ImageButton btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = ViewIds.layoutControls;
      ConstraintLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = ViewIds.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ViewIds.frameLocal;
      FrameLayout frameLocal = ViewBindings.findChildViewById(rootView, id);
      if (frameLocal == null) {
        break missingId;
      }

      id = ViewIds.frameRemote;
      FrameLayout frameRemote = ViewBindings.findChildViewById(rootView, id);
      if (frameRemote == null) {
        break missingId;
      }

      id = ViewIds.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = ViewIds.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = ViewIds.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = ViewIds.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = ViewIds.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = ViewIds.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = ViewIds.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = ViewIds.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = ViewIds.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = ViewIds.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new VideoLayoutBinding((RelativeLayout) rootView, btnPlay, btnMute, btnEnd, btnCamera,
          btnSwap, layoutControls, layoutTop, frameLocal, frameRemote, btnSettings, layoutBottom,
          progressBar, textTimer, textStatus, textName, textDuration, textError, textHint,
          textLabel, textCount, textInfo);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching only other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
