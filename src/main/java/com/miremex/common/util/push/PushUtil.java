/*
 * Holds push settings in the private "push" preferences file and passes tags and the notification
 * style to JPush. setTag only stores tags. applyPushTag only sends them, and initTag sends the
 * stored set, so storing alone does not change what JPush has. The switch and first-time flags
 * both default to true when nothing is stored.
 */
package com.miremex.common.util.push;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.miremex.library.DebugUtil;

/** The push switch and the subscribed push tags, kept in SharedPreferences and given to JPush. */
public class PushUtil {
    private final Context context;
    private final SharedPreferences sp;

    public PushUtil(Context context) {
        // The application context is kept, so an activity passed in is not held by this object.
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    /** Push is on unless switched off. */
    public boolean getPushSwitchState() {
        return sp.getBoolean("pushSwitch", true);
    }

    /** Gives the stored tags to JPush. */
    public void initTag() {
        applyPushTag(getPushTagSet());
    }

    /** Notifications that clear when tapped, with sound and vibration. */
    public void setStyleBasic(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /** The stored tags (never null). */
    public Set<String> getPushTagSet() {
        // Returns a copy, because the set returned by getStringSet must not be modified; callers
        // may change the result freely.
        return new HashSet<>(sp.getStringSet("pushTags", new HashSet<String>()));
    }

    public void setTag(Context context, Set<String> tags) {
        // Stores a copy of tags, so later changes to the caller's set are not saved.
        sp.edit().putStringSet("pushTags", new HashSet<>(tags)).apply();
    }

    public void applyPushTag(Set<String> tags) {
        // The result code and tags are only logged, and only while DebugUtil debug is on; the
        // caller is not told whether the call succeeded.
        JPushInterface.setTags(context, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                DebugUtil.i("PushUtil", "setTags " + code + " " + tags);
            }
        });
    }

    public boolean isFirstTime() {
        // Stays true until setIsFirstTime(false) has been stored.
        return sp.getBoolean("firstTime", true);
    }

    public void setIsFirstTime(boolean firstTime) {
        sp.edit().putBoolean("firstTime", firstTime).apply();
    }
}
