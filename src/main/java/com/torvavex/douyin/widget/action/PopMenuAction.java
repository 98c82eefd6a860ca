package com.torvavex.douyin.widget.action;

/**
 * One entry of a PopMenu: an icon, a name and what to do when it is tapped.
 */
public class PopMenuAction {

    private String actionName;
    private int iconResId;
    /**
     * Passed back unchanged as the listener's second argument; may be null.
     */
    private Object tag;
    /**
     * When null, tapping the entry only closes the menu.
     */
    private PopActionClickListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * 0 means no icon.
     */
    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public PopActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(PopActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
