/*
 * Tracks the app's live activities through lifecycle callbacks once init registers this single
 * instance with the application. Creation appends an activity and destruction removes it, so the
 * list stays in creation order. Only activities created after init are tracked.
 */
package com.nordelor.egg.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in the order they were created.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * A plain ArrayList, changed only from the lifecycle callbacks.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Calling init twice registers the callbacks twice, so each new activity is then added
        // twice.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The most recently created activity still alive, or null.
     */
    public Activity getTopActivity() {
        // Picks the last-created activity still alive, which need not be the one in front if an
        // older activity was brought forward.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void finishAllActivities() {
        // Loops over a copy so removals made by onActivityDestroyed cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the first entry equal to the activity; an activity that was never added is
        // ignored.
        mActivities.remove(activity);
    }
}
