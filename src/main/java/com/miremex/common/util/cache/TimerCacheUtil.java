/*
 * Caches strings with a lifetime in seconds: putString writes the value, the lifetime and the
 * write time under key, key+"second" and key+"savetime" through NftsCacheUtil, and getString
 * returns "" once that lifetime has passed.
 */
package com.miremex.common.util.cache;

import android.content.Context;

import java.util.Date;

/**
 * 两个主要方法 put and get
 * 取上次写入的数据和时间，比较当前时间和上次一写入的时间  超过设置的时长  取不到数据
 * put时 存入的参数  xxx xxxsecond xxxsavetime
 */
public class TimerCacheUtil {
    private Context mContext;
    private static TimerCacheUtil timerCacheUtil=null;
    private NftsCacheUtil nftsCacheUtil;
    public static TimerCacheUtil getTimerCacheUtil(Context context){
        if(null==timerCacheUtil){
            synchronized (TimerCacheUtil.class){
                if(null==timerCacheUtil){
                    timerCacheUtil=new TimerCacheUtil(context);
                }

            }
        }
        return timerCacheUtil;
    }
    public TimerCacheUtil(Context context){
        this.mContext=context;
        this.nftsCacheUtil=NftsCacheUtil.getNftsCacheUtil(context);
    }
    public void putString(String key,String value,long second){
        nftsCacheUtil.put(key,value);
        long savetime=new Date().getTime()/1000;
        nftsCacheUtil.put(key+"second",second);
        nftsCacheUtil.put(key+"savetime",savetime);
    }

    public String getString(String key){
        long savetime=nftsCacheUtil.getLong(key+"savetime",0);
        long second=nftsCacheUtil.getLong(key+"second",0);
        long now=new Date().getTime()/1000;
        // Saved at 1000 with second 60, a read at 1061 gives 61 > 60 and returns ""; an unwritten
        // key reads both as 0, so it is empty too.
        if((now-savetime)>second){
          return   "";
        }
        return nftsCacheUtil.getString(key,"");
    }
}
