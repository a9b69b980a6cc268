/*
 * Shows a four-page swipeable guide. One ImageView swaps between four pictures, four dot buttons
 * mark the current page, and a separate button leaves for the account and sign-in screen. The
 * current page lives only in three booleans, which onTouchEvent alone reads and changes by
 * comparing the x position at touch-down with the one at touch-up. Layouts, pictures and the
 * target activity each come in a tablet and a non-tablet variant, chosen by gas.isTablet().
 */
package com.vellanex.electronicref;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class HowToUseActivityforSetting extends Activity {

	private TextView howText;
	/**
	 * Touch-down and touch-up x positions; their difference decides the swipe direction, so
	 * ACTION_DOWN must set x1 before ACTION_UP reads it.
	 */
	private float x1;
	private float x2;
	/**
	 * Page encoding: none set is page 1, center alone is page 2, center and left is page 3, and
	 * all three is page 4. Any other combination matches no branch, so swipes then change nothing.
	 */
	private boolean isLeftImageShown ;
	private boolean isRightImageShown ;
	private boolean isCenterImageShown ;
	private ImageButton leftPointImage;
	private ImageButton centerPointImage;
	private ImageButton rightPointImage;
	private ImageButton lastPointImage;
	private ImageView next_imageView;
	/**
	 * Application object cast from getApplicationContext(); only its isTablet() answer is used
	 * here.
	 */
	GlobalApplicationClass gas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas=(GlobalApplicationClass)getApplicationContext();
		// Tablets get howtouse_setting and other devices the _slab layout; both must define every
		// id looked up below.
		if(gas.isTablet())
		{
			setContentView(R.layout.howtouse_setting);
		}
		else
		{
			setContentView(R.layout.howtouse_setting_slab);	
		}
		
		howText = findViewById(R.id.howText);
		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf");
		howText.setTypeface(myTypeface1);
		
		leftPointImage = findViewById(R.id.leftPointImage);
		centerPointImage = findViewById(R.id.centerPointImage);
		
		rightPointImage = findViewById(R.id.rightPointImage);
		lastPointImage = findViewById(R.id.lastPointImage);
		
		next_imageView = findViewById(R.id.next_imageView);
		
		// The fourth dot is made visible here whatever the layout sets.
		lastPointImage.setVisibility(View.VISIBLE);
	  
		next_imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(gas.isTablet())
				{
				Intent howtouseintentCreateAccount = new Intent("com.vellanex.electronicref.createAccountAndSignInActivity");
				startActivity(howtouseintentCreateAccount);	
				}
				else
				{
					Intent howtouseintentCreateAccount = new Intent("com.vellanex.electronicref.createAccountAndSignInActivity_slab");
					startActivity(howtouseintentCreateAccount);
				}
				// Finishing drops the guide from the back stack, so Back from the sign-in screen
				// does not return here.
				finish();
				
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		ImageView image;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x1 = event.getX();
			break;
		case MotionEvent.ACTION_UP:

			x2 = event.getX();
			// Swipe to the left: advance to the next page
			float deltaX = x1 - x2;
			
			// Forward checks run from the last page down because each branch sets exactly the
			// state the next check tests for; ascending order would let one swipe cascade from
			// page 1 to page 4. Example: down at x=500 and up at x=250 gives deltaX 250, which is
			// above 180, so on page 3 this branch moves to page 4.
			if (deltaX > 180 && isCenterImageShown == true && isLeftImageShown == true && isRightImageShown == false) 
			{
				isLeftImageShown = true;
				isCenterImageShown = true;
				isRightImageShown = true;
				 image = findViewById(R.id.ImageView01); 
				 // The picture slides in from 1000 px right and 50 px down to its place over 200
				 // ms; fill-after keeps it at the end position.
				 TranslateAnimation anim = new TranslateAnimation(1000,0,50,0);
				 anim.setDuration(200);
				 anim.setFillAfter(true);
				 image.startAnimation(anim);
				 
				 if(gas.isTablet()){image.setImageResource(R.drawable.splash_landscape_4);}else{image.setImageResource(R.drawable.splash_landscape_4_slab);}
				 leftPointImage.setImageResource(R.drawable.point_desable);
				 centerPointImage.setImageResource(R.drawable.point_desable);
			  	 rightPointImage.setImageResource(R.drawable.point_desable);
			  	 lastPointImage.setImageResource(R.drawable.point_enable);  	
			  	 
			} 
			// Page 2 to page 3 adds only left, lighting the third dot.
			if (deltaX > 180 && isCenterImageShown == true && isLeftImageShown == false && isRightImageShown == false) 
			{
				
				isCenterImageShown = true;
				isLeftImageShown = true;
				isRightImageShown = false;
				 image = findViewById(R.id.ImageView01); 
				 TranslateAnimation anim = new TranslateAnimation(1000,0,50,0);
				 anim.setDuration(200);
				 anim.setFillAfter(true);
				 image.startAnimation(anim);
				 if(gas.isTablet()){image.setImageResource(R.drawable.splash_landscape_3);}else{image.setImageResource(R.drawable.splash_landscape_3_slab);}
				 leftPointImage.setImageResource(R.drawable.point_desable);
				 centerPointImage.setImageResource(R.drawable.point_desable);
			  	 rightPointImage.setImageResource(R.drawable.point_enable);
			  	 lastPointImage.setImageResource(R.drawable.point_desable);
			} 
			 // Page 1 to page 2 is the only forward move from the all-false start state.
			 if (deltaX > 180 && isCenterImageShown == false && isLeftImageShown == false && isRightImageShown == false)
			 {
				 Log.e("","center shown");
					
					isCenterImageShown = true;
					isLeftImageShown = false;
					isRightImageShown = false; 
					 image = findViewById(R.id.ImageView01); 
					 TranslateAnimation anim = new TranslateAnimation(1000,0,50,0);
					 anim.setDuration(200);
					 anim.setFillAfter(true);
					 image.startAnimation(anim);
					 if(gas.isTablet()){image.setImageResource(R.drawable.splash_landscape_2);}else{image.setImageResource(R.drawable.splash_landscape_2_slab);}
					 leftPointImage.setImageResource(R.drawable.point_desable);
					 centerPointImage.setImageResource(R.drawable.point_enable);
				  	 rightPointImage.setImageResource(R.drawable.point_desable);
				  	 lastPointImage.setImageResource(R.drawable.point_desable);
			} 
			// Swipe to the right: go back to the previous page
			deltaX = x2 - x1;
			// Backward checks run lowest page first for the same reason: page 3 to 2 sets center
			// alone, which would match this check if it came later. deltaX is now x2 - x1, so it
			// cannot also exceed 180 when the forward value did, and one gesture moves at most one
			// page.
			if (deltaX > 180 && isCenterImageShown == true && isLeftImageShown == false && isRightImageShown == false) {
				isLeftImageShown = false;
				isCenterImageShown = false;
				isRightImageShown = false;
				image = findViewById(R.id.ImageView01);
				 // A negative start x makes the picture enter from the left, mirroring the forward
				 // slide.
				 TranslateAnimation anim = new TranslateAnimation(-1000,0,50,0);
				 anim.setDuration(200);
				 anim.setFillAfter(true);
				 image.startAnimation(anim);
				 if(gas.isTablet()){image.setImageResource(R.drawable.splash_landscape_1);}else{image.setImageResource(R.drawable.splash_landscape_1_slab);}
				 leftPointImage.setImageResource(R.drawable.point_enable);
				 centerPointImage.setImageResource(R.drawable.point_desable);
				 rightPointImage.setImageResource(R.drawable.point_desable);
				 lastPointImage.setImageResource(R.drawable.point_desable);
			}
			if (deltaX > 180 && isCenterImageShown == true && isLeftImageShown == true && isRightImageShown == false) 
			{
				isLeftImageShown = false;
				isCenterImageShown = true;
				isRightImageShown = false;
				image = findViewById(R.id.ImageView01);
				 TranslateAnimation anim = new TranslateAnimation(-1000,0,50,0);
				 anim.setDuration(200);
				 anim.setFillAfter(true);
				 image.startAnimation(anim);
				 if(gas.isTablet()){image.setImageResource(R.drawable.splash_landscape_2);}else{image.setImageResource(R.drawable.splash_landscape_2_slab);}
				 leftPointImage.setImageResource(R.drawable.point_desable);
				 centerPointImage.setImageResource(R.drawable.point_enable);
				 rightPointImage.setImageResource(R.drawable.point_desable);
				 lastPointImage.setImageResource(R.drawable.point_desable);
			}

			// Page 4 has no forward branch and page 1 no backward one, so swipes past either end
			// do nothing.
			if (deltaX > 180 && isCenterImageShown == true && isLeftImageShown == true && isRightImageShown == true) 
			{
				isLeftImageShown = true;
				isCenterImageShown = true;
				isRightImageShown = false;
				image = findViewById(R.id.ImageView01);
				 TranslateAnimation anim = new TranslateAnimation(-1000,0,50,0);
				 anim.setDuration(200);
				 anim.setFillAfter(true);
				 image.startAnimation(anim);
				 if(gas.isTablet()){image.setImageResource(R.drawable.splash_landscape_3);}else{image.setImageResource(R.drawable.splash_landscape_3_slab);}
				 
				 leftPointImage.setImageResource(R.drawable.point_desable);
				 centerPointImage.setImageResource(R.drawable.point_desable);
				 rightPointImage.setImageResource(R.drawable.point_enable);
				 lastPointImage.setImageResource(R.drawable.point_desable);
				 
			}
			
			break;
		default:
			break;
		}
		// The result is Activity's default; the swipe handling does not mark the event as
		// consumed.
		return super.onTouchEvent(event);		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
