/*
 * Feeds a RecyclerView with music-type tiles, each showing a title and an icon, and routes taps to
 * an OnItemListener that the caller sets. Rows whose mt_id is above zero are real types: their
 * icon is loaded from the network, and a tap reports the position and the row data. A row with
 * mt_id of zero or below acts as a "more" tile. It gets a fixed icon, and its tap calls
 * onMoreClick instead. The list is held by reference, so setDatas, or changes made to the caller's
 * list, decide what is shown.
 */
package com.torvavex.douyin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MusicType;
import com.torvavex.douyin.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicTypeAdapter extends RecyclerView.Adapter<MusicTypeAdapter.ViewHolder>{
    private List<MusicType.DataBean> datas = new ArrayList<>();

    /**
     * Must be set through setOnItemListener before any tile is tapped, because the click handler
     * calls it without a check.
     */
    private OnItemListener onItemClickListener;

    private Context context;

    public MusicTypeAdapter(Context context, List<MusicType.DataBean> datas){
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemListener(OnItemListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public List<MusicType.DataBean> getDatas(){
        return datas;
    }

    /**
     * Swaps in the new list. The old one is left as it is: it may be the same object, or still be
     * the caller's.
     */
    public void setDatas(List<MusicType.DataBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MusicTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_type, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(MusicTypeAdapter.ViewHolder holder, final int position) {
        holder.name.setText(datas.get(position).getMt_title());
        if (datas.get(position).getMt_id() > 0){
            GlideUtils.loadImgToView(datas.get(position).getMt_icon(), holder.musicImgIv);
        }else {
            holder.musicImgIv.setImageResource(R.mipmap.icon_music_more);
        }

        // The listener is set again on every bind, so a recycled view never keeps the previous
        // row's handler. When tapped, it reads datas at the position captured at bind time.
        holder.typeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datas.get(position).getMt_id() > 0){
                    onItemClickListener.onClick(position, datas.get(position));
                }else {
                    onItemClickListener.onMoreClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView musicImgIv;
        public RelativeLayout typeLl;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.music_type_name);
            musicImgIv = (ImageView) itemView.findViewById(R.id.music_type_img_iv);
            typeLl = (RelativeLayout)itemView.findViewById(R.id.music_type_ll);
        }
    }

    public interface OnItemListener{
        void onClick(int position, MusicType.DataBean data);
        void onMoreClick();
        void onShouQiClick();
    }
}
