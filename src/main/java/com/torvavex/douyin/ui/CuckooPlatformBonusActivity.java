/*
 * Shows a platform bonus screen whose MultiScrollNumber widget displays a running bonus total held
 * in bonusvalue. Two update paths grow that total by addvalue. In the first, the timer task posts
 * message 1, and mHandler adds and rounds the total on its own thread. In the second, setBouns
 * adds addvalue and then calls itself again after a delay, showing a toast each time. Views come
 * from Butter Knife, except smoothScrollLayout, which initView looks up by hand.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVipPaySelectAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.utils.SmoothScrollLayout;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.MultiScrollNumber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CuckooPlatformBonusActivity extends CuckooBaseActivity {

    @BindView(R.id.scroll_number)
    MultiScrollNumber scrollNumber;
    @BindView(R.id.ll_platform_bonus)
    LinearLayout llPlatformBonus;
    private SmoothScrollLayout smoothScrollLayout;
    @BindView(R.id.tv_yesterday_income)
    TextView tvYesterdayIncome;
    @BindView(R.id.tv_bonus_num)
    TextView tvBonusNum;

    private List<String> list = new ArrayList<>();
    private int page = 1;

    private CuckooVipPaySelectAdapter adapter;


    /**
     * Running total shown by scrollNumber; written by both mHandler and setBouns.
     */
    private double bonusvalue;

    /**
     * Amount added to bonusvalue on each update step.
     */
    private double addvalue;

    private String currentBonus;

    // Adds the increment to the bonus and shows it, rounded to 12 decimals
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Double.toString gives the shortest decimal form, so the sum avoids binary noise:
                // 0.1 plus 0.2 becomes exactly 0.3 here, not 0.30000000000000004 as with double
                // addition.
                BigDecimal current = new BigDecimal(Double.toString(bonusvalue));
                BigDecimal increment = new BigDecimal(Double.toString(addvalue));
                bonusvalue = current.add(increment).doubleValue();
                // new BigDecimal(double) takes the exact binary value of the sum, and setScale
                // then cuts it back to 12 places with half-up rounding before the value is shown.
                BigDecimal rounded = new BigDecimal(bonusvalue);
                bonusvalue = rounded.setScale(12, BigDecimal.ROUND_HALF_UP).doubleValue();
                scrollNumber.setNumber(bonusvalue);
            }
        }
    };

    Timer timer = new Timer();

    /**
     * Runs on the timer's background thread, so it only posts message 1 and leaves the view update
     * to mHandler.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            try {
                Message message = mHandler.obtainMessage(1);
                message.obj = "";
                mHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void setBouns(final int mins) {
        // Adds addvalue once for each call, without the 12-place rounding that mHandler applies.
        bonusvalue = new BigDecimal(Double.toString(bonusvalue)).add(new BigDecimal(addvalue)).doubleValue();
        // The mins argument is used as the postDelayed delay in milliseconds. Each run shows the
        // total, then calls setBouns again, which adds once more and schedules the next run, so
        // the cycle repeats every mins milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(bonusvalue + "");
                scrollNumber.setNumber(bonusvalue);

                setBouns(mins);
            }
        }, mins);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_bonus;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        // Found with findViewById rather than @BindView, so the generated binding neither sets nor
        // clears this field.
        smoothScrollLayout = (SmoothScrollLayout) findViewById(R.id.smoothScrollLayout);

        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    protected void initSet() {


    }

    @Override
    protected void initData() {
        requestBonusTableData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    private void requestBonusTableData() {


    }
}
