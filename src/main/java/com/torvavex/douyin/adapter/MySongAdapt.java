/*
 * Adapts a list of Song objects to a ListView, showing song name, singer, formatted duration and a
 * 1-based row number. getView reuses recycled rows through a ViewHolder stored as the view's tag,
 * so view lookups happen only when a row is first inflated.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.Song;
import com.torvavex.douyin.utils.SongUtils;

import java.util.List;

public class MySongAdapt extends BaseAdapter {
    private Context context;
    private List<Song> list;

    public MySongAdapt(Context context, List<Song> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // four TextViews are cached in the tag.
        if (convertView==null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_music_listview,null);
            holder.song = (TextView)convertView.findViewById(R.id.item_mymusic_song);
            holder.singer = (TextView)convertView.findViewById(R.id.item_mymusic_singer);
            holder.duration = (TextView)convertView.findViewById(R.id.item_mymusic_duration);
            holder.position = (TextView)convertView.findViewById(R.id.item_mymusic_postion);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        String title = list.get(position).song.toString();
        holder.song.setText(title);
        String singer = list.get(position).singer.toString();
        holder.singer.setText(singer);
        // The duration goes through SongUtils.formatTime rather than being shown raw.
        String duration =SongUtils.formatTime(list.get(position).duration);
        holder.duration.setText(duration);
        // Row numbers start at 1: position 0 shows "1".
        holder.position.setText((position+1)+"");

        return convertView;
    }
    class ViewHolder{
        TextView song;
        TextView singer;
        TextView duration;
        TextView position;
    }
}
