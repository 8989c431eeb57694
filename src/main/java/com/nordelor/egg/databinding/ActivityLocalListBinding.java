/*
 * Binds the activity_local_list layout: a LinearLayout root holding the text view fb_cast, a
 * MagicIndicator, a toolbar and a ViewPager2. All four are required; bind looks them up in that
 * order and stops at the first absent one, throwing with its resource name.
 */
package com.nordelor.egg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nordelor.egg.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLocalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView fbCast;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLocalListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView fbCast, @NonNull MagicIndicator magicIndicator,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fbCast = fbCast;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters while inflating, and is attached to only by
    // addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.activity_local_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the view that
    // was missing; with fb_cast and magic_indicator present but toolbar absent, the message
    // carries the toolbar's resource name.
    missingId: {
      id = R.id.fb_cast;
      AppCompatTextView fbCast = rootView.findViewById(id);
      if (fbCast == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLocalListBinding((LinearLayout) rootView, fbCast, magicIndicator, toolbar,
          viewPager);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing ID in
    // full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
