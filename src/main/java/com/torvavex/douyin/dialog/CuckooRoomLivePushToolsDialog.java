/*
 * A plain Dialog, not a fragment, that holds the live-broadcast tool buttons for switching the
 * camera, toggling the flash and toggling sound. The constructor inflates the layout, docks the
 * window at the bottom at full width and wires all three rows to onClick, which routes by view id.
 * Flash and sound states are kept here and flipped before the listener is told the new value. The
 * camera switch passes no state. Each callback is skipped when no listener has been set.
 */
package com.torvavex.douyin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torvavex.douyin.R;

public class CuckooRoomLivePushToolsDialog extends Dialog implements View.OnClickListener {
  
    private  OnLiveRoomToolsClick click;
    /**
     * Starts true for sound on. The icon is first set on a toggle, so until then the layout's own
     * image is shown.
     */
    private boolean isOpenSound = true;
    /**
     * Starts false, so the first flash tap reports true; it flips even when no listener is set.
     */
    private boolean isOpenFlash = false;
    private final ImageView voiceIv;
  
    public CuckooRoomLivePushToolsDialog(@NonNull Context context) {
        super(context);
        setContentView(View.inflate(context, R.layout.dialog_live_all_tools, null));
        Window window = getWindow();
        WindowManager.LayoutParams layoutParam = window.getAttributes();
        layoutParam.gravity = Gravity.BOTTOM;
        layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParam);
        // Colour 0 is fully transparent, leaving the layout to draw its own background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        voiceIv = findViewById(R.id.voice_iv);
        findViewById(R.id.ll_switch_cam).setOnClickListener(this);
        findViewById(R.id.ll_flash).setOnClickListener(this);
        findViewById(R.id.ll_voice).setOnClickListener(this);
    }
  
    @Override
    public void onClick(View v) {
        // Ids other than the three rows fall through with no action.
        switch (v.getId()) {
            case R.id.ll_switch_cam:
                clickSwitchCam();
                break;
            case R.id.ll_flash:
                clickSwitchFlash();
                break;
            case R.id.ll_voice:
                clickSwitchVoice();
                break;
        }
    }
  
    public void setClick(OnLiveRoomToolsClick click) {
        this.click = click;
    }
  
    /**
     * 点击切换闪光灯
     */
    private void clickSwitchFlash() {
        isOpenFlash = !isOpenFlash;
        if (click != null) {
            click.onClickSwitchFlash(isOpenFlash);
        }
    }
  
    /**
     * 点击切换摄像头
     */
    private void clickSwitchCam() {
        if (click != null) {
            click.onClickSwitchCam();
        }
    }
  
    /**
     * 点击开启/关闭声音
     */
    private void clickSwitchVoice() {
        isOpenSound = !isOpenSound;
        // The icon follows the new state: on shows live_sound_on, off shows live_sound_off.
        if (isOpenSound) {
            voiceIv.setImageResource(R.mipmap.live_sound_on);
        } else {
            voiceIv.setImageResource(R.mipmap.live_sound_off);
        }
        if (click != null) {
            click.onClickSwitchVoice(isOpenSound);
        }
    }
  
    public interface OnLiveRoomToolsClick {
        /**
         * 闪光灯
         */
        void onClickSwitchFlash(boolean isOpen);
  
        /**
         * 摄像头
         */
        void onClickSwitchCam();
  
        /**
         * 音量
         */
        void onClickSwitchVoice(boolean isOpen);
    }
}
