package com.miremex.common.bean.usercenter;

/** Scores given for an action (e.g. a vote). */
public class ScoresBean {
}
