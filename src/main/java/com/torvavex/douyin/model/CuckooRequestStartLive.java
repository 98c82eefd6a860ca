/*
 * Carries the reply to a request to start a live broadcast: room and channel ids, time fields,
 * play and push addresses, and profile data such as nickname, sex and head image. It implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order and with the same types, because a
 * Parcel stores values without names. Adding a field means adding it to both at the same position.
 * Beyond that the class has only getters and setters.
 */
package com.torvavex.douyin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请求开始直播时候的返回结果
 */
public class CuckooRequestStartLive implements Parcelable {

    /**
     * Android finds this static field by name when it unparcels the object; createFromParcel hands
     * off to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<CuckooRequestStartLive> CREATOR = new Creator<CuckooRequestStartLive>() {
        @Override
        public CuckooRequestStartLive createFromParcel(Parcel in) {
            return new CuckooRequestStartLive(in);
        }

        @Override
        public CuckooRequestStartLive[] newArray(int size) {
            return new CuckooRequestStartLive[size];
        }
    };

    private String lid;
    /**
     * begin_time, create_time and end_time are ints and are parceled with writeInt, while
     * monitor_time below is a String and goes through writeString.
     */
    private int begin_time;
    private String channelid;
    private int create_time;
    private int end_time;
    private String group_id;
    private String head_image;
    private String live_image;
    private int live_in;
    private String monitor_time;
    private int online_status;
    private String play_flv;
    private String play_hls;
    private String play_rtmp;
    private String push_rtmp;
    private int sex;
    private String title;
    private int user_id;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 直播中人数
     */
    private String member_count;
    /**
     * A String here, as in the live-room model, so it is parceled with writeString.
     */
    private String is_shop;

    /**
     * 房间守护
     */
    private int guard_count;

    public int getGuard_count() {
        return guard_count;
    }

    public void setGuard_count(int guard_count) {
        this.guard_count = guard_count;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    /**
     * Returns the same CREATOR instance that the public field already exposes.
     */
    public static Creator<CuckooRequestStartLive> getCREATOR() {
        return CREATOR;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Leaves every String null and every int 0 until setters fill them in.
     */
    public CuckooRequestStartLive() {
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order runs from lid first to guard_count last, and the constructor below reads
        // in exactly this sequence; a null String is written as a null marker and read back as
        // null.
        dest.writeString(this.lid);
        dest.writeInt(this.begin_time);
        dest.writeString(this.channelid);
        dest.writeInt(this.create_time);
        dest.writeInt(this.end_time);
        dest.writeString(this.group_id);
        dest.writeString(this.head_image);
        dest.writeString(this.live_image);
        dest.writeInt(this.live_in);
        dest.writeString(this.monitor_time);
        dest.writeInt(this.online_status);
        dest.writeString(this.play_flv);
        dest.writeString(this.play_hls);
        dest.writeString(this.play_rtmp);
        dest.writeString(this.push_rtmp);
        dest.writeInt(this.sex);
        dest.writeString(this.title);
        dest.writeInt(this.user_id);
        // These four fields follow user_id in both methods; a new field placed after guard_count
        // in both keeps every earlier position unchanged.
        dest.writeString(this.nickname);
        dest.writeString(this.member_count);
        dest.writeString(this.is_shop);
        dest.writeInt(this.guard_count);
    }

    protected CuckooRequestStartLive(Parcel in) {
        // Reads fields in the order writeToParcel wrote them. Swapping two reads, or reading an
        // int where a String was written, silently shifts every later field to the wrong value.
        this.lid = in.readString();
        this.begin_time = in.readInt();
        this.channelid = in.readString();
        this.create_time = in.readInt();
        this.end_time = in.readInt();
        this.group_id = in.readString();
        this.head_image = in.readString();
        this.live_image = in.readString();
        this.live_in = in.readInt();
        this.monitor_time = in.readString();
        this.online_status = in.readInt();
        this.play_flv = in.readString();
        this.play_hls = in.readString();
        this.play_rtmp = in.readString();
        this.push_rtmp = in.readString();
        this.sex = in.readInt();
        this.title = in.readString();
        this.user_id = in.readInt();
        this.nickname = in.readString();
        this.member_count = in.readString();
        this.is_shop = in.readString();
        // Last read, matching guard_count as the last write.
        this.guard_count = in.readInt();
    }


}
