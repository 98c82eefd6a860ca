package com.torvavex.douyin.bean;

import com.torvavex.douyin.model.PayTypeBean;

/**
 * A pay-menu entry; the same shape as a pay type.
 */
public class PayMenuModel extends PayTypeBean {
}
