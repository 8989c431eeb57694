/*
 * Holds the item_picture layout, whose only exposed view is its ConstraintLayout root. It has no
 * child fields, so bind just checks and casts the root.
 */
package com.nordelor.egg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordelor.egg.R;

import java.util.Objects;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPictureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message "rootView"; without it, casting
    // null would succeed and build a binding around null.
    Objects.requireNonNull(rootView, "rootView");
    return new ItemPictureBinding((ConstraintLayout) rootView);
  }
}
