/*
 * Shows the title screen with a full-screen background and routes its three image buttons: new
 * game opens the counting screen and closes the title, while settings and help open on top of it.
 */
package com.galrivo.hitsuji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;

/**
 * Title Activity
 *
 */
public class Hitsuji01 extends Activity implements OnClickListener {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hitsuji01);

        ImageButton button_new_game = (ImageButton) findViewById(R.id.button_new_game);
        button_new_game.setOnClickListener(this);

        ImageButton button_setting = (ImageButton) findViewById(R.id.button_setting);
        button_setting.setOnClickListener(this);

        ImageButton button_help = (ImageButton) findViewById(R.id.button_help);
        button_help.setOnClickListener(this);

        //background setting
        Bitmap bmDr = BitmapFactory.decodeResource(getResources(), R.drawable.title01);
        // The bitmap is decoded at its resource size and set as the layout's background, replacing
        // any background the layout declares.
        Drawable backDrawable = new BitmapDrawable(bmDr);
        View mainLayout = findViewById(R.id.l_layout01);
        mainLayout.setBackgroundDrawable(backDrawable);
	}

    @SuppressWarnings("deprecation")
	public void onClick(View v) {

		switch(v.getId()) {
		case R.id.button_new_game:
			Intent it1 = new Intent(this, Hitsuji02.class);
			startActivity(it1);
			// Finishing the title means Back from the counting screen does not return here;
			// settings and help leave it open, so Back from them comes back to this screen.
			this.finish();
			break;
		case R.id.button_setting:
			Intent it2 = new Intent(this, Preferences.class);
			startActivity(it2);
			break;
		case R.id.button_help:
			Intent it3 = new Intent(this, Hitsuji01Help.class);
			startActivity(it3);
			break;
		}
	}

}
