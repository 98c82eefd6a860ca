// Stand-in for Tillusory (cn.tillusory.tiui.TiPanelLayout): the beauty-effects panel; the engine
// is not part of this build, so the panel is empty and lets touches through.
package cn.tillusory.tiui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.tillusory.sdk.TiSDKManager;

public class TiPanelLayout extends FrameLayout {
    private TiSDKManager manager;

    public TiPanelLayout(Context context) {
        super(context);
    }

    public TiPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TiPanelLayout init(TiSDKManager manager) {
        this.manager = manager;
        return this;
    }
}
