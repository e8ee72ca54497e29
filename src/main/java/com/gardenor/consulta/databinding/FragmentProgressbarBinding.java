/*
 * Binds the fragment_progressbar layout: a ConstraintLayout root holding logo, progress and title
 * views plus a TemplateView from the native ad templates library. inflate creates the tree without
 * attaching it and passes the root to bind, the only place views are looked up and checked.
 * Because the constructor is private and reached only after every lookup returns non-null, code
 * holding a binding can use each field without null checks.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.gardenor.consulta.R;

/**
 * Binds fragment_progressbar. Six views are required, so bind throws unless every one is present
 * under the root.
 */
public final class FragmentProgressbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Logo;

  @NonNull
  public final RelativeLayout Progress;

  /**
   * This field is named like its type. Within this class, the simple name ProgressBar in an
   * expression therefore means this field, not the widget class, because Java prefers variables
   * over types. Reach the class's static members by its qualified name.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final AppCompatTextView titleFragment;

  /** Read by another version of the app; hidden in this version's layout. */
  @NonNull
  public final TemplateView nativeAds;

  private FragmentProgressbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout Logo, @NonNull RelativeLayout Progress,
      @NonNull ProgressBar ProgressBar, @NonNull ImageView imageViewLogo,
      @NonNull AppCompatTextView titleFragment,
      @NonNull TemplateView nativeAds) {
    this.rootView = rootView;
    this.Logo = Logo;
    this.Progress = Progress;
    this.ProgressBar = ProgressBar;
    this.imageViewLogo = imageViewLogo;
    this.titleFragment = titleFragment;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no generated layout params, so its XML layout attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so that inflate returns the root, which bind requires,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_progressbar, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressbarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.Logo;
      LinearLayout Logo = ViewBindings.findChildViewById(rootView, id);
      if (Logo == null) {
        break missingId;
      }

      id = R.id.Progress;
      RelativeLayout Progress = ViewBindings.findChildViewById(rootView, id);
      if (Progress == null) {
        break missingId;
      }

      id = R.id.ProgressBar;
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.title_fragment;
      AppCompatTextView titleFragment = ViewBindings.findChildViewById(rootView, id);
      if (titleFragment == null) {
        break missingId;
      }

      // native_ads is checked last, so a layout omitting it fails only after the five other views
      // are found, and the message names native_ads.
      id = R.id.native_ads;
      TemplateView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      return new FragmentProgressbarBinding((ConstraintLayout) rootView, Logo, Progress,
          ProgressBar, imageViewLogo, titleFragment,
          nativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
