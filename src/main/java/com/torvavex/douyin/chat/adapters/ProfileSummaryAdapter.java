/*
 * Array-backed list adapter that shows each ProfileSummary as an avatar image and a name, caching
 * the two views in a holder stored as the row's tag. getView reuses a recycled row when given one,
 * otherwise inflates the layout passed to the constructor, then binds the item at that position.
 */
package com.torvavex.douyin.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.model.ProfileSummary;
import com.tencent.qcloud.ui.CircleImageView;

import java.util.List;

/**
 * ProfileSummary列表的Adapter
 */
public class ProfileSummaryAdapter extends ArrayAdapter<ProfileSummary> {

    private int resourceId;
    private View view;
    private ViewHolder viewHolder;

    public ProfileSummaryAdapter(Context context, int resource, List<ProfileSummary> list) {
        super(context, resource, list);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            // The holder comes from the tag set when the row was first inflated, so reused rows
            // skip the view lookups.
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (CircleImageView) view.findViewById(R.id.avatar);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            view.setTag(viewHolder);
        }
        ProfileSummary profileSummary = getItem(position);
        // The avatar comes from a drawable resource id on the summary, not from a URL.
        viewHolder.avatar.setImageResource(profileSummary.getAvatarRes());
        viewHolder.name.setText(profileSummary.getName());

        return view;
    }

    /**
     * Holds a row's looked-up views; getView only fills avatar and name.
     */
    public class ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView des;
    }
}
