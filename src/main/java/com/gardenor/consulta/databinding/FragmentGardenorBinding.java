/*
 * Wraps fragment_gardenor and exposes its ConstraintLayout root, an EditText, a banner AdView, a
 * Button and a TemplateView. bind looks up those four children in order, then passes them to the
 * private constructor. A missing child stops the lookup and ends in an exception naming its ID.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.gardenor.consulta.R;

/**
 * Binds fragment_gardenor (GardenorFragment, a screen of another version of the app).
 */
public final class FragmentGardenorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same ID name, PlacaoVinText, as in fragment_consulta_ciudadana, but each binding
   * searches only its own root.
   */
  @NonNull
  public final EditText PlacaoVinText;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnGardenor;

  @NonNull
  public final TemplateView nativeAds;

  private FragmentGardenorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText PlacaoVinText, @NonNull AdView adView, @NonNull Button btnGardenor,
      @NonNull TemplateView nativeAds) {
    this.rootView = rootView;
    this.PlacaoVinText = PlacaoVinText;
    this.adView = adView;
    this.btnGardenor = btnGardenor;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGardenorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGardenorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating. If it is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_gardenor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGardenorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.PlacaoVinText;
      EditText PlacaoVinText = ViewBindings.findChildViewById(rootView, id);
      if (PlacaoVinText == null) {
        break missingId;
      }

      // The ad view is required here: a layout without adView fails before btn_gardenor and
      // native_ads are tried.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_gardenor;
      Button btnGardenor = ViewBindings.findChildViewById(rootView, id);
      if (btnGardenor == null) {
        break missingId;
      }

      id = R.id.native_ads;
      TemplateView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentGardenorBinding((ConstraintLayout) rootView, PlacaoVinText, adView,
          btnGardenor, nativeAds);
    }
    // The message carries the resource name of whichever ID was being tried when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
