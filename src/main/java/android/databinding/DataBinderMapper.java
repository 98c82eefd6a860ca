/*
 * Lookups a binding framework calls: getLayoutId turns a root view's tag into a layout id, and
 * getDataBinder turns that id and the view into a binding. Any other layout gives null or 0.
 */
package android.databinding;

import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.databinding.ViewPlayerVideoHeadBinding;

/**
 * What the data-binding compiler generates for the app: maps the app's one binding layout to its binding class.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.view_player_video_head) {
            return ViewPlayerVideoHeadBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Layouts with several root views have no mapping, so this returns null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // Tags must match exactly, so any other tag, null included, gives 0.
        return "layout/view_player_video_head_0".equals(tag) ? R.layout.view_player_video_head : 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
