/*
 * Draws one sheep at a time walking from the right edge to the left over a day or night backdrop,
 * jumping across a zone around the centre, and counts and speaks each sheep. Nothing moves until
 * startHandler posts the first message. After that, timerHandler calls move about every 50 ms
 * until onDestroy clears isRepeat. move shifts x, sets the jump state and jump height, and
 * requests a redraw; onDraw picks the frame from jumpFlg and idx and applies the walking bob to y.
 * The count lives in the shared HitsujiBean, and once it passes the maximum, move hands control to
 * Hitsuji02.goResult. Background swaps run as a fade-out then a fade-in, chained through
 * onAnimationEnd.
 */
package com.galrivo.hitsuji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

import com.galrivo.hitsuji.common.Const;

/**
 * Hitsuji02 View
 * 
 *
 */
class Hitsuji02View extends View implements OnInitListener
                                        ,Animation.AnimationListener {

	/**
	 * Top-left drawing position of the sheep bitmap; x falls each tick and is reset to startX once
	 * it reaches Const.X_END.
	 */
	private int x,y;
	private static final int INVALIDATE = 1;
	private long nextTime;
	private Bitmap[] bgBmList;
	private int bgBmIdx = Const.BG_BITMAP_DAY;
	private boolean bgFlg = false;
	private Paint paint = new Paint();
	Resources res = this.getResources();
	/**
	 * Walking frame step, used only by onDraw while jumpFlg is walk.
	 */
	private int index = 0;
	private int jumpFlg = Const.JUMP_FLAG_WALK;
	private boolean endFlg = false;
	private boolean startFlg = false;
	/**
	 * Offset into bmOrg: 0 selects frames 0-5 and 6 selects the second set, 6-11.
	 */
	private int idx = 0;
	private Random random;
	/**
	 * Used until onWindowFocusChanged knows the view size; x and y start from these values.
	 */
	private int startX = -75;
	private int startY = -75;
	private float pitch = 1.0f;
	private float rate = 0.4f;
	private TextToSpeech mTts;
	/**
	 * Cleared by onDestroy, after which the handler stops rescheduling at its next message.
	 */
	private boolean isRepeat = true;
	private HitsujiBean bean;
	private Bitmap bm;
	/**
	 * Vertical steps per jump band, reloaded for each sheep from either the normal or the high
	 * set.
	 */
	private int jump1,jump2,jump3;
	/**
	 * X thresholds of the jump bands as offsets from the view's centre, set in
	 * onWindowFocusChanged and 0 before then.
	 */
	private int jump1UpFrom = 0;
	private int jump2UpFrom = 0;
	private int jump3UpFrom = 0;
	private int jump1DownFrom = 0;
	private int jump2DownFrom = 0;
	private int jump3DownFrom = 0;
	private int jumpFlatFrom = 0;
	private int jumpWalkFrom = 0;
	private Bitmap[] bmOrg;

	public Hitsuji02View(Context context, HitsujiBean bean) {
		super(context);

		setFocusable(true);
		this.bean = bean;

    	//background
		bgBmList = new Bitmap[2];
		bgBmList[Const.BG_BITMAP_DAY] = BitmapFactory.decodeResource(res, R.drawable.sogen_day);
    	bgBmList[Const.BG_BITMAP_NIGHT] = BitmapFactory.decodeResource(res, R.drawable.sogen_night);
		// The fade-out ends in onAnimationEnd, which toggles bgBmIdx away from its day start
		// value, so the first background actually set is the night bitmap.
		changeBackGround();

    	//sheep original image
        bmOrg = new Bitmap[12];
		bmOrg[0] = BitmapFactory.decodeResource(res, R.drawable.hitsuji01);
		bmOrg[1] = BitmapFactory.decodeResource(res, R.drawable.hitsuji02);
		bmOrg[2] = BitmapFactory.decodeResource(res, R.drawable.hitsuji03);
		bmOrg[3] = BitmapFactory.decodeResource(res, R.drawable.hitsuji04);
		bmOrg[4] = BitmapFactory.decodeResource(res, R.drawable.hitsuji05);
		bmOrg[5] = BitmapFactory.decodeResource(res, R.drawable.hitsuji06);
		bmOrg[6] = BitmapFactory.decodeResource(res, R.drawable.b_hitsuji01);
		bmOrg[7] = BitmapFactory.decodeResource(res, R.drawable.b_hitsuji02);
		bmOrg[8] = BitmapFactory.decodeResource(res, R.drawable.b_hitsuji03);
		bmOrg[9] = BitmapFactory.decodeResource(res, R.drawable.b_hitsuji04);
		bmOrg[10] = BitmapFactory.decodeResource(res, R.drawable.b_hitsuji05);
		bmOrg[11] = BitmapFactory.decodeResource(res, R.drawable.b_hitsuji06);

   		x = startX;
   		y = startY;

   		//each sheep jump hight
		jump1 = Const.Y_JUMP_NOMAL1;
		jump2 = Const.Y_JUMP_NOMAL2;
		jump3 = Const.Y_JUMP_NOMAL3;
		random = new Random();

		//TTS
		mTts = new TextToSpeech(context,this);

	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);

		//sheep jump from
		int centre = this.getWidth() / 2;
		startX = this.getWidth() + 20;
		startY = this.getHeight() * 3 / 4;
		this.jump1DownFrom = centre + Const.BASE_JUMP1_DOWN;
		this.jump2DownFrom = centre + Const.BASE_JUMP2_DOWN;
		this.jump3DownFrom = centre + Const.BASE_JUMP3_DOWN;
		this.jumpFlatFrom = centre + Const.BASE_JUMP_FLAT;
		this.jump3UpFrom = centre + Const.BASE_JUMP3_UP;
		this.jump2UpFrom = centre + Const.BASE_JUMP2_UP;
		this.jump1UpFrom = centre + Const.BASE_JUMP1_UP;
		this.jumpWalkFrom = centre + Const.BASE_JUMP_WALK;
	}

    //Handler Started by startHandler()
	public void startHandler() {
	    // One message chain moves the sheep until onDestroy, so a further press starts no other.
	    if(this.startFlg) {
	        return;
	    }
	    this.startFlg = true;
	    // The thread only stamps the start time and posts the first message. timerHandler was
	    // created with the view on the main thread, so every move and invalidate runs there.
	    Runnable handlerTask = new Runnable() {
	        public void run() {

	            Message msg = timerHandler.obtainMessage(INVALIDATE);

	            //timer start
	            nextTime = SystemClock.uptimeMillis();
	            timerHandler.sendMessageAtTime(msg, nextTime);
	        }
	    };
	    (new Thread(handlerTask)).start();
	}
    //end of Handler Started by startHandler()

    //Handler to move bitmap periodicity
    private final Handler timerHandler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	        switch(msg.what) {
	        case INVALIDATE:

	            Message message;

	            if(isRepeat) {
	                move();
	                message = obtainMessage(INVALIDATE);
	                long time = SystemClock.uptimeMillis();
	                // Timing example: a first message for T handled at T+2 finds nextTime behind,
	                // so the next is posted for T+82 and nextTime becomes T+132. Handled near
	                // T+82, the next goes to T+132 and nextTime to T+182, a steady 50 ms step.
	                if(nextTime < time) {
	                    nextTime = time + (80L); //80ms
	                }

	                // Because nextTime advances from the scheduled time rather than the handling
	                // time, small delays do not build up. Only a tick that is later than nextTime
	                // restarts the schedule 80 ms from now.
	                timerHandler.sendMessageAtTime(message, nextTime);

	                //50ms
	                nextTime = nextTime + (50);
	            }

	            break;

	        default:
	            break;
	        }
	    }
	};
    //end of Handler to move bitmap periodicity

    //to change background image(alfa)
	private void changeBackGround() {

        // bgFlg true marks this animation as the fade-out, so its end swaps the bitmap and starts
        // the fade-in.
        this.bgFlg = true;
        // The animation runs on the whole view, so the sheep fades together with the backdrop.
        AlphaAnimation alpha = new AlphaAnimation(1, 0);

        alpha.setDuration(Const.FADE_TIME);
        alpha.setAnimationListener(this);
        Hitsuji02View.this.startAnimation(alpha);
	}

	private void fadeinBackGround() {

        // Cleared so that the end of the fade-in does not start another swap.
        this.bgFlg = false;
	    AlphaAnimation alpha = new AlphaAnimation(0, 1);

        alpha.setDuration(Const.FADE_TIME);
        alpha.setAnimationListener(this);
        Hitsuji02View.this.startAnimation(alpha);
	}

	private void setBackground() {

		//count for background img & flg
		if(bgBmIdx == Const.BG_BITMAP_DAY) {
			bgBmIdx = Const.BG_BITMAP_NIGHT;
		}else {
			bgBmIdx = Const.BG_BITMAP_DAY;
		}

	    Drawable ld = new BitmapDrawable(bgBmList[bgBmIdx]);
	    this.setBackgroundDrawable(ld);
	}
    //end of to change background image(alfa)

    //Main proc to draw sheep
	@Override
	protected void onDraw(Canvas canvas) {

		//up jump image
        if(this.jumpFlg == Const.JUMP_FLAG_JUMPUP) {
            this.bm = this.bmOrg[this.idx + 3];

        //flat jump image
        }else if(this.jumpFlg == Const.JUMP_FLAG_JUMPFLAT) {
            this.bm = this.bmOrg[this.idx + 2];

        //down jump image
        }else if(this.jumpFlg == Const.JUMP_FLAG_JUMPDOWN) {
            this.bm = this.bmOrg[this.idx + 5];

        //walking image
        }else {
	        // Index runs 0, 1, 2, then 4 (case 2 advances it twice), then 5 through 9 and back to
	        // 0. Over that cycle the y steps, in units of Const.Y_MOVE_NOMAL, are -1, -2, then +1
	        // for each of cases 4-7, then -1, summing to zero.
	        switch(index) {
	        case 0:
	            this.bm = this.bmOrg[this.idx + 0];
	            index++;
	            break;
	        case 1:
	            this.bm = this.bmOrg[this.idx + 1];
	            index++;
	            y=y-Const.Y_MOVE_NOMAL;
	            break;
	        case 2:
	            this.bm = this.bmOrg[this.idx + 2];
	            index++;
	            y=y-Const.Y_MOVE_NOMAL;
	            // The frame kept for this case is idx+3, replacing the idx+2 just assigned.
	            this.bm = this.bmOrg[this.idx + 3];
	            index++;
	            y=y-Const.Y_MOVE_NOMAL;
	            break;
	        case 3:
	            this.bm = this.bmOrg[this.idx + 3];
	            index++;
	            y=y-Const.Y_MOVE_NOMAL;
	            break;
	        case 4:
	            this.bm = this.bmOrg[this.idx + 2];
	            index++;
	            y=y+Const.Y_MOVE_NOMAL;
	            break;
	        case 5:
	            this.bm = this.bmOrg[this.idx + 1];
	            index++;
	            y=y+Const.Y_MOVE_NOMAL;
	            break;
	        case 6:
	            this.bm = this.bmOrg[this.idx + 0];
	            index++;
	            y=y+Const.Y_MOVE_NOMAL;
	            break;
	        case 7:
	            this.bm = this.bmOrg[this.idx + 4];
	            index++;
	            y=y+Const.Y_MOVE_NOMAL;
	            break;
	        case 8:
	            this.bm = this.bmOrg[this.idx + 5];
	            index++;
	            break;
	        case 9:
	            this.bm = this.bmOrg[this.idx + 4];
	            index = 0;
	            y=y-Const.Y_MOVE_NOMAL;
	            break;
	        }
		}

		// bm is set by each branch above for every index value this view reaches.
		canvas.drawBitmap(this.bm, x, y, paint);
	}
    //end of Main proc to draw sheep

    //Main proc to move sheep
	private void move() {

		// Example with max 100: the sheep that would be number 101 raises count to 101 and returns
		// below without display. On the next tick 101 >= 101, so count drops back to 100 before
		// goResult passes the bean on, and endFlg limits goResult to one call.
		if(this.bean.getCount() >= this.bean.getMax_count() + 1) {
			this.bean.setCount(this.bean.getCount() - 1);
			if(!this.endFlg) {
				Hitsuji02 h02;
				h02 = (Hitsuji02) this.getContext();
				h02.goResult();
				this.endFlg = true;
			}
		}else {
			// A new sheep starts here: position reset, count raised, then label, frame set, jump
			// height and speech updated.
			if(x <= Const.X_END) {
			    x = startX;
			    y = startY;

			    Hitsuji02 h02;
			    Hitsuji02FooterLayout footer;

			    h02 = (Hitsuji02) this.getContext();
			    // Reaches the label through the host activity, using id 1 set by Hitsuji02 and id
			    // 3 set by the footer.
			    footer = (Hitsuji02FooterLayout) h02.findViewById(1);

			    //sheep number
			    this.bean.setCount(this.bean.getCount() + 1);
			    // max+1 only triggers the end check above; it is neither shown nor spoken.
			    if(this.bean.getCount() > this.bean.getMax_count()) {
			        return;
			    }
			    res = getResources();
			    TextView txt = (TextView) footer.findViewById(3);
			    txt.setText(res.getString(R.string.hitsuji02_txtCount, this.bean.getCount()));

			    randomChangeImage();

			    //TTS
			    if(random.nextInt(Const.RANDOM_HIGH_JUMP) == 1) {
				    this.pitch = 3.0f;
				    this.jump1 = Const.Y_JUMP_HIGH1;
				  	this.jump2 = Const.Y_JUMP_HIGH2;
				    this.jump3 = Const.Y_JUMP_HIGH3;

				}else {
				    this.jump1 = Const.Y_JUMP_NOMAL1;
				  	this.jump2 = Const.Y_JUMP_NOMAL2;
				    this.jump3 = Const.Y_JUMP_NOMAL3;
				}
				if(this.mTts.setSpeechRate(this.rate) == TextToSpeech.ERROR) {
		    		Log.e("TTS", "Speech rate(" + this.rate + ") set error.");
		    	}
				if(this.mTts.setPitch(this.pitch) == TextToSpeech.ERROR) {
					Log.e("TTS", "Ptich(" + this.pitch + ") set error.");
		    	}
	    		// QUEUE_FLUSH drops any count still being spoken, so the voice keeps up with the
	    		// sheep.
	    		mTts.speak(this.bean.getCount() + " sheep", TextToSpeech.QUEUE_FLUSH, null);
	    		//end of TTS

			    //change background
			    if(this.bean.getCount() % Const.CHANGE_DAY_NIGHT_COUNT == 0) {
				    if(this.bean.isChange_day_night()) {
					    changeBackGround();
				    }
			    }
			}

			//outside the jump area the sheep walks
			if(!(jump1DownFrom <= x &&  x < jumpWalkFrom)) {
                this.jumpFlg = Const.JUMP_FLAG_WALK;
			}
			if(jumpWalkFrom > x && x >= jump1UpFrom) {
                y=y - jump1;
                this.jumpFlg = Const.JUMP_FLAG_JUMPUP;
			}
			if(jump1UpFrom > x && x >= jump2UpFrom) {
				y=y - jump2;
                this.jumpFlg = Const.JUMP_FLAG_JUMPUP;
			}
			if(jump2UpFrom > x && x >= jump3UpFrom) {
				y=y - jump3;
                this.jumpFlg = Const.JUMP_FLAG_JUMPUP;
			}
			if(jump3UpFrom > x && x >= jumpFlatFrom) {
                this.jumpFlg = Const.JUMP_FLAG_JUMPFLAT;
			}
			if(jumpFlatFrom > x && x >= jump3DownFrom) {
                y=y + jump3;
                this.jumpFlg = Const.JUMP_FLAG_JUMPDOWN;
			}
			if(jump3DownFrom > x && x >= jump2DownFrom) {
                y=y + jump2;
                this.jumpFlg = Const.JUMP_FLAG_JUMPDOWN;
			}
			if(jump2DownFrom > x && x >= jump1DownFrom) {
                y=y + jump1;
                this.jumpFlg = Const.JUMP_FLAG_JUMPDOWN;
			}

			// x moves left after the band tests, so the band used is the one for the position
			// before this step.
			x = x - Const.X_MOVE_NOMAL;
			invalidate();
		}
	}
	//end of Main proc to move sheep

    //to change image(chance is 1/10)
	private void randomChangeImage() {
        // One chance in Const.RANDOM_BLACK_HITSUJI picks the second frame set with a low pitch;
        // otherwise the first set with pitch 1.0 is used.
        if(random.nextInt(Const.RANDOM_BLACK_HITSUJI) == 1) {
            this.idx = 6;
            this.pitch = 0.2f;
        }else {
            this.idx = 0;
            this.pitch = 1.0f;
        }
	}
	//end of to change image(chance is 1/10)

	//TTS
	@Override
    public void onInit(int status) {

		if(status == TextToSpeech.SUCCESS) {
	    	Locale loc = Locale.US;

	    	// A result at or above LANG_AVAILABLE means US English is usable; otherwise the engine
	    	// keeps its default language.
	    	if(mTts.isLanguageAvailable(loc) >= TextToSpeech.LANG_AVAILABLE) {
	    		mTts.setLanguage(loc);
	    	}else {
	    		Log.e("TTS", "Not support locale.");
	    	}

		}else {
			Log.e("TTS", "Init error.");
		}
	}
    //End of TTS

    //Event call
	public void onDestroy() {

        // Nulling mTts after shutdown keeps a second onDestroy from shutting it down again.
        if(mTts != null) {
            mTts.shutdown();
            mTts = null;
        }
        this.isRepeat = false;
	}

    @Override
    public void onAnimationEnd(Animation arg0) {

        // Only the end of a fade-out swaps the bitmap and fades in; the end of a fade-in does
        // nothing.
        if(this.bgFlg) {
            setBackground();
            fadeinBackGround();
        }
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
    //end of Event call

}
