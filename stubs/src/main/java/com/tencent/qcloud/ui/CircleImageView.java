// Stand-in for the Tencent IM demo module's round avatar view (com.tencent.qcloud.ui): the served
// hdodenhof CircleImageView under the demo's name.
package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
