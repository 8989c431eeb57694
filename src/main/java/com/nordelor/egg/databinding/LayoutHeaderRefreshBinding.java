/*
 * Binds the layout_header_refresh layout: a LinearLayout root holding a Lottie animation view and
 * a title text. inflate builds and optionally attaches the tree, then hands it to bind. bind finds
 * both children by id and fails naming the first that is missing.
 */
package com.nordelor.egg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nordelor.egg.R;

public final class LayoutHeaderRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView headerLottieView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  private LayoutHeaderRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView headerLottieView, @NonNull AppCompatTextView headerTitleView) {
    this.rootView = rootView;
    this.headerLottieView = headerLottieView;
    this.headerTitleView = headerTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent but is added only below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The animation view is checked first, so if both children are missing, the error names
    // headerLottieView.
    missingId: {
      id = R.id.headerLottieView;
      // The generic findViewById inserts a cast, so a view at this id that is not a
      // LottieAnimationView throws ClassCastException.
      LottieAnimationView headerLottieView = rootView.findViewById(id);
      if (headerLottieView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      AppCompatTextView headerTitleView = rootView.findViewById(id);
      if (headerTitleView == null) {
        break missingId;
      }

      // Both children were found by this point; the root cast still requires a LinearLayout.
      return new LayoutHeaderRefreshBinding((LinearLayout) rootView, headerLottieView,
          headerTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
