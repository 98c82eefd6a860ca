/*
 * Lets the user pick background music: loads page 0 of the music list on creation, shows it
 * through RecordPageAdapter, and returns a chosen local file path as its result. On each resume it
 * asks for external storage read and write permission. If the user refuses, a dialog offers
 * cancelling or opening the app's settings, and both choices close the screen.
 */
package com.torvavex.douyin.main.record.view;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ListView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.bean.MusicList;
import com.torvavex.douyin.main.record.adapter.RecordPageAdapter;
import com.torvavex.douyin.main.record.presenter.RecordPagePresenter;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class SelectMusicActivity extends BaseActivity<RecordPageViewInterface, RecordPagePresenter> implements RecordPageViewInterface {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    private RecordPagePresenter mPresenter;
    /**
     * Set once the settings dialog appears and never cleared here, so later resumes stop
     * requesting permission.
     */
    private boolean mSettingDialogShown = false;
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses mPresenter, which is only assigned in initPresenter, so that must have run during
        // super.onCreate; otherwise this call fails on a null presenter.
        mPresenter.getMusicLists(0);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Storage permission is checked on every resume, so coming back from the settings screen
        // checks it again, unless the settings dialog is already showing.
        if (!mSettingDialogShown) {
            requestMorePermissions();
        }
    }

    @Override
    public RecordPagePresenter initPresenter() {
        mPresenter = new RecordPagePresenter(this);
        return mPresenter;
    }

    private void requestMorePermissions() {
        // Request code 2 is not checked on return; onRequestPermissionsResult handles every result
        // against PERMISSIONS.
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, 2, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Both kinds of refusal, with or without "don't ask again", lead to the same settings
        // dialog; a grant does nothing further.
        PermissionUtils.onRequestMorePermissionsResult(SelectMusicActivity.this, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onUserHasAlreadyTurnedDown(String... params) {
                showToAppSettingDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... params) {
                showToAppSettingDialog();
            }

            @Override
            public void onHasPermission() {

            }
        });

    }

    private void showToAppSettingDialog() {
        mSettingDialogShown = true;
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.need_permission))
                .setMessage(getString(R.string.need_permission_msg))
                .addAction(getString(R.string.btn_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Cancelling closes the picker without setting a result, so the list
                        // cannot be used without the permission.
                        SelectMusicActivity.this.finish();
                    }
                })
                .addAction(getString(R.string.go_to_setting), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        SelectMusicActivity.this.finish();
                        // The screen finishes before the settings page opens, so returning from
                        // settings lands on the screen that started this one.
                        PermissionUtils.toAppSetting(SelectMusicActivity.this);
                    }
                })
                .show();
    }

    @Override
    public void onGetMusicListSuccess(MusicList musicList) {

        // A new adapter is built for each successful response, replacing the list's contents with
        // that page's data.
        final RecordPageAdapter myArrayAdapter = new RecordPageAdapter(SelectMusicActivity.this, R.layout.music_list_item, musicList.getData());

        ListView listView = findViewById(R.id.music_list);
        listView.setAdapter(myArrayAdapter);

    }

    @Override
    public void onGetMusicListFailed(String msg) {
        // Errors only produce a long toast; the list stays as it was.
        ToastUtil.showLongToast(msg);
    }

}
