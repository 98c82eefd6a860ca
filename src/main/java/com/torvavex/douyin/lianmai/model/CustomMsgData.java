/*
 * Message used while linked-mic video is in the background; the constructor sets type 42. The
 * payload is a data_type value plus a DataLinkMicInfoModel, both read and written through plain
 * getters and setters.
 */
package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.lianmai.data.DataLinkMicInfoModel;

/**
 *连麦时-切后台视频数据替代
 *
 */
public class CustomMsgData extends ICustomMsg {
    public CustomMsgData() {
        setType(42);
    }

	/**
	 * 数据类型
	 */
	private int data_type;
    private DataLinkMicInfoModel data;
    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public DataLinkMicInfoModel getData() {
        return data;
    }

    public void setData(DataLinkMicInfoModel data) {
        this.data = data;
    }

}
