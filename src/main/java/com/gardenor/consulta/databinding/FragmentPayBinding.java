/*
 * Wraps fragment_pay, with a ConstraintLayout root, and exposes an AppCompatImageView and a
 * WebView from it. Either inflate overload builds the tree and calls bind. bind requires both
 * children, in that order, and returns the binding only when both are found.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.consulta.R;

/**
 * Binds fragment_pay: the web view of the pay page and the go-home button.
 */
public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named from the ID iralhome exactly as written; it is an image view, not a Button.
   */
  @NonNull
  public final AppCompatImageView iralhome;

  @NonNull
  public final WebView payWebView;

  /**
   * Called only from bind, once both children have been found.
   */
  private FragmentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iralhome, @NonNull WebView payWebView) {
    this.rootView = rootView;
    this.iralhome = iralhome;
    this.payWebView = payWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, the view is added to parent here, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iralhome;
      AppCompatImageView iralhome = ViewBindings.findChildViewById(rootView, id);
      if (iralhome == null) {
        break missingId;
      }

      // Reached only if iralhome was found. A missing pay_web_view makes the message name that ID.
      id = R.id.pay_web_view;
      WebView payWebView = ViewBindings.findChildViewById(rootView, id);
      if (payWebView == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast.
      return new FragmentPayBinding((ConstraintLayout) rootView, iralhome, payWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
