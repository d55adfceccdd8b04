/*
 * Builds the counting screen's bottom bar: a label that the sheep view later rewrites with the
 * count, and a start button driven by raw touch events. Pressing the button starts the view's
 * message chain and stops any idle countdown. Releasing it starts a daemon Timer that counts whole
 * seconds and finishes the host activity once Const.IS_SLEEP_SECOND ticks pass without another
 * press. The host must be a Hitsuji02, because both the start call and the finish cast getContext
 * to it, and it must call onDestroy to cancel the timer.
 */
package com.galrivo.hitsuji;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import com.galrivo.hitsuji.common.Const;

class Hitsuji02FooterLayout extends LinearLayout implements OnClickListener
                                                        ,OnTouchListener {

    private final int FILL_PARENT = ViewGroup.LayoutParams.FILL_PARENT;
    private Timer timer = null;
    private int cnt = 0;
    private TextView txt;
    private Button btnStart;
    private HitsujiBean bean;

    public Hitsuji02FooterLayout(Context context, HitsujiBean bean) {
        super(context);

        setFocusable(true);
        this.bean = bean;
        LinearLayout.LayoutParams layoutParams;

        txt = new TextView(context);
        txt.setText(R.string.hitsuji02_txtPut);
        // Id 3 is how Hitsuji02View.move finds this label to write the count.
        txt.setId(3);
        txt.setTextSize(25);
        // Both children get a fixed 800 width with the same weight of 1.0.
        layoutParams = new LinearLayout.LayoutParams(800, FILL_PARENT, 1.0f );
        addView(txt, layoutParams);
        bean.setTxt((String) txt.getText());

        btnStart = new Button(context);
        btnStart.setTextSize(25);
        btnStart.setText(R.string.hitsuji02_btnStart);
        btnStart.setOnTouchListener(this);
        btnStart.setId(5);
        layoutParams = new LinearLayout.LayoutParams(800, FILL_PARENT, 1.0f);
        addView(btnStart, layoutParams);
    }

    @Override
    public void onClick(View view) {
        Log.d(null, "onClick");
    }

    // Button action
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // The first press starts the sheep. Every press cancels any pending close timer and resets
        // the idle count.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d(null, "ACTION_DOWN");

            //start sheep
            Hitsuji02 h02 = (Hitsuji02) this.getContext();
            h02.view.startHandler();

            //timer
            if(timer != null) {
                timer.cancel();
                timer = null;
            }
            // The next release's timer counts in this same field, so without the reset it would
            // start part way to the limit.
            cnt = 0;

        }else if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Log.d(null, "ACTION_UP");

            //timer to close this activity after 5 seconds without a touch
            timer = new Timer(true);
            // First tick after 1000 ms, then every 1000 ms. With a limit of N, the activity
            // finishes about N seconds after the last release.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    cnt++;
                    if(cnt >= Const.IS_SLEEP_SECOND) {
                        ((Hitsuji02)Hitsuji02FooterLayout.this.getContext()).finish();
                    }
                }
            }, 1000, 1000);
        }

        // Returning false leaves the event unconsumed, so the Button still handles the touch
        // normally.
        return false;
    }
    //end of onTouch()

    //Event call
    public void onDestroy() {
        if(timer != null) {
            timer.cancel();
        }
    }

}
