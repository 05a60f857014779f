package com.miremex.common.bean.infodetail;

/** A row of a pop-up menu: id, icon drawable and title. */
public class PopMenuBean {
    /**
     * All three fields are final and set only in the constructor, so a row cannot change once
     * built.
     */
    private final int id;
    private final int srcId;
    private final String title;

    public PopMenuBean(int id, int srcId, String title) {
        this.id = id;
        this.srcId = srcId;
        this.title = title;
    }

    public int getId() { return id; }
    public int getSrcId() { return srcId; }
    public String getTitle() { return title; }
}
