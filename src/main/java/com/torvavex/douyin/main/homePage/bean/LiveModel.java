/*
 * Carries one live-room record: ids, time strings, play and push fields, host details, counters
 * and an optional goods entry, exposed through plain getters and setters. It extends
 * BaseObservable for data binding, but no setter calls notifyPropertyChanged, so bound views pick
 * up changes only when they rebind. It implements Parcelable so instances can travel in an Intent
 * or Bundle: writeToParcel flattens the fields, the Parcel constructor reads them back in the same
 * sequence, and CREATOR links the two. The goods field is not part of that sequence.
 */
package com.torvavex.douyin.main.homePage.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

public class LiveModel extends BaseObservable implements Parcelable {
    private String lid;  //房间号
    private String begin_time;
    private String channelid;  //频道号
    private String create_time;
    private String end_time;
    private String group_id;  //环信群组号  live im
    /**
     * head_image and headpic carry the same description but are independent fields; setting one
     * leaves the other unchanged.
     */
    private String head_image;  //主持人头像
    private String live_image; //直播封面
    /**
     * Described the same way as member_count; the two are separate fields, each parcelled on its
     * own.
     */
    private int live_in; //观看人数
    private String monitor_time; //监测时间
    private int online_status; //是否在线
    /**
     * Declared among the early fields but written and read last in the parcel.
     */
    private int live_times; //通话时间

    private String play_flv;
    private String play_hls;
    private String play_rtmp;
    private String prop_table;
    private String push_rtmp;
    private int live_type;  //直播状态
    private int sex; //性别
    private String title;  //直播标题
    private String user_id;  //用户id
    private int vote_number; //主播票数

    private String nickname;
    private String headpic;  //主持人头像
    private int member_count; //观看人数
    /**
     * An int flag rather than a boolean; it is parcelled with writeInt, while the goods it refers
     * to is not.
     */
    private int is_goods; //是否在上方显示一个商品，点开就是商品的主界面，显示商品的列表

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getLive_times() {
        return live_times;
    }

    public void setLive_times(int live_times) {
        this.live_times = live_times;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getLive_image() {
        return live_image;
    }

    public void setLive_image(String live_image) {
        this.live_image = live_image;
    }

    public int getLive_in() {
        return live_in;
    }

    public void setLive_in(int live_in) {
        this.live_in = live_in;
    }

    public String getMonitor_time() {
        return monitor_time;
    }

    public void setMonitor_time(String monitor_time) {
        this.monitor_time = monitor_time;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public String getPlay_flv() {
        return play_flv;
    }

    public void setPlay_flv(String play_flv) {
        this.play_flv = play_flv;
    }

    public String getPlay_hls() {
        return play_hls;
    }

    public void setPlay_hls(String play_hls) {
        this.play_hls = play_hls;
    }

    public String getPlay_rtmp() {
        return play_rtmp;
    }

    public void setPlay_rtmp(String play_rtmp) {
        this.play_rtmp = play_rtmp;
    }

    public String getProp_table() {
        return prop_table;
    }

    public void setProp_table(String prop_table) {
        this.prop_table = prop_table;
    }

    public String getPush_rtmp() {
        return push_rtmp;
    }

    public void setPush_rtmp(String push_rtmp) {
        this.push_rtmp = push_rtmp;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getVote_number() {
        return vote_number;
    }

    public void setVote_number(int vote_number) {
        this.vote_number = vote_number;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public int getIs_goods() {
        return is_goods;
    }

    public void setIs_goods(int is_goods) {
        this.is_goods = is_goods;
    }

    /**
     * Returns null on an instance rebuilt from a Parcel, since goods is not restored there.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * Declared after its accessors, which Java allows; it is the only instance field left out of
     * writeToParcel.
     */
    private GoodsBean goods;

    /**
     * Plain static nested holder with no Parcelable or Serializable support, so it cannot be
     * written to a Parcel as it stands.
     */
    public static class GoodsBean {
        private String sid;
        private String title;
        private String icon;
        private int price;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }


    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order and type must match the Parcel constructor exactly, because a Parcel stores no field
     * names: swapping two writeString calls swaps the two values on the other side, and turning
     * one writeString into writeInt misaligns every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lid);
        dest.writeString(this.begin_time);
        dest.writeString(this.channelid);
        dest.writeString(this.create_time);
        dest.writeString(this.end_time);
        dest.writeString(this.group_id);
        dest.writeString(this.head_image);
        dest.writeString(this.live_image);
        // Ints go through writeInt and must be read with readInt at the same step.
        dest.writeInt(this.live_in);
        dest.writeString(this.monitor_time);
        dest.writeInt(this.online_status);
        dest.writeString(this.play_flv);
        dest.writeString(this.play_hls);
        dest.writeString(this.play_rtmp);
        dest.writeString(this.prop_table);
        dest.writeString(this.push_rtmp);
        dest.writeInt(this.live_type);
        dest.writeInt(this.sex);
        dest.writeString(this.title);
        dest.writeString(this.user_id);
        dest.writeInt(this.vote_number);
        dest.writeString(this.nickname);
        dest.writeString(this.headpic);
        dest.writeInt(this.member_count);
        dest.writeInt(this.is_goods);
        // live_times is written last, after is_goods, so the constructor must read it last too; a
        // new field added here must be read at the matching place.
        dest.writeInt(this.live_times);


    }

    /**
     * Public no-argument constructor for building an instance directly; every int starts at 0 and
     * every String and goods at null.
     */
    public LiveModel() {
    }

    /**
     * Mirrors writeToParcel step by step; for example, the ninth value, live_in, is read with
     * readInt just as it was written.
     */
    protected LiveModel(Parcel in) {
        this.lid = in.readString();
        this.begin_time = in.readString();
        this.channelid = in.readString();
        this.create_time = in.readString();
        this.end_time = in.readString();
        this.group_id = in.readString();
        this.head_image = in.readString();
        this.live_image = in.readString();
        this.live_in = in.readInt();
        this.monitor_time = in.readString();
        this.online_status = in.readInt();
        this.play_flv = in.readString();
        this.play_hls = in.readString();
        this.play_rtmp = in.readString();
        this.prop_table = in.readString();
        this.push_rtmp = in.readString();
        this.live_type = in.readInt();
        this.sex = in.readInt();
        this.title = in.readString();
        this.user_id = in.readString();
        this.vote_number = in.readInt();
        this.nickname = in.readString();
        this.headpic = in.readString();
        this.member_count = in.readInt();
        this.is_goods = in.readInt();
        this.live_times = in.readInt();

    }

    /**
     * The Parcelable contract looks up this public static field named CREATOR when unparceling;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<LiveModel> CREATOR = new Creator<LiveModel>() {
        @Override
        public LiveModel createFromParcel(Parcel source) {
            return new LiveModel(source);
        }

        @Override
        public LiveModel[] newArray(int size) {
            return new LiveModel[size];
        }
    };
}
