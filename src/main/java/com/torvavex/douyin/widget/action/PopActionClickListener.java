package com.torvavex.douyin.widget.action;

/**
 * Called when an entry of a PopMenu is tapped, with the entry's index and its tag (may be null).
 */
public interface PopActionClickListener {
    /**
     * position is the index in the list given to the PopMenu constructor, counting from 0.
     */
    void onActionClick(int position, Object tag);
}
