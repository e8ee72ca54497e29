/*
 * Wraps fragment_home, with a LinearLayout root, and holds six required children: a banner AdView,
 * four Buttons and a native TemplateView. Both inflate overloads pass the new tree to bind. bind
 * searches for each ID in field order and builds the binding only after all six are found. Any
 * caller reading a field gets a view that was present when bind ran.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.gardenor.consulta.R;

/**
 * Binds fragment_home. adView, autoprecio, gardenor and nativeAds are read by another version of the
 * app; they stay in the layout, hidden.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * autoprecio and btnAutoprecio are two separate Buttons with the IDs autoprecio and
   * btn_autoprecio.
   */
  @NonNull
  public final Button autoprecio;

  @NonNull
  public final Button btnAutoprecio;

  @NonNull
  public final Button btnConsulta;

  /**
   * Comes from R.id.gardenor, a different ID from btn_gardenor in fragment_gardenor.
   */
  @NonNull
  public final Button gardenor;

  @NonNull
  public final TemplateView nativeAds;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button autoprecio, @NonNull Button btnAutoprecio, @NonNull Button btnConsulta,
      @NonNull Button gardenor, @NonNull TemplateView nativeAds) {
    this.rootView = rootView;
    this.adView = adView;
    this.autoprecio = autoprecio;
    this.btnAutoprecio = btnAutoprecio;
    this.btnConsulta = btnConsulta;
    this.gardenor = gardenor;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent but is attached only by the check below.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Order matters for the error. For example, if both adView and btn_consulta were missing, only
    // adView would be reported, because the block is left at the first failure.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.autoprecio;
      Button autoprecio = ViewBindings.findChildViewById(rootView, id);
      if (autoprecio == null) {
        break missingId;
      }

      id = R.id.btn_autoprecio;
      Button btnAutoprecio = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoprecio == null) {
        break missingId;
      }

      id = R.id.btn_consulta;
      Button btnConsulta = ViewBindings.findChildViewById(rootView, id);
      if (btnConsulta == null) {
        break missingId;
      }

      id = R.id.gardenor;
      Button gardenor = ViewBindings.findChildViewById(rootView, id);
      if (gardenor == null) {
        break missingId;
      }

      id = R.id.native_ads;
      TemplateView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, adView, autoprecio, btnAutoprecio,
          btnConsulta, gardenor, nativeAds);
    }
    // Converts the stored int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
