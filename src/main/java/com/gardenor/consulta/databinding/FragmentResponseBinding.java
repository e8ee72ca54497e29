/*
 * Connects the fragment_response layout to code by looking up each required view once and keeping
 * it in a final field. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind directly on a view that already holds the layout. bind
 * searches for the views in a fixed order and builds the instance only when every lookup succeeds.
 * The first id that is not found ends the search and is named in a NullPointerException. The root
 * must be a FrameLayout, because bind casts it after the lookups.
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
 * Holds direct references to the views of the fragment_response layout. Every public field is
 * non-null, because an instance is only built by bind after all 28 lookups have succeeded.
 */
public final class FragmentResponseBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; bind fills it by casting the view
   * it was given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout ButtonResponse;

  @NonNull
  public final ScrollView ScrollResponse;

  @NonNull
  public final TableLayout TableConsult;

  @NonNull
  public final TextView TextSituacion;

  @NonNull
  public final TextView TextVin;

  @NonNull
  public final TextView TexyDescription;

  @NonNull
  public final TableLayout TitleTablePrincipal;

  @NonNull
  public final AdView adView;

  /**
   * Bound from R.id.btn_go_home, a different view from btngoHome (R.id.btngo_home, a LinearLayout)
   * and from btnHome (R.id.btn_home).
   */
  @NonNull
  public final AppCompatTextView btnGoHome;

  @NonNull
  public final AppCompatTextView btnReporteCompleto;

  /**
   * Bound from R.id.btncomplete_report, separate from btnReporteCompleto, which comes from
   * R.id.btn_reporte_completo.
   */
  @NonNull
  public final LinearLayout btncompleteReport;

  @NonNull
  public final LinearLayout btngoHome;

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

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TemplateView nativeAds;

  /** Read by another version of the app; hidden in this version's layout. */
  @NonNull
  public final TextView MsjJudicial;

  @NonNull
  public final TextView MsjOCRA;

  @NonNull
  public final TableLayout TableGardenor;

  @NonNull
  public final TableLayout TablePGJ;

  @NonNull
  public final TextView TextPlaca;

  @NonNull
  public final AppCompatTextView btnHome;

  @NonNull
  public final AppCompatTextView btnPdf;

  @NonNull
  public final AppCompatTextView btnPrecio;

  /**
   * Private, so bind is the only way to create an instance. The parameters are positional and many
   * share a type, so swapping two TextView or TableLayout arguments in bind would still compile
   * but bind the wrong views.
   */
  private FragmentResponseBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout ButtonResponse, @NonNull ScrollView ScrollResponse,
      @NonNull TableLayout TableConsult, @NonNull TextView TextSituacion,
      @NonNull TextView TextVin, @NonNull TextView TexyDescription,
      @NonNull TableLayout TitleTablePrincipal, @NonNull AdView adView,
      @NonNull AppCompatTextView btnGoHome, @NonNull AppCompatTextView btnReporteCompleto,
      @NonNull LinearLayout btncompleteReport, @NonNull LinearLayout btngoHome,
      @NonNull LinearLayout cardNiv, @NonNull RelativeLayout headerResponse,
      @NonNull ImageView iconInfo, @NonNull AppCompatImageView iralhome,
      @NonNull LinearLayout ll0, @NonNull LinearLayout ll2, @NonNull TemplateView nativeAds,
      @NonNull TextView MsjJudicial, @NonNull TextView MsjOCRA,
      @NonNull TableLayout TableGardenor, @NonNull TableLayout TablePGJ,
      @NonNull TextView TextPlaca, @NonNull AppCompatTextView btnHome,
      @NonNull AppCompatTextView btnPdf, @NonNull AppCompatTextView btnPrecio) {
    this.rootView = rootView;
    this.ButtonResponse = ButtonResponse;
    this.ScrollResponse = ScrollResponse;
    this.TableConsult = TableConsult;
    this.TextSituacion = TextSituacion;
    this.TextVin = TextVin;
    this.TexyDescription = TexyDescription;
    this.TitleTablePrincipal = TitleTablePrincipal;
    this.adView = adView;
    this.btnGoHome = btnGoHome;
    this.btnReporteCompleto = btnReporteCompleto;
    this.btncompleteReport = btncompleteReport;
    this.btngoHome = btngoHome;
    this.cardNiv = cardNiv;
    this.headerResponse = headerResponse;
    this.iconInfo = iconInfo;
    this.iralhome = iralhome;
    this.ll0 = ll0;
    this.ll2 = ll2;
    this.nativeAds = nativeAds;
    this.MsjJudicial = MsjJudicial;
    this.MsjOCRA = MsjOCRA;
    this.TableGardenor = TableGardenor;
    this.TablePGJ = TablePGJ;
    this.TextPlaca = TextPlaca;
    this.btnHome = btnHome;
    this.btnPdf = btnPdf;
    this.btnPrecio = btnPrecio;
  }

  /**
   * Returns exactly the view that bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout parameters from a parent and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_response, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // attaching happens after inflation so bind still gets the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResponseBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // The order of the lookups decides only what is reported: if ButtonResponse and TextVin are
      // both missing, the exception names ButtonResponse, because the block is left before TextVin
      // is searched.
      id = R.id.ButtonResponse;
      // findChildViewById returns a generic type, so a view that has this id but is not a
      // RelativeLayout fails here with a ClassCastException instead of reaching the null check.
      RelativeLayout ButtonResponse = ViewBindings.findChildViewById(rootView, id);
      if (ButtonResponse == null) {
        break missingId;
      }

      id = R.id.ScrollResponse;
      ScrollView ScrollResponse = ViewBindings.findChildViewById(rootView, id);
      if (ScrollResponse == null) {
        break missingId;
      }

      id = R.id.TableConsult;
      TableLayout TableConsult = ViewBindings.findChildViewById(rootView, id);
      if (TableConsult == null) {
        break missingId;
      }

      id = R.id.TextSituacion;
      TextView TextSituacion = ViewBindings.findChildViewById(rootView, id);
      if (TextSituacion == null) {
        break missingId;
      }

      id = R.id.TextVin;
      TextView TextVin = ViewBindings.findChildViewById(rootView, id);
      if (TextVin == null) {
        break missingId;
      }

      id = R.id.TexyDescription;
      TextView TexyDescription = ViewBindings.findChildViewById(rootView, id);
      if (TexyDescription == null) {
        break missingId;
      }

      id = R.id.TitleTablePrincipal;
      TableLayout TitleTablePrincipal = ViewBindings.findChildViewById(rootView, id);
      if (TitleTablePrincipal == null) {
        break missingId;
      }

      id = R.id.adView;
      // The ads library's AdView must be declared at R.id.adView in the layout; this binding only
      // holds the reference and starts no loading.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_go_home;
      AppCompatTextView btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btn_reporte_completo;
      AppCompatTextView btnReporteCompleto = ViewBindings.findChildViewById(rootView, id);
      if (btnReporteCompleto == null) {
        break missingId;
      }

      id = R.id.btncomplete_report;
      LinearLayout btncompleteReport = ViewBindings.findChildViewById(rootView, id);
      if (btncompleteReport == null) {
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

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.native_ads;
      TemplateView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // This view is still required: if the layout removes the id instead of hiding the view, bind
      // throws here.
      id = R.id.MsjJudicial;
      TextView MsjJudicial = ViewBindings.findChildViewById(rootView, id);
      if (MsjJudicial == null) {
        break missingId;
      }

      id = R.id.MsjOCRA;
      TextView MsjOCRA = ViewBindings.findChildViewById(rootView, id);
      if (MsjOCRA == null) {
        break missingId;
      }

      id = R.id.TableGardenor;
      TableLayout TableGardenor = ViewBindings.findChildViewById(rootView, id);
      if (TableGardenor == null) {
        break missingId;
      }

      id = R.id.TablePGJ;
      TableLayout TablePGJ = ViewBindings.findChildViewById(rootView, id);
      if (TablePGJ == null) {
        break missingId;
      }

      id = R.id.TextPlaca;
      TextView TextPlaca = ViewBindings.findChildViewById(rootView, id);
      if (TextPlaca == null) {
        break missingId;
      }

      id = R.id.btn_home;
      AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_pdf;
      AppCompatTextView btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.btn_precio;
      AppCompatTextView btnPrecio = ViewBindings.findChildViewById(rootView, id);
      if (btnPrecio == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The FrameLayout cast
      // comes last, so a root of another type throws ClassCastException only after all the views
      // were found. The arguments must stay in the constructor's parameter order.
      return new FragmentResponseBinding((FrameLayout) rootView, ButtonResponse, ScrollResponse,
          TableConsult, TextSituacion, TextVin, TexyDescription, TitleTablePrincipal, adView,
          btnGoHome, btnReporteCompleto, btncompleteReport, btngoHome, cardNiv, headerResponse,
          iconInfo, iralhome, ll0, ll2, nativeAds,
          MsjJudicial, MsjOCRA, TableGardenor, TablePGJ, TextPlaca, btnHome, btnPdf, btnPrecio);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing TextVin gives com.gardenor.consulta:id/TextVin, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
