/*
 * Binds a list of Video items into a RecyclerView, one item_index_video card per entry.
 * onCreateViewHolder inflates the card, and viewHolder looks up its child views once.
 * onBindViewHolder then fills the title, nickname, avatar and thumbnail from the Video at that
 * position, with both images fetched from the network through CuckooUtils. The adapter keeps the
 * caller's list reference, so changes to that list appear only after the adapter is notified.
 */
package com.torvavex.douyin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PubuliuAdaper extends RecyclerView
        .Adapter<PubuliuAdaper.viewHolder> {
    /**
     * The empty list exists only until the constructor replaces it with the caller's list.
     */
    private List<Video> items = new ArrayList<>();

    public PubuliuAdaper(List<Video> items) {
        this.items = items;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the card itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_video, parent, false);
        viewHolder holder = new viewHolder(v);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the default view type, so one card layout and holder serve the whole
        // list.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // RecyclerView passes positions from 0 to getItemCount()-1, so get stays within the list.
        Video video = items.get(position);
        holder.title.setText(video.getTitle());
        holder.nickname.setText(video.getNickname());
        CuckooUtils.loadNetImgToView(video.getHeadpic(),holder.headIv);
        CuckooUtils.loadNetImgToView(video.getImg(),holder.thumbIv);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the findViewById lookups once per inflated card, so rebinding a recycled card skips
     * the search.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout textView;
        private final TextView title;
        private final TextView nickname;
        private final CircleImageView headIv;
        private final QMUIRadiusImageView thumbIv;

        public viewHolder(View itemView) {
            super(itemView);
            textView = (LinearLayout) itemView.findViewById(R.id.item_view);
            title = (TextView) itemView.findViewById(R.id.item_video_title);
            nickname = (TextView) itemView.findViewById(R.id.item_video_author_name);

            headIv = (CircleImageView) itemView.findViewById(R.id.item_video_headimg);
            thumbIv = (QMUIRadiusImageView) itemView.findViewById(R.id.item_video_thumb);
        }
    }
}
