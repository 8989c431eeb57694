/*
 * Binds the layout_cover layout, whose root ConstraintLayout serves both as the root and as the
 * container field. bind looks up no children; it only checks the root for null and casts it.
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

public final class LayoutCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private LayoutCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverBinding bind(@NonNull View rootView) {
    // The check runs before the cast because casting null succeeds in Java and would otherwise
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // container is the root object itself, so getRoot() and container refer to the same view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new LayoutCoverBinding((ConstraintLayout) rootView, container);
  }
}
