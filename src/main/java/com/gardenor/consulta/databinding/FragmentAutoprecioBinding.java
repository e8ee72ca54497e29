/*
 * Wraps the fragment_autoprecio tree and holds a typed reference for each of its thirteen required
 * children. Each AutoCompleteTextView has its TextInputLayout, and the button and the two ad views
 * sit alongside them. bind looks the children up one by one in the same order as the fields and
 * fills all of them through the private constructor. If any lookup fails, no binding is returned.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;
import com.gardenor.consulta.R;

/**
 * Binds fragment_autoprecio: five exposed dropdowns and the price button. adView and nativeAds are
 * read by another version of the app; they stay in the layout, hidden.
 */
public final class FragmentAutoprecioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names keep the layout IDs as written. SelectAno comes from R.id.SelectAno, and the next
   * field holds the TextInputLayout that goes with it.
   */
  @NonNull
  public final AutoCompleteTextView SelectAno;

  @NonNull
  public final TextInputLayout SelectAnoTextInputLayout;

  @NonNull
  public final AutoCompleteTextView SelectKm;

  @NonNull
  public final TextInputLayout SelectKmTextInputLayout;

  @NonNull
  public final AutoCompleteTextView SelectMarca;

  @NonNull
  public final TextInputLayout SelectMarcaTextInputLayout;

  @NonNull
  public final AutoCompleteTextView SelectModelo;

  @NonNull
  public final TextInputLayout SelectModeloTextInputLayout;

  @NonNull
  public final AutoCompleteTextView SelectVersion;

  @NonNull
  public final TextInputLayout SelectVersionTextInputLayout;

  @NonNull
  public final AdView adView;

  /**
   * Unlike the Select fields, this one comes from the snake_case ID btn_autoprecio.
   */
  @NonNull
  public final Button btnAutoprecio;

  /**
   * Looked up through R.id.native_ads.
   */
  @NonNull
  public final TemplateView nativeAds;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field holds a
   * found view.
   */
  private FragmentAutoprecioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView SelectAno, @NonNull TextInputLayout SelectAnoTextInputLayout,
      @NonNull AutoCompleteTextView SelectKm, @NonNull TextInputLayout SelectKmTextInputLayout,
      @NonNull AutoCompleteTextView SelectMarca,
      @NonNull TextInputLayout SelectMarcaTextInputLayout,
      @NonNull AutoCompleteTextView SelectModelo,
      @NonNull TextInputLayout SelectModeloTextInputLayout,
      @NonNull AutoCompleteTextView SelectVersion,
      @NonNull TextInputLayout SelectVersionTextInputLayout, @NonNull AdView adView,
      @NonNull Button btnAutoprecio, @NonNull TemplateView nativeAds) {
    this.rootView = rootView;
    this.SelectAno = SelectAno;
    this.SelectAnoTextInputLayout = SelectAnoTextInputLayout;
    this.SelectKm = SelectKm;
    this.SelectKmTextInputLayout = SelectKmTextInputLayout;
    this.SelectMarca = SelectMarca;
    this.SelectMarcaTextInputLayout = SelectMarcaTextInputLayout;
    this.SelectModelo = SelectModelo;
    this.SelectModeloTextInputLayout = SelectModeloTextInputLayout;
    this.SelectVersion = SelectVersion;
    this.SelectVersionTextInputLayout = SelectVersionTextInputLayout;
    this.adView = adView;
    this.btnAutoprecio = btnAutoprecio;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoprecioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoprecioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching stays manual below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_autoprecio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoprecioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run from SelectAno through native_ads. For example, if SelectAno and
    // SelectAnoTextInputLayout are found but SelectKm is not, the block is left with id equal to
    // R.id.SelectKm and the remaining ten IDs are not checked.
    missingId: {
      id = R.id.SelectAno;
      AutoCompleteTextView SelectAno = ViewBindings.findChildViewById(rootView, id);
      if (SelectAno == null) {
        break missingId;
      }

      id = R.id.SelectAnoTextInputLayout;
      TextInputLayout SelectAnoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectAnoTextInputLayout == null) {
        break missingId;
      }

      id = R.id.SelectKm;
      AutoCompleteTextView SelectKm = ViewBindings.findChildViewById(rootView, id);
      if (SelectKm == null) {
        break missingId;
      }

      id = R.id.SelectKmTextInputLayout;
      TextInputLayout SelectKmTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectKmTextInputLayout == null) {
        break missingId;
      }

      id = R.id.SelectMarca;
      AutoCompleteTextView SelectMarca = ViewBindings.findChildViewById(rootView, id);
      if (SelectMarca == null) {
        break missingId;
      }

      id = R.id.SelectMarcaTextInputLayout;
      TextInputLayout SelectMarcaTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectMarcaTextInputLayout == null) {
        break missingId;
      }

      id = R.id.SelectModelo;
      AutoCompleteTextView SelectModelo = ViewBindings.findChildViewById(rootView, id);
      if (SelectModelo == null) {
        break missingId;
      }

      id = R.id.SelectModeloTextInputLayout;
      TextInputLayout SelectModeloTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectModeloTextInputLayout == null) {
        break missingId;
      }

      id = R.id.SelectVersion;
      AutoCompleteTextView SelectVersion = ViewBindings.findChildViewById(rootView, id);
      if (SelectVersion == null) {
        break missingId;
      }

      id = R.id.SelectVersionTextInputLayout;
      TextInputLayout SelectVersionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (SelectVersionTextInputLayout == null) {
        break missingId;
      }

      // The ad views are required like the form views. A layout without adView or native_ads makes
      // bind throw even when every Select view is present.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_autoprecio;
      Button btnAutoprecio = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoprecio == null) {
        break missingId;
      }

      id = R.id.native_ads;
      TemplateView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAutoprecioBinding((ConstraintLayout) rootView, SelectAno,
          SelectAnoTextInputLayout, SelectKm, SelectKmTextInputLayout, SelectMarca,
          SelectMarcaTextInputLayout, SelectModelo, SelectModeloTextInputLayout, SelectVersion,
          SelectVersionTextInputLayout, adView, btnAutoprecio, nativeAds);
    }
    // getResourceName gives the full package:id/name form, so the message shows which of the
    // thirteen IDs was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
