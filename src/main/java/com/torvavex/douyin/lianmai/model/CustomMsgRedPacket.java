package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *直播间红包
 *
 */
public class CustomMsgRedPacket extends ICustomMsg {

    /**
     * The room the red packet was sent in; receivers drop packets of other rooms.
     */
    private String room_id;
    private InfoModel info;

    public CustomMsgRedPacket() {
        // Type 80 carries a red packet sent in a room.
        setType(80);
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public InfoModel getInfo() {
        return info;
    }

    public void setInfo(InfoModel info) {
        this.info = info;
    }

    /**
     * Who sent the packet, its greeting and its amount.
     */
    public static class InfoModel {
        private String headpic;
        private String nickname;
        private String content;
        private String money;

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
