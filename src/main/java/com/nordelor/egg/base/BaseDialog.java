/*
 * Builds one dialog from a layout or view plus animation, cancel and listener settings. Setters
 * fill the Builder and return it for chaining; create() turns the settings into a BaseDialog, and
 * show() creates on first use and reuses that dialog afterwards. Show and dismiss events go to
 * every registered listener with the BaseDialog itself as argument. Subclasses of Builder handle
 * taps through onClick.
 */
package com.nordelor.egg.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog built by a {@link Builder} from its content view, with show and dismiss listeners that
 * receive the dialog itself.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * B is the concrete builder type, so chained setters keep returning the subclass; the
     * unchecked casts hold only if each subclass passes itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle;
        private boolean mCancelable = true;
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // The throwaway FrameLayout parent, left unattached, lets the layout root keep its
            // layout parameters.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        /**
         * Taps on each given view go to {@link #onClick(View)}; null views are skipped.
         */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        /**
         * Needs a content view set first, otherwise it throws NullPointerException; it works
         * before create().
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public BaseDialog create() {
            // Each call makes a new dialog, and mDialog then refers to that one.
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Zero keeps the theme's default window animation.
            if (mAnimStyle != 0) {
                mDialog.getWindow().setWindowAnimations(mAnimStyle);
            }
            // The lists are read when the event fires, so listeners added after create() still
            // run.
            mDialog.setOnShowListener(dialog -> {
                for (OnShowListener listener : mShowListeners) {
                    listener.onShow(mDialog);
                }
            });
            mDialog.setOnDismissListener(dialog -> {
                for (OnDismissListener listener : mDismissListeners) {
                    listener.onDismiss(mDialog);
                }
            });
            return mDialog;
        }

        public BaseDialog show() {
            // Content, cancel and animation changes made after the first show() are not applied,
            // because the same dialog is shown again.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public void startActivity(Intent intent) {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }

        /**
         * Empty; subclasses override it to handle taps on views passed to setOnClickListener.
         */
        @Override
        public void onClick(View view) {
        }
    }
}
