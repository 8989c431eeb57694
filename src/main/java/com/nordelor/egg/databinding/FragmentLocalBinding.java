/*
 * Binds the views of the fragment_local layout by ID and keeps them for typed access. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the eight required
 * children one after another and builds the binding only when every lookup succeeds. The first
 * lookup that returns null ends the chain with a NullPointerException naming that view's resource.
 * bind also casts the root to LinearLayout, so a layout with any other root type fails with a
 * ClassCastException.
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

import com.nordelor.egg.R;

public final class FragmentLocalBinding implements ViewBinding {
  /**
   * Returned by getRoot as the root of the bound layout; the child fields below all sit somewhere
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvConnectStatus;

  @NonNull
  public final AppCompatTextView tvNetworkType;

  private FragmentLocalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llHistory, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llVideo, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvConnectStatus, @NonNull AppCompatTextView tvNetworkType) {
    this.rootView = rootView;
    this.header = header;
    this.llAudio = llAudio;
    this.llHistory = llHistory;
    this.llImage = llImage;
    this.llVideo = llVideo;
    this.toolbar = toolbar;
    this.tvConnectStatus = tvConnectStatus;
    this.tvNetworkType = tvNetworkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not turned into layout params until
    // some caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the view is added by hand afterwards, so bind
    // always gets the layout root; inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_local, parent, false);
    // Passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's ID, so the code after the block can name it. If ll_history is absent, for example, id
    // is R.id.ll_history when the throw is reached.
    missingId: {
      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      AppCompatTextView tvConnectStatus = rootView.findViewById(id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_network_type;
      AppCompatTextView tvNetworkType = rootView.findViewById(id);
      if (tvNetworkType == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast assumes the layout root is a
      // LinearLayout.
      return new FragmentLocalBinding((LinearLayout) rootView, header, llAudio, llHistory, llImage,
          llVideo, toolbar, tvConnectStatus, tvNetworkType);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/ll_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
