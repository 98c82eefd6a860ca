package com.torvavex.douyin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list of CategoryData so the list can be passed in a Parcel. writeToParcel writes it as a
 * typed list and the Parcel constructor rebuilds it with CategoryData.CREATOR, so both sides must
 * stay in step. The no-arg constructor starts with an empty list, but a null list written out
 * comes back as null, not empty.
 */
public class CategoryChildrenListData implements Parcelable {
    public static final Creator<CategoryChildrenListData> CREATOR = new Creator<CategoryChildrenListData>() {
        @Override
        public CategoryChildrenListData createFromParcel(Parcel in) {
            return new CategoryChildrenListData(in);
        }

        @Override
        public CategoryChildrenListData[] newArray(int size) {
            return new CategoryChildrenListData[size];
        }
    };
    private List<CategoryData> children = new ArrayList<>();

    public CategoryChildrenListData() {
    }

    protected CategoryChildrenListData(Parcel in) {
        children = in.createTypedArrayList(CategoryData.CREATOR);
    }

    public List<CategoryData> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryData> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(children);
    }
}
