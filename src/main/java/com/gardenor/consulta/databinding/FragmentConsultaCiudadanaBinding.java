/*
 * Wraps fragment_consulta_ciudadana, whose root is a LinearLayout, and exposes an EditText, a
 * TextView and a Button from it. inflate builds the tree and hands it to bind. bind finds the
 * three children in a fixed order and returns the binding only if all three exist.
 */
package com.gardenor.consulta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.consulta.R;

/**
 * Binds fragment_consulta_ciudadana: the NIV or plate text, its button and the "por que" link.
 */
public final class FragmentConsultaCiudadanaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the ID spelling PlacaoVinText; it is typed as EditText, so the text can be
   * read and changed.
   */
  @NonNull
  public final EditText PlacaoVinText;

  @NonNull
  public final TextView PorquePlaca;

  @NonNull
  public final Button btnNiv;

  private FragmentConsultaCiudadanaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText PlacaoVinText, @NonNull TextView PorquePlaca, @NonNull Button btnNiv) {
    this.rootView = rootView;
    this.PlacaoVinText = PlacaoVinText;
    this.PorquePlaca = PorquePlaca;
    this.btnNiv = btnNiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultaCiudadanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultaCiudadanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing container gives the root suitable layout params. The root is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consulta_ciudadana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultaCiudadanaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.PlacaoVinText;
      EditText PlacaoVinText = ViewBindings.findChildViewById(rootView, id);
      if (PlacaoVinText == null) {
        break missingId;
      }

      id = R.id.PorquePlaca;
      TextView PorquePlaca = ViewBindings.findChildViewById(rootView, id);
      if (PorquePlaca == null) {
        break missingId;
      }

      // If PlacaoVinText and PorquePlaca are found but btn_niv is missing, id holds R.id.btn_niv
      // and the message names it.
      id = R.id.btn_niv;
      Button btnNiv = ViewBindings.findChildViewById(rootView, id);
      if (btnNiv == null) {
        break missingId;
      }

      // This cast needs the root to be a LinearLayout.
      return new FragmentConsultaCiudadanaBinding((LinearLayout) rootView, PlacaoVinText,
          PorquePlaca, btnNiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
