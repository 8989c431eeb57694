/*
 * Binds the layout_empty layout: a LinearLayout root, exposed both as the root and as llLoading,
 * plus one error text child. inflate builds and optionally attaches the tree, then calls bind.
 * bind fails only when error_text is missing.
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

import com.nordelor.egg.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayout llLoading;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView errorText,
      @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only error_text is looked up by id; llLoading needs no lookup because it is the root.
    missingId: {
      id = R.id.error_text;
      AppCompatTextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // This is the same object as the root, so the check above on a null rootView is the call to
      // findViewById, which throws before this line.
      LinearLayout llLoading = (LinearLayout) rootView;

      return new LayoutEmptyBinding((LinearLayout) rootView, errorText, llLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
