/*
 * Array-backed list adapter for chat rows that caches each row's views in a holder stored as the
 * view tag. getView reuses a recycled row when given one and inflates the layout otherwise. It
 * then loads the peer avatar from leftAvator on the left and the current user's head picture on
 * the right. The view and holder fields are overwritten on every getView call.
 */
package com.torvavex.douyin.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.model.Message;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.tencent.qcloud.ui.CircleImageView;

import java.util.List;

/**
 * 聊天界面消息Adapter
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    private final String TAG = ChatAdapter.class.getSimpleName();
    /**
     * Layout id from the constructor, inflated for every row that has no recycled view.
     */
    private int resourceId;
    private View view;
    private ViewHolder viewHolder;
    /**
     * Peer avatar URL set from outside; it must be set before rows are drawn, or the left image
     * loads from whatever value it holds then.
     */
    private String leftAvator;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    public String getLeftAvator() {
        return leftAvator;
    }

    public void setLeftAvator(String leftAvator) {
        this.leftAvator = leftAvator;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            // A recycled row carries its holder in the tag, so the findViewById lookups below run
            // only once per inflated row.
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.leftMessage = view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = view.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = view.findViewById(R.id.rightPanel);
            viewHolder.leftCircleView = view.findViewById(R.id.leftAvatar);
            viewHolder.rightCircleView = view.findViewById(R.id.rightAvatar);
            viewHolder.sending = view.findViewById(R.id.sending);
            viewHolder.error = view.findViewById(R.id.sendError);
            viewHolder.sender = view.findViewById(R.id.sender);
            viewHolder.rightDesc = view.findViewById(R.id.rightDesc);
            viewHolder.systemMessage = view.findViewById(R.id.systemMessage);
            view.setTag(viewHolder);
        }
        // Binding is skipped for a position past the end of the list, and the view is still
        // returned as it is.
        if (position < getCount()) {
            Message msg = getItem(position);
            CuckooUtils.loadNetImgToView(leftAvator, viewHolder.leftCircleView);
            // The right avatar is loaded only when the user model has a head picture; otherwise a
            // recycled row keeps its previous image.
            if (CuckooModelUtils.getUserInfoModel().getHeadpic() != null) {
                CuckooUtils.loadNetImgToView(CuckooModelUtils.getUserInfoModel().getHeadpic(), viewHolder.rightCircleView);
            }
        }

        return view;
    }

    /**
     * Caches the views of one row so rebinding does not search the layout again.
     */
    public class ViewHolder {
        public RelativeLayout leftMessage, rightMessage;

        public RelativeLayout leftPanel, rightPanel;

        public CircleImageView leftCircleView;

        public CircleImageView rightCircleView;

        public ProgressBar sending;

        public ImageView error;

        public TextView sender;

        public TextView rightDesc;

        public TextView systemMessage;
    }
}
