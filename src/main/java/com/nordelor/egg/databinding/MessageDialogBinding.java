/*
 * Binds the message_dialog layout, whose root is a single text view. That root is exposed both as
 * getRoot() and as tvMessageMessage. bind only checks the root for null and casts it.
 */
package com.nordelor.egg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.nordelor.egg.R;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvMessageMessage;

  private MessageDialogBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvMessageMessage) {
    this.rootView = rootView;
    this.tvMessageMessage = tvMessageMessage;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // The cast alone would accept null, so this check is what stops a binding from holding null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view is itself the message text, so a layout whose root is not an AppCompatTextView
    // throws ClassCastException here.
    AppCompatTextView tvMessageMessage = (AppCompatTextView) rootView;

    return new MessageDialogBinding((AppCompatTextView) rootView, tvMessageMessage);
  }
}
