package com.nordelor.egg.action;

/**
 * Window animations for dialogs.
 */
public interface AnimAction {

    /** Slides in from the bottom. */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    /** Fades and scales in, like an iOS alert. */
    int ANIM_IOS = android.R.style.Animation_Dialog;
}
