/*
 * Base for dialogs built on an AlertDialog whose content is the layout returned by setRes(). The
 * constructor inflates that layout, wraps it in the dialog, binds ButterKnife views on the
 * subclass, then calls init(). Bound fields are therefore usable inside init(). setRes() and
 * init() run before the subclass's own field initializers and constructor body. Window helpers
 * adjust size, background, position and animation, and several return this for chaining.
 */
package com.torvavex.douyin.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.torvavex.douyin.R;

public abstract class BaseDialog {

    public View  view;
    public Context context;
    public AlertDialog dialog;
    public BaseDialog(Context context){
        this.context=context;
        // setRes() runs from this constructor, so it must return a layout id without relying on
        // subclass fields.
        view= LayoutInflater.from(context).inflate(setRes(), null, false);
        dialog=new AlertDialog.Builder(context)
                .setView(view)
                .create();
        ButterKnife.bind(this, view);

        init();
    }

    public boolean isShow(){
       return dialog.isShowing();
    }

    /**
     * Sets full width and the given height, in pixels or a LayoutParams constant. Zeroing the
     * decor padding lets the content reach the window edges.
     */
    public void simple(int height){
        Window window=dialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = height;
        window.setAttributes(p);
        window.getDecorView().setPadding(0,0,0,0);
    }

    public void setTrans(){
        Window window=dialog.getWindow();
        // A fully transparent background leaves only the inflated layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public abstract int setRes();
    public void init(){};
    public BaseDialog show(){
        dialog.show();
        return this;
    }
    public void hide(){
        dialog.dismiss();
    }

    public void setCancel(boolean cancel){
        dialog.setCancelable(cancel);
    }

    /**
     * The argument is a fraction of the display width: 0.8 on a 1080 px wide display gives 864 px.
     */
    public BaseDialog setWith(float width){
        Window window=dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int)(d.getWidth() * width); // 宽度设置为屏幕宽度的比例
        window.setAttributes(p);
        return this;
    }
    /**
     * Anchors the window to the bottom of the screen and uses the DialogBtPop window animation.
     */
    public BaseDialog setBottomPop(){
        Window window=dialog.getWindow();
        window.setWindowAnimations(R.style.DialogBtPop);  //添加动画
        window.setGravity(Gravity.BOTTOM); //可以设置显示的位置
        return this;
    }
}
