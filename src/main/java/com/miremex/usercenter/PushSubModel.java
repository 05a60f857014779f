package com.miremex.usercenter;

/** A push tag the user can subscribe to. */
public class PushSubModel {
    /**
     * May be null until set.
     */
    private String menuName;

    public String getMenuName() { return menuName; }
    public void setMenuName(String menuName) { this.menuName = menuName; }
}
