/*
 * Gives typed access to a progress bar, a RelativeLayout container and a WebView in the
 * fragment_privacy layout, whose root must be a ConstraintLayout. inflate builds the tree and
 * delegates to bind. bind resolves each child by ID and constructs the binding only when all three
 * resolve, and the final fields then never change.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.consulta.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name mirrors the layout ID R.id.ProgressBarPrivacy that bind looks it up by.
   */
  @NonNull
  public final ProgressBar ProgressBarPrivacy;

  @NonNull
  public final RelativeLayout bodyContainer;

  /**
   * bind only locates the WebView; it applies no settings and loads no page, so both are left to
   * the caller.
   */
  @NonNull
  public final WebView privacyWebView;

  private FragmentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ProgressBarPrivacy, @NonNull RelativeLayout bodyContainer,
      @NonNull WebView privacyWebView) {
    this.rootView = rootView;
    this.ProgressBarPrivacy = ProgressBarPrivacy;
    this.bodyContainer = bodyContainer;
    this.privacyWebView = privacyWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ProgressBarPrivacy;
      ProgressBar ProgressBarPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarPrivacy == null) {
        break missingId;
      }

      id = R.id.body_container;
      RelativeLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.privacy_web_view;
      WebView privacyWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebView == null) {
        break missingId;
      }

      return new FragmentPrivacyBinding((ConstraintLayout) rootView, ProgressBarPrivacy,
          bodyContainer, privacyWebView);
    }
    // id is definitely assigned here because each break follows an assignment, and it holds the ID
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
