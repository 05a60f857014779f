/*
 * Serializable so the steps in OrderLogisticModel's list do not stop that object from being
 * serialized. Both fields are plain text.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

/** One step of a logistics trail. */
public class LogisticsListModel implements Serializable {
    private String content;
    private String time;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
