/*
 * A category that can hold sub-categories to any depth and can be passed between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and the children are written and rebuilt recursively through the same
 * CREATOR.
 */
package com.torvavex.douyin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A platform goods category (shop/platform_type_list) with its sub-categories. selected is the
 * tab selection state on the device.
 */
public class CategoryData implements Parcelable {
    /**
     * Parcel.createTypedArrayList uses CREATOR to rebuild each child, so a nested list comes back
     * as CategoryData objects at every level.
     */
    public static final Creator<CategoryData> CREATOR = new Creator<CategoryData>() {
        @Override
        public CategoryData createFromParcel(Parcel in) {
            return new CategoryData(in);
        }

        @Override
        public CategoryData[] newArray(int size) {
            return new CategoryData[size];
        }
    };
    private int sc_id;
    private String title;
    private String icon;
    /**
     * Starts as an empty list, so getChildren is non-null on a new instance; setChildren can still
     * replace it with null, and a null list then round-trips as null through the parcel.
     */
    private List<CategoryData> children = new ArrayList<>();
    private boolean selected;

    public CategoryData() {
    }

    protected CategoryData(Parcel in) {
        sc_id = in.readInt();
        title = in.readString();
        icon = in.readString();
        // Must keep the same position as writeTypedList in writeToParcel; moving either one shifts
        // every later read.
        children = in.createTypedArrayList(CREATOR);
        // The boolean travels as a byte, and any non-zero byte reads back as true.
        selected = in.readByte() != 0;
    }

    public int getSc_id() {
        return sc_id;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<CategoryData> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryData> children) {
        this.children = children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sc_id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeTypedList(children);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
