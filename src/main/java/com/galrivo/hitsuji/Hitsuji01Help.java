/*
 * Shows the help screen without a title bar, lays out hitsuji01help, paints the decoded title02
 * bitmap behind the l_layout03 view and routes the back button's clicks to this activity's own
 * onClick, which closes the screen.
 */
package com.galrivo.hitsuji;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

/**
 * Help Activity
 *
 */
public class Hitsuji01Help extends Activity implements OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature has to be requested before setContentView, because Android rejects
		// window features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hitsuji01help);

		//background setting
        Bitmap bmDr = BitmapFactory.decodeResource(getResources(), R.drawable.title02);
        Drawable backDrawable = new BitmapDrawable(bmDr);
        // findViewById only finds l_layout03 because setContentView has already run.
        View mainLayout = findViewById(R.id.l_layout03);
        mainLayout.setBackgroundDrawable(backDrawable);

		Button button_back = (Button) findViewById(R.id.button_back);
		button_back.setOnClickListener(this);
	}

	//Btn Action
	public void onClick(View v) {
		// Only the back button is handled; clicks from any other id fall through and do nothing.
		switch(v.getId()) {
		case R.id.button_back:
			// The title screen stayed on the stack, so this returns to it.
			finish();
			break;
		}
	}
}
