/*
 * Relays music-list requests from the view to RecordPageModel, passing itself as the callback,
 * then hands each result or error message back to the view unchanged.
 */
package com.torvavex.douyin.main.record.presenter;

import com.torvavex.douyin.base.BasePresenter;
import com.torvavex.douyin.bean.MusicList;
import com.torvavex.douyin.main.record.model.RecordPageModel;
import com.torvavex.douyin.main.record.view.RecordPageViewInterface;

public class RecordPagePresenter extends BasePresenter<RecordPageViewInterface> implements MusicListPre {

    /**
     * Results are delivered to the view passed to the constructor.
     */
    private RecordPageViewInterface viewInterface;
    private RecordPageModel model;

    public RecordPagePresenter(RecordPageViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        model = new RecordPageModel();
    }

    /**
     * Page numbering starts at 0 in the activity's first call.
     */
    public void getMusicLists(int page) {

        model.getMusicLists(this, page);

    }

    @Override
    public void onGetMusicListSuccess(MusicList musicList) {
        viewInterface.onGetMusicListSuccess(musicList);
    }

    @Override
    public void onGetMusicListFailed(String msg) {
        viewInterface.onGetMusicListFailed(msg);
    }

}
