/*
 * Binds the fragment_control layout: a LinearLayout root with five AppCompatTextView controls
 * (btn_top, btn_bottom, btn_left, btn_right, btn_close), the AppCompatImageView btn_ok, a toolbar
 * and the tv_driver_type text view, all required. bind looks up the eight views in declaration
 * order and throws at the first one absent, naming it. btn_ok is the only image view, so its field
 * type differs from the other buttons.
 */
package com.nordelor.egg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.nordelor.egg.R;

public final class FragmentControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnBottom;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnLeft;

  @NonNull
  public final AppCompatImageView btnOk;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final AppCompatTextView btnTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDriverType;

  private FragmentControlBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnBottom, @NonNull AppCompatTextView btnClose,
      @NonNull AppCompatTextView btnLeft, @NonNull AppCompatImageView btnOk,
      @NonNull AppCompatTextView btnRight, @NonNull AppCompatTextView btnTop,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDriverType) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnClose = btnClose;
    this.btnLeft = btnLeft;
    this.btnOk = btnOk;
    this.btnRight = btnRight;
    this.btnTop = btnTop;
    this.toolbar = toolbar;
    this.tvDriverType = tvDriverType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout parameters; the root is attached by addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_bottom, btn_close, btn_left, btn_ok, btn_right, btn_top, toolbar,
    // tv_driver_type, and id is set before each lookup, so if only btn_ok and tv_driver_type were
    // missing, the exception names btn_ok, the first one reached.
    missingId: {
      id = R.id.btn_bottom;
      AppCompatTextView btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatTextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_left;
      AppCompatTextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // btn_ok is looked up as an AppCompatImageView; a view of another type under that ID fails
      // with ClassCastException rather than at this null check.
      AppCompatImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatTextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_top;
      AppCompatTextView btnTop = rootView.findViewById(id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_driver_type;
      AppCompatTextView tvDriverType = rootView.findViewById(id);
      if (tvDriverType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentControlBinding((LinearLayout) rootView, btnBottom, btnClose, btnLeft,
          btnOk, btnRight, btnTop, toolbar, tvDriverType);
    }
    // getResourceName turns the ID into its full package:id/entry name, so the message ends with,
    // for example, the full name of btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
