/*
 * Builds dialogs on the ui_dialog layout. The builder's constructor inflates the binding, makes
 * its root the dialog content, sets the iOS-style animation, and registers the cancel and confirm
 * views for clicks. Callers can then put their own content into the container, either as a view or
 * as a layout resource inflated against it.
 */
package com.nordelor.egg.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.nordelor.egg.action.AnimAction;
import com.nordelor.egg.base.BaseDialog;
import com.nordelor.egg.databinding.UiDialogBinding;

/**
 * Dialog frame with a title, a content area, and cancel and confirm buttons (ui_dialog).
 */
public final class CommonDialog {

    /**
     * B is the concrete builder type, so setters can return the caller's subclass; the casts to B
     * are unchecked, which is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private final UiDialogBinding mBinding;

        public Builder(Context context) {
            super(context);
            // Inflated without a parent; the root becomes the dialog's content on the next line.
            mBinding = UiDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(mBinding.getRoot());
            setAnimStyle(AnimAction.ANIM_IOS);
            setOnClickListener(mBinding.tvUiCancel, mBinding.tvUiConfirm);
        }

        public B setCustomView(@LayoutRes int id) {
            // Inflates with the container as parent but unattached, so the container's layout
            // params apply, then adds the view once through the overload below.
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, mBinding.llUiContainer, false));
        }

        public B setCustomView(View view) {
            // Each call adds another child to the container; earlier custom views are not removed.
            mBinding.llUiContainer.addView(view);
            return (B) this;
        }

        /**
         * Dismisses the dialog after one of its buttons was tapped.
         */
        public void autoDismiss() {
            dismiss();
        }
    }
}
