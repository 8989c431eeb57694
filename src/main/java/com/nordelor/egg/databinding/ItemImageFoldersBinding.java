/*
 * Binds the item_image_folders layout, a LinearLayout root holding a cover image, a name and a
 * description. inflate builds the tree and, when asked, attaches it to the parent, then delegates
 * to bind. bind resolves each child by id and fails with the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.nordelor.egg.R;

public final class ItemImageFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemImageFoldersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point; with attachToParent true it must be
    // non-null, or addView below throws.
    View root = inflater.inflate(R.layout.item_image_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFoldersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById returns a generic type, so a view at iv_cover that is not an AppCompatImageView
    // fails with ClassCastException, not a missing-view error. A null lookup breaks out with id
    // still set to the id that failed.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All three children were found, so every field is non-null; the root cast requires a
      // LinearLayout at the top of the layout.
      return new ItemImageFoldersBinding((LinearLayout) rootView, ivCover, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
