/*
 * Holds one home-feed video record as a data-binding observable bean that Android can also pass
 * between components as a Parcelable. Values come in through plain setters, and getters read them
 * back. Some getters are marked for binding, and the view-count and follow-count getters turn an
 * empty value into "0" for display. Only setIs_likes tells bound views to refresh; every other
 * setter changes the field silently. writeToParcel and the Parcel constructor copy a fixed list of
 * fields in one shared order, and a restored copy leaves goods, juli, introduce, wx, link and
 * address null.
 */
package com.torvavex.douyin.main.homePage.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torvavex.douyin.utils.CuckooStringUtils;

/**
 * BaseObservable supplies notifyPropertyChanged, which setIs_likes uses. Parcelable, together with
 * the CREATOR field, lets Android flatten an instance into a Parcel and rebuild it.
 */
public class Video extends BaseObservable implements Parcelable {

    /**
     * juli
     */
    private String juli;

    /**
     * introduce
     */
    private String introduce;

    /**
     * wx
     */
    private String wx;

    /**
     * link
     */
    private String link;

    /**
     * address
     */
    private String address;

    /**
     * province
     */
    private String province;

    /**
     * city
     */
    private String city;

    /**
     * is_navigation
     */
    private int is_navigation;

    /**
     * is_tel
     */
    private int is_tel;

    /**
     * is_shop
     */
    private int is_shop;

    /**
     * is_type
     */
    private int is_type;

    /**
     * temperature
     */
    private String temperature;

    /**
     * tel
     */
    private String tel;

    /**
     * lid
     */
    private String lid;

    /**
     * live_image
     */
    private String live_image;

    /**
     * live_in
     */
    private String live_in;

    /**
     * goods
     */
    private GoosdBean goods;

    /**
     * A nested product record reached through getGoods/setGoods. It is a non-static inner class,
     * so each instance is tied to an enclosing Video. It is never written to the parcel, so it
     * does not survive a parcel round trip.
     */
    public class GoosdBean {

        private String sid;
        private String title;
        private String icon;
        /**
         * Stored as an int here, while the flat goods_price field on Video is a String. The two
         * are separate values and are never synced.
         */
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
     * link_url
     */
    private String link_url;

    /**
     * is_goods
     */
    private String is_goods;

    /**
     * m_singer
     */
    private String m_singer;

    /**
     * sid
     */
    private String sid;

    /**
     * goods_icon
     */
    private String goods_icon;

    /**
     * goods_price
     */
    private String goods_price;

    /**
     * member_count
     */
    private String member_count;

    /**
     * is_live
     */
    private String is_live;

    /**
     * room_id
     */
    private String room_id;

    /**
     * attr_id
     */
    private String attr_id;

    /**
     * gid
     */
    private String gid;

    /**
     * m_singerimg
     */
    private String m_singerimg;

    /**
     * is_ads
     */
    private int is_ads;

    /**
     * ads_url
     */
    private String ads_url;

    /**
     * addtime
     */
    private String addtime;

    /**
     * follow_num
     */
    private String follow_num;

    /**
     * headpic
     */
    private String headpic;

    /**
     * vid
     */
    private int vid;

    /**
     * img
     */
    private String img;

    /**
     * is_recommend
     */
    private int is_recommend;

    /**
     * lat
     */
    private String lat;

    /**
     * lng
     */
    private String lng;

    /**
     * music_id
     */
    private String music_id;

    /**
     * music_name
     */
    private String music_name;

    /**
     * music_url
     */
    private String music_url;

    /**
     * nickname
     */
    private String nickname;

    /**
     * share
     */
    private int share;

    /**
     * singer
     */
    private String singer;

    /**
     * singerphoto
     */
    private String singerphoto;

    /**
     * title
     */
    private String title;

    /**
     * uid
     */
    private int uid;

    /**
     * video_url
     */
    private String video_url;

    /**
     * viewed
     */
    private String viewed;

    /**
     * comment_count
     */
    private int comment_count;

    /**
     * is_follow
     */
    private int is_follow;

    /**
     * is_likes
     */
    private int is_likes;

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIs_navigation() {
        return is_navigation;
    }

    public void setIs_navigation(int is_navigation) {
        this.is_navigation = is_navigation;
    }

    public int getIs_tel() {
        return is_tel;
    }

