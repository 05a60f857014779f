/*
 * Registry of live activities for the whole process, held as one static instance around a plain
 * list.
 */
package com.miremex.library;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities alive; BaseAppCompatActivity adds each on create and removes it on destroy. */
public class AppManager {
    private static final AppManager appManager = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return appManager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes one occurrence, so an activity that was added twice stays listed once.
        activities.remove(activity);
    }

    public boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activities) {
            // Compares exact classes, so an instance of a subclass of cls does not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }
}
