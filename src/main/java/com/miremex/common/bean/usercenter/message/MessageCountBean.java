/*
 * Holds four unread or total counters for the message centre and adds them up on demand through
 * getSum.
 */
package com.miremex.common.bean.usercenter.message;

public class MessageCountBean {
	private int systemMessageCount;//未读系统通知数量
	private int PraiseCount;//未读赞数量
	private int ReviewCount;//未读评论数量
	private int fansCount;//粉丝数量
	public int getSystemMessageCount() {
		return systemMessageCount;
	}
	public void setSystemMessageCount(int systemMessageCount) {
		this.systemMessageCount = systemMessageCount;
	}
	public int getPraiseCount() {
		return PraiseCount;
	}
	public void setPraiseCount(int praiseCount) {
		PraiseCount = praiseCount;
	}
	public int getReviewCount() {
		return ReviewCount;
	}
	public void setReviewCount(int reviewCount) {
		ReviewCount = reviewCount;
	}
	public int getFansCount() {
		return fansCount;
	}
	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}
	/**
	 * 获得数字和
	 * @return
	 */
	public int getSum(){
		// Adds the four counts as ints, e.g. 3 + 2 + 5 + 10 = 20; a very large total would wrap
		// around on int overflow, with no check.
		return systemMessageCount + PraiseCount + ReviewCount+fansCount;
	}
}
