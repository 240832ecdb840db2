/*
 * Holds typed references to the views of the product card layout so callers can reach them without
 * their own ID lookups. A caller either inflates the layout through an inflate method or hands an
 * already inflated view to bind. Both paths end in bind, which looks up ten required children by
 * ID and fails at once with a NullPointerException naming the first one that is absent. Once
 * built, the object only exposes the views it was given and keeps no other state.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class ProductCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind obtains it by casting the view it was
   * passed, not by an ID lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout firstProduct;

  @NonNull
  public final TextView firstProductActive;

  @NonNull
  public final TextView firstProductPeriod;

  @NonNull
  public final TextView firstProductPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout secondProduct;

  @NonNull
  public final TextView secondProductActive;

  @NonNull
  public final TextView secondProductPeriod;

  @NonNull
  public final TextView secondProductPrice;

  /**
   * Private so that the only instances come from bind, after every reference has been checked for
   * null.
   */
  private ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout firstProduct, @NonNull TextView firstProductActive,
      @NonNull TextView firstProductPeriod, @NonNull TextView firstProductPrice,
      @NonNull TextView name, @NonNull LinearLayout secondProduct,
      @NonNull TextView secondProductActive, @NonNull TextView secondProductPeriod,
      @NonNull TextView secondProductPrice) {
    this.rootView = rootView;
    this.description = description;
    this.firstProduct = firstProduct;
    this.firstProductActive = firstProductActive;
    this.firstProductPeriod = firstProductPeriod;
    this.firstProductPrice = firstProductPrice;
    this.name = name;
    this.secondProduct = secondProduct;
    this.secondProductActive = secondProductActive;
    this.secondProductPeriod = secondProductPeriod;
    this.secondProductPrice = secondProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not turned into
    // layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately below; passing the parent still lets the
    // inflater build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.product_card, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly and would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before searching, so after a break id still names the
    // missing view. Example: if description and first_product are found but first_product_active
    // is not, id holds R.id.first_product_active, the later IDs are never checked, and the message
    // reports that ID's full resource name.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_product;
      LinearLayout firstProduct = ViewBindings.findChildViewById(rootView, id);
      if (firstProduct == null) {
        break missingId;
      }

      id = R.id.first_product_active;
      TextView firstProductActive = ViewBindings.findChildViewById(rootView, id);
      if (firstProductActive == null) {
        break missingId;
      }

      id = R.id.first_product_period;
      TextView firstProductPeriod = ViewBindings.findChildViewById(rootView, id);
      if (firstProductPeriod == null) {
        break missingId;
      }

      id = R.id.first_product_price;
      TextView firstProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstProductPrice == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.second_product;
      LinearLayout secondProduct = ViewBindings.findChildViewById(rootView, id);
      if (secondProduct == null) {
        break missingId;
      }

      id = R.id.second_product_active;
      TextView secondProductActive = ViewBindings.findChildViewById(rootView, id);
      if (secondProductActive == null) {
        break missingId;
      }

      id = R.id.second_product_period;
      TextView secondProductPeriod = ViewBindings.findChildViewById(rootView, id);
      if (secondProductPeriod == null) {
        break missingId;
      }

      id = R.id.second_product_price;
      TextView secondProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondProductPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all ten children were found.
      return new ProductCardBinding((ConstraintLayout) rootView, description, firstProduct,
          firstProductActive, firstProductPeriod, firstProductPrice, name, secondProduct,
          secondProductActive, secondProductPeriod, secondProductPrice);
    }
    // Reached only through a break, after a lookup returned null; getResourceName turns the int ID
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
