/*
 * Shows the result screen with a decoded background and the final sheep count, read from the
 * HitsujiBean that Hitsuji02.goResult put in the launching Intent. An end button finishes the
 * screen.
 */
package com.galrivo.hitsuji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Result Activity
 *
 */
public class Hitsuji03 extends Activity implements OnClickListener {

	TextView text_record;
	private HitsujiBean bean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hitsuji03);

		//background setting
        Bitmap bmDr = BitmapFactory.decodeResource(getResources(), R.drawable.end01);
        Drawable backDrawable = new BitmapDrawable(bmDr);
        View mainLayout = findViewById(R.id.l_layout03);
        mainLayout.setBackgroundDrawable(backDrawable);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
        // Requires the "bean" extra set by Hitsuji02.goResult, since the count shown below is read
        // from it.
        bean			= (HitsujiBean) extras.getSerializable("bean");

        text_record = (TextView) findViewById(R.id.hitsuji03txt01);
		// The count is passed as the format argument of the hitsuji03_txtEnd string resource.
		text_record.setText(getResources().getString(R.string.hitsuji03_txtEnd, this.bean.getCount()));

		Button button_end_game = (Button) findViewById(R.id.button_end_game);
		button_end_game.setOnClickListener(this);

	}

	//Btn Action
	public void onClick(View v) {
		Log.d(null, "onClick");
		switch(v.getId()) {
		case R.id.button_end_game:
			// The title and counting screens have both finished by this point, so closing this one
			// leaves no game screen behind it.
			finish();
			break;
		}
	}
}
