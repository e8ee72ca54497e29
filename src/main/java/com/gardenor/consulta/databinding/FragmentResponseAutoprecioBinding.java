/*
 * Collects the views of the fragment_response_autoprecio screen into one object: a scroll view,
 * two table layouts, nine plain text views, three AppCompatTextViews, several LinearLayout and
 * RelativeLayout containers, two images, a banner AdView and a native-ad TemplateView. inflate
 * builds the tree and calls bind, which walks the required IDs in a fixed order and builds the
 * binding only once all are found. Fields, constructor parameters and lookups are listed in the
 * same order, so adding or removing a view means changing all three together with the layout XML.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.gardenor.consulta.R;

/**
 * Binds fragment_response_autoprecio, whose root is a FrameLayout rather than the ConstraintLayout
 * used by the other bindings here. All 25 child views are required, so a layout variant lacking
 * any of them, the ad views included, makes bind throw.
 */
public final class FragmentResponseAutoprecioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout ButtonResponse;

  @NonNull
  public final ScrollView ScrollResponse;

  @NonNull
  public final TableLayout TableAutoprecio;

  @NonNull
  public final TextView TextAnoModelo;

  @NonNull
  public final TextView TextKm;

  @NonNull
  public final TextView TextMarca;

  @NonNull
  public final TextView TextModelo;

  @NonNull
  public final TextView TextPlaca;

  @NonNull
  public final TextView TextPlacaCompra;

  @NonNull
  public final TextView TextPrice;

  @NonNull
  public final TextView TextPriceCompra;

  @NonNull
  public final TextView TextVersion;

  @NonNull
  public final TableLayout TitleTablePrincipal;

  /**
   * The banner view from the Google Mobile Ads SDK. bind only finds it and requests no ad, so
   * loading is up to the caller.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatTextView btnGoHome;

  @NonNull
  public final AppCompatTextView btnVender;

  @NonNull
  public final LinearLayout btncompleteVender;

  @NonNull
  public final LinearLayout btngoHome;

  /**
   * cardNiv and iralhome use the same IDs, card_niv and iralhome, as in FragmentPayReportBinding,
   * but each binding finds its own instances in its own layout.
   */
  @NonNull
  public final LinearLayout cardNiv;

  @NonNull
  public final RelativeLayout headerResponse;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final AppCompatImageView iralhome;

  @NonNull
  public final LinearLayout ll0;

  /**
   * Like adView, this is only located here; populating the template with an ad happens outside
   * this class.
   */
  @NonNull
  public final TemplateView nativeAds;

  /** Read by another version of the app; hidden in this version's layout. */
  @NonNull
  public final AppCompatTextView btnHome;

  /**
   * Reached only from bind, after every argument has been checked for null. Many parameters share
   * a type, nine of them TextView, so swapping two in the call would still compile and silently
   * bind the wrong views.
   */
  private FragmentResponseAutoprecioBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout ButtonResponse, @NonNull ScrollView ScrollResponse,
      @NonNull TableLayout TableAutoprecio, @NonNull TextView TextAnoModelo,
      @NonNull TextView TextKm, @NonNull TextView TextMarca, @NonNull TextView TextModelo,
      @NonNull TextView TextPlaca, @NonNull TextView TextPlacaCompra, @NonNull TextView TextPrice,
      @NonNull TextView TextPriceCompra, @NonNull TextView TextVersion,
      @NonNull TableLayout TitleTablePrincipal, @NonNull AdView adView,
      @NonNull AppCompatTextView btnGoHome, @NonNull AppCompatTextView btnVender,
      @NonNull LinearLayout btncompleteVender, @NonNull LinearLayout btngoHome,
      @NonNull LinearLayout cardNiv, @NonNull RelativeLayout headerResponse,
      @NonNull ImageView iconInfo, @NonNull AppCompatImageView iralhome,
      @NonNull LinearLayout ll0, @NonNull TemplateView nativeAds,
      @NonNull AppCompatTextView btnHome) {
    this.rootView = rootView;
    this.ButtonResponse = ButtonResponse;
    this.ScrollResponse = ScrollResponse;
    this.TableAutoprecio = TableAutoprecio;
    this.TextAnoModelo = TextAnoModelo;
    this.TextKm = TextKm;
    this.TextMarca = TextMarca;
    this.TextModelo = TextModelo;
    this.TextPlaca = TextPlaca;
    this.TextPlacaCompra = TextPlacaCompra;
    this.TextPrice = TextPrice;
    this.TextPriceCompra = TextPriceCompra;
    this.TextVersion = TextVersion;
    this.TitleTablePrincipal = TitleTablePrincipal;
    this.adView = adView;
    this.btnGoHome = btnGoHome;
    this.btnVender = btnVender;
    this.btncompleteVender = btncompleteVender;
    this.btngoHome = btngoHome;
    this.cardNiv = cardNiv;
    this.headerResponse = headerResponse;
    this.iconInfo = iconInfo;
    this.iralhome = iralhome;
    this.ll0 = ll0;
    this.nativeAds = nativeAds;
    this.btnHome = btnHome;
  }

  /**
   * Declaring FrameLayout narrows ViewBinding's View return type, a covariant override, so callers
   * can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResponseAutoprecioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no generated layout params and its XML layout
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponseAutoprecioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the root itself, which bind needs; attachment happens
    // below.
    View root = inflater.inflate(R.layout.fragment_response_autoprecio, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResponseAutoprecioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, so every ID here
      // must sit below the root.
      id = R.id.ButtonResponse;
      RelativeLayout ButtonResponse = ViewBindings.findChildViewById(rootView, id);
      if (ButtonResponse == null) {
        break missingId;
      }

      id = R.id.ScrollResponse;
      ScrollView ScrollResponse = ViewBindings.findChildViewById(rootView, id);
      if (ScrollResponse == null) {
        break missingId;
      }

      id = R.id.TableAutoprecio;
      TableLayout TableAutoprecio = ViewBindings.findChildViewById(rootView, id);
      if (TableAutoprecio == null) {
        break missingId;
      }

      id = R.id.TextAnoModelo;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // with this ID but of another class throws ClassCastException instead of reaching the
      // missing-ID message.
      TextView TextAnoModelo = ViewBindings.findChildViewById(rootView, id);
      if (TextAnoModelo == null) {
        break missingId;
      }

      id = R.id.TextKm;
      TextView TextKm = ViewBindings.findChildViewById(rootView, id);
      if (TextKm == null) {
        break missingId;
      }

      id = R.id.TextMarca;
      TextView TextMarca = ViewBindings.findChildViewById(rootView, id);
      if (TextMarca == null) {
        break missingId;
      }

      id = R.id.TextModelo;
      TextView TextModelo = ViewBindings.findChildViewById(rootView, id);
      if (TextModelo == null) {
        break missingId;
      }

      id = R.id.TextPlaca;
      TextView TextPlaca = ViewBindings.findChildViewById(rootView, id);
      if (TextPlaca == null) {
        break missingId;
      }

      id = R.id.TextPlacaCompra;
      TextView TextPlacaCompra = ViewBindings.findChildViewById(rootView, id);
      if (TextPlacaCompra == null) {
        break missingId;
      }

      id = R.id.TextPrice;
      TextView TextPrice = ViewBindings.findChildViewById(rootView, id);
      if (TextPrice == null) {
        break missingId;
      }

      id = R.id.TextPriceCompra;
      TextView TextPriceCompra = ViewBindings.findChildViewById(rootView, id);
      if (TextPriceCompra == null) {
        break missingId;
      }

      id = R.id.TextVersion;
      TextView TextVersion = ViewBindings.findChildViewById(rootView, id);
      if (TextVersion == null) {
        break missingId;
      }

      id = R.id.TitleTablePrincipal;
      TableLayout TitleTablePrincipal = ViewBindings.findChildViewById(rootView, id);
      if (TitleTablePrincipal == null) {
        break missingId;
      }

      // Example: if both adView and native_ads are absent, the break comes here at the fourteenth
      // lookup, the message names adView, and native_ads is never examined.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // btn_go_home and btngo_home, looked up below, are distinct IDs. Their fields, btnGoHome and
      // btngoHome, differ only in the case of one letter and in type, so check which one a change
      // means.
      id = R.id.btn_go_home;
      AppCompatTextView btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      // btn_vender and btncomplete_vender are likewise separate views: one is an AppCompatTextView
      // and the other a LinearLayout.
      id = R.id.btn_vender;
      AppCompatTextView btnVender = ViewBindings.findChildViewById(rootView, id);
      if (btnVender == null) {
        break missingId;
      }

      id = R.id.btncomplete_vender;
      LinearLayout btncompleteVender = ViewBindings.findChildViewById(rootView, id);
      if (btncompleteVender == null) {
        break missingId;
      }

      id = R.id.btngo_home;
      LinearLayout btngoHome = ViewBindings.findChildViewById(rootView, id);
      if (btngoHome == null) {
        break missingId;
      }

      id = R.id.card_niv;
      LinearLayout cardNiv = ViewBindings.findChildViewById(rootView, id);
      if (cardNiv == null) {
        break missingId;
      }

      id = R.id.headerResponse;
      RelativeLayout headerResponse = ViewBindings.findChildViewById(rootView, id);
      if (headerResponse == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.iralhome;
      AppCompatImageView iralhome = ViewBindings.findChildViewById(rootView, id);
      if (iralhome == null) {
        break missingId;
      }

      id = R.id.ll_0;
      LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.native_ads;
      TemplateView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // btn_home is looked up last, so its absence is only reported once all 24 earlier views
      // exist.
      id = R.id.btn_home;
      AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even after all 25
      // children were found.
      return new FragmentResponseAutoprecioBinding((FrameLayout) rootView, ButtonResponse,
          ScrollResponse, TableAutoprecio, TextAnoModelo, TextKm, TextMarca, TextModelo, TextPlaca,
          TextPlacaCompra, TextPrice, TextPriceCompra, TextVersion, TitleTablePrincipal, adView,
          btnGoHome, btnVender, btncompleteVender, btngoHome, cardNiv, headerResponse, iconInfo,
          iralhome, ll0, nativeAds,
          btnHome);
    }
    // Each break follows an assignment, so id here is the ID whose lookup returned null, rendered
    // as a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
