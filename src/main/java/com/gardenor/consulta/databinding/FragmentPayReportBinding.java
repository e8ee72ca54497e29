/*
 * Holds direct references to three views of the fragment_pay_report layout under its
 * ConstraintLayout root, so callers skip their own lookups. Both inflate methods build the layout
 * and hand the root to bind, which can also be called on a view inflated elsewhere. bind creates
 * an instance only after every lookup succeeds, so the public fields are never null.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.consulta.R;

public final class FragmentPayReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnPay;

  @NonNull
  public final LinearLayout cardNiv;

  @NonNull
  public final AppCompatImageView iralhome;

  private FragmentPayReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnPay, @NonNull LinearLayout cardNiv,
      @NonNull AppCompatImageView iralhome) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardNiv = cardNiv;
    this.iralhome = iralhome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, so its XML layout attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, and bind needs the
    // root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pay_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_pay;
      // The generic lookup is cast to AppCompatTextView at this assignment, so a view with this ID
      // but of another class throws ClassCastException instead of taking the missing-view path.
      AppCompatTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.card_niv;
      LinearLayout cardNiv = ViewBindings.findChildViewById(rootView, id);
      if (cardNiv == null) {
        break missingId;
      }

      id = R.id.iralhome;
      AppCompatImageView iralhome = ViewBindings.findChildViewById(rootView, id);
      if (iralhome == null) {
        break missingId;
      }

      return new FragmentPayReportBinding((ConstraintLayout) rootView, btnPay, cardNiv, iralhome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
