/*
 * Holds one help/FAQ entry (id, title, content, image, sort order, type with its description, and
 * a show flag) as a bean built on BaseBean. The only constructor stamps every instance with the
 * FAQ view type from Const.HaiTaoLiuChengType before any field is set.
 */
package com.miremex.common.bean.usercenter;

import com.miremex.common.util.Const;
import com.miremex.library.model.BaseBean;

public class FaqMessagesModel  extends BaseBean {

	/***
	 * 子项-->问题与帮助
	 */
	
	int QuestionId; //问题id
	String QuestionTitle;  //问题标题
	String QuestionContent;  //问题内容
	String QuestionImage;  //问题图片
	/**
	 * Plain int sort key; nothing in this class sorts or checks it.
	 */
	int Orderby;  //排序id
	int QuestionType; //问题类别
	String QuestionTypeDes; //问题类别描述
	/**
	 * Kept as an int rather than a boolean, so any value is accepted; no range is checked here.
	 */
	int Showflag; //是否展示
	public FaqMessagesModel()
	{
		
		super();
		// Every instance made through this constructor carries viewType_faq, so callers never set
		// the view type themselves.
		setViewType(Const.HaiTaoLiuChengType.viewType_faq);
	
	}	

	public int getQuestionId() {
		return QuestionId;
	}
	public void setQuestionId(int questionId) {
		QuestionId = questionId;
	}
	public String getQuestionTitle() {
		return QuestionTitle;
	}
	public void setQuestionTitle(String questionTitle) {
		QuestionTitle = questionTitle;
	}
	public String getQuestionContent() {
		return QuestionContent;
	}
	public void setQuestionContent(String questionContent) {
		QuestionContent = questionContent;
	}
	public String getQuestionImage() {
		return QuestionImage;
	}
	public void setQuestionImage(String questionImage) {
		QuestionImage = questionImage;
	}
	public int getOrderby() {
		return Orderby;
	}
	public void setOrderby(int orderby) {
		Orderby = orderby;
	}
	public int getQuestionType() {
		return QuestionType;
	}
	public void setQuestionType(int questionType) {
		QuestionType = questionType;
	}
	public String getQuestionTypeDes() {
		return QuestionTypeDes;
	}
	public void setQuestionTypeDes(String questionTypeDes) {
		QuestionTypeDes = questionTypeDes;
	}

	public int getShowflag() {
		return Showflag;
	}

	public void setShowflag(int showflag) {
		Showflag = showflag;
	}
	
	
	
	
	
}
