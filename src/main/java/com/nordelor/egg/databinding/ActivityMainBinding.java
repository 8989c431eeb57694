/*
 * Binds the activity_main layout: a LinearLayout root with a ViewPager2 and a SuperBottomBar, both
 * required. bind resolves them in that order and throws with the first missing view's resource
 * name.
 */
package com.nordelor.egg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nordelor.egg.R;
import com.nordelor.egg.widget.bottomBar.SuperBottomBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final SuperBottomBar superBottomBar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 mainViewpager,
      @NonNull SuperBottomBar superBottomBar) {
    this.rootView = rootView;
    this.mainViewpager = mainViewpager;
    this.superBottomBar = superBottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout parameters from parent; addView below then
    // attaches it, which fails for a null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view; a layout lacking super_bottom_bar
    // reports super_bottom_bar even though main_viewpager was found.
    missingId: {
      id = R.id.main_viewpager;
      ViewPager2 mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.super_bottom_bar;
      SuperBottomBar superBottomBar = rootView.findViewById(id);
      if (superBottomBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, mainViewpager, superBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
