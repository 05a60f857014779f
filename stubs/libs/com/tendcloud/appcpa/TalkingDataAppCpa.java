// Stand-in for TalkingData's ad-tracking TalkingDataAppCpa: keeps the channel; sends nothing.
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {
    public static String channel;

    public static void init(Context context, String appId, String channelId) {
        channel = channelId;
    }
}
