// Stand-in for JPush's JPushInterface: records the calls; no push service here.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class JPushInterface {
    /** Names of the calls made, in order. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void init(Context context) {
        CALLS.add("init");
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        CALLS.add("setLatestNotificationNumber " + maxNum);
    }

    public static void setDebugMode(boolean debug) {
        CALLS.add("setDebugMode " + debug);
    }

    public static void resumePush(Context context) {
        CALLS.add("resumePush");
    }

    public static void stopPush(Context context) {
        CALLS.add("stopPush");
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        CALLS.add("setPushNotificationBuilder " + id);
    }

    /** Keeps the tags and answers success (0) at once. */
    public static void setTags(Context context, Set<String> tagSet, TagAliasCallback callback) {
        CALLS.add("setTags " + tagSet);
        // Answers before returning; JPush itself answers later, after its server replies.
        if (callback != null) {
            callback.gotResult(0, null, tagSet);
        }
    }
}
