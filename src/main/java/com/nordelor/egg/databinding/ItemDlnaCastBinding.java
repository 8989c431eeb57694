/*
 * Wraps the view tree of the item_dlna_cast layout and exposes its last-device row and its two
 * text views as typed fields. A caller either inflates the layout through inflate, which passes
 * the new root on to bind, or hands bind a root that is already inflated. bind finds each child by
 * id and builds the object only when every child is present.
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

public final class ItemDlnaCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLastDevice;

  @NonNull
  public final AppCompatTextView tvLocalIp;

  @NonNull
  public final AppCompatTextView tvLocalName;

  private ItemDlnaCastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLastDevice,
      @NonNull AppCompatTextView tvLocalIp, @NonNull AppCompatTextView tvLocalName) {
    this.rootView = rootView;
    this.llLastDevice = llLastDevice;
    this.tvLocalIp = tvLocalIp;
    this.tvLocalName = tvLocalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlnaCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlnaCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the root's layout parameters
    // from parent without adding the root yet. The add happens below only on request, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dlna_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlnaCastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order. For example, if tv_local_ip is absent, the break leaves id
    // at R.id.tv_local_ip and the exception below names that resource.
    missingId: {
      id = R.id.ll_last_device;
      LinearLayout llLastDevice = rootView.findViewById(id);
      if (llLastDevice == null) {
        break missingId;
      }

      id = R.id.tv_local_ip;
      AppCompatTextView tvLocalIp = rootView.findViewById(id);
      if (tvLocalIp == null) {
        break missingId;
      }

      id = R.id.tv_local_name;
      AppCompatTextView tvLocalName = rootView.findViewById(id);
      if (tvLocalName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDlnaCastBinding((LinearLayout) rootView, llLastDevice, tvLocalIp,
          tvLocalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
