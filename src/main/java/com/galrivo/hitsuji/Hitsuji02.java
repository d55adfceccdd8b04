/*
 * Hosts the sheep-counting screen, built in code rather than from a layout: a footer with label
 * and start button pinned to the bottom, and the animated view stacked above it. Both share one
 * HitsujiBean, filled from the default shared preferences before either is created, so their later
 * ticks see the chosen maximum and day-night setting. When the view passes the maximum it calls
 * goResult, which hands the bean to the result screen. onDestroy forwards to both children so
 * their timers and speech stop.
 */
package com.galrivo.hitsuji;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Main Activity
 *
 */
public class Hitsuji02 extends Activity {

   private final int WRAP=LinearLayout.LayoutParams.WRAP_CONTENT;
   private RelativeLayout reLayout;
   Hitsuji02View view;
   private HitsujiBean bean;

   public Hitsuji02() {
       this.bean = new HitsujiBean();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       requestWindowFeature(Window.FEATURE_NO_TITLE);

       //preferences
       SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
       this.bean.setChange_day_night(sp.getBoolean("change_day_night", true ));
       // max_count is stored as a string and must parse as a decimal int; "100" is used when the
       // key is absent.
       this.bean.setMax_count(Integer.parseInt(sp.getString("max_count", "100")));

       reLayout = new RelativeLayout(this);

       //footer
       Hitsuji02FooterLayout hitsuji02FooterLayout = new Hitsuji02FooterLayout(this, bean);
       // Id 1 is what the others rely on: the view's ABOVE rule, Hitsuji02View.move and onDestroy
       // below all look the footer up by it.
       hitsuji02FooterLayout.setId(1);
       RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WRAP, WRAP);
       layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
       reLayout.addView(hitsuji02FooterLayout, layoutParams);

       //header
       this.view = new Hitsuji02View(this, bean);
       this.view.setId(2);
       layoutParams = new RelativeLayout.LayoutParams(WRAP, WRAP);
       layoutParams.addRule(RelativeLayout.ABOVE, 1); /* (id = 1) */
       reLayout.addView(this.view, layoutParams);

       //keep awake
       getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
       setContentView(reLayout);
   }

   //Show next Activity(Hitsuji03)
   public void goResult() {

       Intent it = new Intent(this, Hitsuji03.class);
       // Stored under the key "bean", which Hitsuji03 reads back with getSerializable.
       it.putExtra("bean", this.bean);
       startActivity(it);

       finish();
   }
   //end of goResult()

    @Override
    protected void onDestroy() {

        //cancel "keep awake"
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onDestroy();

        //event call
        this.view.onDestroy();
        ((Hitsuji02FooterLayout) findViewById(1)).onDestroy();
    }
}
