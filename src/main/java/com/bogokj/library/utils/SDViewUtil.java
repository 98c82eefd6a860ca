/*
 * Helpers that set a view's visibility, margins or size, or make it a parent's only child; each
 * returns quietly on a null view. The margin setters share marginParams, and their change only
 * reaches the view through setLayoutParams.
 */
package com.bogokj.library.utils;

import android.view.View;
import android.view.ViewGroup;

public class SDViewUtil {

    /**
     * Makes child the only content of parent, filling it. A child still inside another parent is
     * taken out of it first.
     */
    public static void replaceView(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            return;
        }
        // addView throws when the child still has a parent, so the child is detached from its old
        // parent first.
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.removeAllViews();
        parent.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void setGone(View view) {
        // Checking the current state first skips a setVisibility call that would change nothing.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setVisible(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setMarginLeft(View view, int left) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.leftMargin = left;
            // Setting the params again is what attaches a newly made or copied params object and
            // asks for a new layout.
            view.setLayoutParams(params);
        }
    }

    public static void setMarginTop(View view, int top) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.topMargin = top;
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets the view's layout width and height in pixels.
     */
    public static void setSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view not yet added to a parent has no params, so plain ones are built from the
            // given sizes.
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) params;
        }
        if (params == null) {
            // With no params the margins start on a wrap-content size; the next line copies other
            // params types, keeping their width and height, so a margin can be added.
            return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new ViewGroup.MarginLayoutParams(params);
    }
}
