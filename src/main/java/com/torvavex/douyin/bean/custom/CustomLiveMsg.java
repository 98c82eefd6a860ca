/*
 * Models a general custom live message: the outer object carries counts, an action parameter and a
 * description, and an InfoModel carries room and user details. New instances start with type 0,
 * set through the inherited setter; every other member is a plain getter and setter with no
 * checks, so any field may stay null or zero.
 */
package com.torvavex.douyin.bean.custom;

public class CustomLiveMsg extends ICustomMsg {
    /**
     * Both counts are kept as strings, so callers must parse them before doing any arithmetic.
     */
    private String total_num,show_num,actionParam;
    private InfoModel info;
    /**
     * This is separate from InfoModel's own desc, and setting one never changes the other.
     */
    private String desc;

    public CustomLiveMsg() {
        // Sets the type through ICustomMsg, so a later setType call can still replace the 0.
        this.setType(0);
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getShow_num() {
        return show_num;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    public String getActionParam() {
        return actionParam;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public InfoModel getInfo() {
        return info;
    }

    public void setInfo(InfoModel info) {
        this.info = info;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * As a non-static inner class, an InfoModel can only be built through an existing
     * CustomLiveMsg, for example msg.new InfoModel().
     */
    public class InfoModel {
        private String room_id, has_admin, desc, uid, banned_time, total_num, car_svga, car_name;
        /**
         * Unlike in the outer class, show_num here is an int, so copying it across needs a
         * conversion; unset ints read as 0.
         */
        private int votes, is_guard, show_num;

        public int getIs_guard() {
            return is_guard;
        }

        public void setIs_guard(int is_guard) {
            this.is_guard = is_guard;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getCar_svga() {
            return car_svga;
        }

        public void setCar_svga(String car_svga) {
            this.car_svga = car_svga;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public int getVotes() {
            return votes;
        }

        public void setVotes(int votes) {
            this.votes = votes;
        }

        public int getShow_num() {
            return show_num;
        }

        public void setShow_num(int show_num) {
            this.show_num = show_num;
        }

        public String getHas_admin() {
            return has_admin;
        }

        public void setHas_admin(String has_admin) {
            this.has_admin = has_admin;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBanned_time() {
            return banned_time;
        }

        public void setBanned_time(String banned_time) {
            this.banned_time = banned_time;
        }
    }
}
