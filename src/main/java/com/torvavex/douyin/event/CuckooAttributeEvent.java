/*
 * Wraps one FollowAndFriendsBean.DataBeanX.DataBean record through a plain getter and setter. The
 * field stays null until setDataBean runs.
 */
package com.torvavex.douyin.event;

import com.torvavex.douyin.bean.FollowAndFriendsBean;

/**
 * 更改关注/喜欢的主播的开播属性
 */

public class CuckooAttributeEvent {

    private FollowAndFriendsBean.DataBeanX.DataBean dataBean;

    public FollowAndFriendsBean.DataBeanX.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(FollowAndFriendsBean.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