    public void setIs_tel(int is_tel) {
        this.is_tel = is_tel;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public int getIs_type() {
        return is_type;
    }

    public void setIs_type(int is_type) {
        this.is_type = is_type;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLive_image() {
        return live_image;
    }

    public void setLive_image(String live_image) {
        this.live_image = live_image;
    }

    public String getLive_in() {
        return live_in;
    }

    public void setLive_in(String live_in) {
        this.live_in = live_in;
    }

    /**
     * Returns whatever was last set, or null if nothing was. It is also null on any instance
     * rebuilt from a Parcel, because writeToParcel skips it.
     */
    public GoosdBean getGoods() {
        return goods;
    }

    public void setGoods(GoosdBean goods) {
        this.goods = goods;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getIs_goods() {
        return is_goods;
    }

    public void setIs_goods(String is_goods) {
        this.is_goods = is_goods;
    }

    public String getM_singer() {
        return m_singer;
    }

    public void setM_singer(String m_singer) {
        this.m_singer = m_singer;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getGoods_icon() {
        return goods_icon;
    }

    public void setGoods_icon(String goods_icon) {
        this.goods_icon = goods_icon;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    @Bindable
    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * Static accessor that hands back the same CREATOR instance declared further down. It adds no
     * behaviour of its own.
     */
    public static Creator<Video> getCREATOR() {
        return CREATOR;
    }

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    /**
     * Bindable like is_live, but setGid sends no change notification either. Callers that change
     * gid after binding must refresh the view themselves.
     */
    @Bindable
    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getM_singerimg() {
        return m_singerimg;
    }

    public void setM_singerimg(String m_singerimg) {
        this.m_singerimg = m_singerimg;
    }

    /**
     * is_ads is an int flag exposed to binding. Its setter does not notify, so a change only shows
     * after a rebind.
     */
    @Bindable
    public int getIs_ads() {
        return is_ads;
    }

    public void setIs_ads(int is_ads) {
        this.is_ads = is_ads;
    }

    public String getAds_url() {
        return ads_url;
    }

    public void setAds_url(String ads_url) {
        this.ads_url = ads_url;
    }

    @Bindable
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * The empty-to-"0" swap happens only on read. The field keeps its null or empty value, and
     * writeToParcel stores that raw value.
     */
    @Bindable
    public String getFollow_num() {
        // 处理 0 显示的问题 bind数据为空的时候
        if (TextUtils.isEmpty(follow_num)) {
            return "0";
        }
        return follow_num;
    }

    /**
     * Increments the count by reading it through getFollow_num, so a null or empty count starts
     * from "0". It then runs the text through CuckooStringUtils.toInt, adds the amount and stores
     * the result back as text. For example, a stored "12" with followNum 3 becomes the string form
     * of toInt("12") + 3. No change notification is sent, so bound views keep the old count until
     * they re-read.
     */
    public void addFollowNum(int followNum) {
        this.follow_num = String.valueOf(CuckooStringUtils.toInt(getFollow_num()) + followNum);
    }

    /**
     * Mirrors addFollowNum but subtracts. Nothing clamps the result, so taking away more than the
     * current count stores a negative number as text, for example "-1". Like the add method, it
     * does not notify bound views.
     */
    public void delFollowNum(int followNum) {
        this.follow_num = String.valueOf(CuckooStringUtils.toInt(getFollow_num()) - followNum);
    }

    /**
     * Stores the value as given, including null or empty. Later reads through getFollow_num will
     * show "0" for those.
     */
    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMusic_id() {
        return music_id;
    }

    public void setMusic_id(String music_id) {
        this.music_id = music_id;
    }


    /**
     * Bindable music name. setMusic_name changes it without notification.
     */
    @Bindable
    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getSingerphoto() {
        return singerphoto;
    }

    public void setSingerphoto(String singerphoto) {
        this.singerphoto = singerphoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Applies the same read-time default as getFollow_num. A null or empty viewed field reads as
     * "0", but the stored field itself is not changed.
     */
    @Bindable
    public String getViewed() {
        // 处理 0 显示的问题 bind数据为空的时候
        if (TextUtils.isEmpty(viewed)) {
            return "0";
        }
        return viewed;
    }

    public void setViewed(String viewed) {
        this.viewed = viewed;
    }

    /**
     * comment_count is an int, so it defaults to 0 without any substitution. Its setter does not
     * notify.
     */
    @Bindable
    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * The blank line between the annotation and the method is harmless; the annotation still
     * applies to getIs_follow. setIs_follow sends no notification.
     */
    @Bindable

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    @Bindable
    public int getIs_likes() {
        return is_likes;
    }

    /**
     * The only setter in the class that fires a change event. It stores the value first and then
     * calls notifyPropertyChanged, so listeners read the new value.
     */
    public void setIs_likes(int is_likes) {
        this.is_likes = is_likes;
        // Passes the literal id 8 instead of a named constant. Only listeners watching that exact
        // id are told to re-read, and the number must match the binding id the views observe.
        notifyPropertyChanged(8);
    }

    private String goods_title;
    /**
     * This icon belongs to Video and is parcelled. GoosdBean.icon is separate and is lost in a
     * parcel round trip.
     */
    private String icon;  // 和 goods对象不一样

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    /**
     * Android calls createFromParcel to rebuild a Video from the stream, which delegates to the
     * protected constructor. It calls newArray when it needs a typed array of the given size. The
     * array starts filled with nulls.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes the fields in a fixed order with matching types: writeString for Strings and writeInt
     * for ints. Video(Parcel) must read them back in exactly this order and with the same types.
     * Inserting, removing or reordering a line on only one side shifts every later read. For
     * example, swapping is_ads and ads_url would feed an int slot to readString. The flags
     * argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addtime);
        // Writes the raw field rather than getFollow_num(), so a null count stays null after
        // restoring. It reads as "0" only at display time.
        dest.writeString(this.follow_num);
        dest.writeString(this.headpic);
        dest.writeInt(this.vid);
        dest.writeString(this.img);
        dest.writeInt(this.is_recommend);
        // province and city are parcelled, but address, juli, introduce, wx and link are not, so
        // those stay null on a restored copy.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.music_id);
        dest.writeString(this.music_name);
        dest.writeString(this.music_url);
        dest.writeString(this.nickname);
        dest.writeInt(this.share);
        dest.writeString(this.singer);
        dest.writeString(this.singerphoto);
        dest.writeString(this.title);
        dest.writeInt(this.uid);
        dest.writeString(this.video_url);
        dest.writeString(this.viewed);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.is_follow);
        dest.writeInt(this.is_likes);
        dest.writeInt(this.is_ads);
        dest.writeString(this.ads_url);
        dest.writeString(this.m_singerimg);
        dest.writeString(this.gid);
        dest.writeString(this.goods_title);
        // Writes Video's own icon, the one declared beside goods_title, not the icon inside goods.
        dest.writeString(this.icon);
        dest.writeString(this.attr_id);
        dest.writeString(this.is_live);
        dest.writeString(this.room_id);
        dest.writeString(this.member_count);
        dest.writeString(this.goods_icon);
        dest.writeString(this.goods_price);
        dest.writeString(this.sid);
        dest.writeString(this.m_singer);
        dest.writeString(this.is_goods);
        dest.writeString(this.link_url);
        dest.writeString(this.lid);
        dest.writeString(this.live_image);
        dest.writeString(this.live_in);
        // The four int flags go last among the ints, and the read side takes them in the same
        // order, so both lists must keep this position together.
        dest.writeInt(this.is_navigation);
        dest.writeInt(this.is_tel);
        dest.writeInt(this.is_shop);
        dest.writeInt(this.is_type);
        dest.writeString(this.temperature);
        // tel is the final value written. Any new field appended here must also be read after tel
        // in the constructor.
        dest.writeString(this.tel);
    }
    /**
     * No-argument constructor that leaves every String null and every int 0. Until setters run,
     * getFollow_num and getViewed return "0" and getGoods returns null.
     */
    public Video() {
    }
    /**
     * Rebuilds an instance by reading values in the same sequence writeToParcel wrote them. Each
     * readString or readInt must line up with the matching write call. Fields that were never
     * written, such as goods and address, keep their default null.
     */
    protected Video(Parcel in) {
        this.addtime = in.readString();
        this.follow_num = in.readString();
        this.headpic = in.readString();
        this.vid = in.readInt();
        this.img = in.readString();
        this.is_recommend = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.music_id = in.readString();
        this.music_name = in.readString();
        this.music_url = in.readString();
        this.nickname = in.readString();
        this.share = in.readInt();
        this.singer = in.readString();
        this.singerphoto = in.readString();
        this.title = in.readString();
        this.uid = in.readInt();
        this.video_url = in.readString();
        this.viewed = in.readString();
        this.comment_count = in.readInt();
        this.is_follow = in.readInt();
        // is_likes is read straight into the field, not through setIs_likes, so restoring from a
        // parcel sends no change notification.
        this.is_likes = in.readInt();
        this.is_ads = in.readInt();
        this.ads_url = in.readString();
        this.m_singerimg = in.readString();
        this.gid = in.readString();
        this.goods_title = in.readString();
        // Restores Video.icon. The goods object is not rebuilt here, so getGoods() stays null even
        // when icon has a value.
        this.icon = in.readString();
        this.attr_id = in.readString();
        this.is_live = in.readString();
        this.room_id = in.readString();
        this.member_count = in.readString();
        this.goods_icon = in.readString();
        this.goods_price = in.readString();
        this.sid = in.readString();
        this.m_singer = in.readString();
        this.is_goods = in.readString();
        this.link_url = in.readString();
        this.lid = in.readString();
        this.live_image = in.readString();
        this.live_in = in.readString();
        this.is_navigation = in.readInt();
        this.is_tel = in.readInt();
        this.is_shop = in.readInt();
        this.is_type = in.readInt();
        this.temperature = in.readString();
        // The last read, matching the last write of tel. Both sides must end on the same field, or
        // later values would shift out of place.
        this.tel = in.readString();
    }
}
