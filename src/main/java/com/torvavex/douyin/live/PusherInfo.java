/*
 * Holds a stream pusher's user id, nickname, avatar and pull URL so the record can be passed
 * through a Parcel. writeToParcel and the Parcel constructor, which CREATOR calls, must keep the
 * same field order.
 */
package com.torvavex.douyin.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推流者信息
 */
public class PusherInfo implements Parcelable {

    public String userID;           //用户ID
    public String userName;         //用户昵称
    public String userAvatar;       //用户头像
    public String accelerateURL;    //拉流地址

    public PusherInfo() {

    }

    public PusherInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: userID, userName, accelerateURL,
     * userAvatar. This differs from the public constructor's argument order, so reordering either
     * side swaps the avatar and URL.
     */
    protected PusherInfo(Parcel in) {
        userID = in.readString();
        userName = in.readString();
        accelerateURL = in.readString();
        userAvatar = in.readString();
    }

    public static final Creator<PusherInfo> CREATOR = new Creator<PusherInfo>() {
        @Override
        public PusherInfo createFromParcel(Parcel in) {
            return new PusherInfo(in);
        }

        @Override
        public PusherInfo[] newArray(int size) {
            return new PusherInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(userName);
        dest.writeString(accelerateURL);
        dest.writeString(userAvatar);
    }

    @Override
    public int hashCode() {
        // The hash depends only on userID, so two infos for the same user hash alike; userID must
        // be set before hashing.
        return userID.hashCode();
    }

    @Override
    public String toString() {
        return "PusherInfo{" +
                "userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", accelerateURL='" + accelerateURL + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }


}
