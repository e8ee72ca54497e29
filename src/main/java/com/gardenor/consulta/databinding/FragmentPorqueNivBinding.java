/*
 * Exposes the two required children of the fragment_porque_niv layout alongside its
 * ConstraintLayout root. Inflating goes through bind as well, so a new tree and an existing view
 * are checked the same way. A failed check throws rather than returning a partly filled binding.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.consulta.R;

public final class FragmentPorqueNivBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bodyContainer;

  @NonNull
  public final AppCompatTextView titleFragment;

  private FragmentPorqueNivBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bodyContainer, @NonNull AppCompatTextView titleFragment) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.titleFragment = titleFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPorqueNivBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPorqueNivBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; the addView below is the one
    // place the root is attached.
    View root = inflater.inflate(R.layout.fragment_porque_niv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPorqueNivBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: with body_container present but title_fragment absent, id still holds
      // R.id.title_fragment when the block is left, and the message names title_fragment.
      id = R.id.body_container;
      RelativeLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.title_fragment;
      AppCompatTextView titleFragment = ViewBindings.findChildViewById(rootView, id);
      if (titleFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if both
      // children were found.
      return new FragmentPorqueNivBinding((ConstraintLayout) rootView, bodyContainer,
          titleFragment);
    }
    // getResourceName turns the integer ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
