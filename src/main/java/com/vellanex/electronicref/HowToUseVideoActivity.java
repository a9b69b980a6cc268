/*
 * Splash screen that plays a bundled video while a background task fetches a library XML file into
 * external storage and hands it to XmlParserNew. When the video ends, it moves on to the library
 * activity. onCreate wires this up, records screen density on the application object and sets
 * Global.videologin. callintent and guestlogin hold the routing to the welcome, module,
 * sales-training and how-to-use screens. That routing is driven by flags in SecurePreferences and
 * in Global, with a tablet and a non-tablet intent action for each target.
 */
package com.vellanex.electronicref;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HowToUseVideoActivity extends Activity {
	
	SharedPreferences.Editor editor;
	private SharedPreferences sharedPreferences;
	/**
	 * Picks the top-level branch in callintent: true leads to the do-not-show-again or welcome
	 * paths, false to the stored-user or guest path; onCreate sets it true.
	 */
	boolean isWelcome;
	private VideoView videoviewid;
	Context mContext;
	private Activity mActivity;
	TransparentProgressDialog pdlg;
	int x=0;
	int count =0;	  
	String totalAppDownloadedFinal = "";
	String getDeviceId="";
	/**
	 * While false, the routing paths launch their next screen; when true, they show a blocking
	 * alert whose OK button finishes the activity.
	 */
	boolean networkstatus=false;
	GlobalApplicationClass gas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtouse_screen_videoview_activity);
		gas=(GlobalApplicationClass)getApplicationContext();
		// Opens callintent's guarded branches; callintent clears it on the paths that leave this
		// screen.
		Global.videologin=true;
		mContext = this;
		mActivity = this;
		isWelcome=true;
		// The file name is the package name prefixed with sharedPreferences_, so screens using the
		// same name share these keys. The single editor is reused by callintent and guestlogin.
		sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		// The download starts before the video so the two run in parallel; parsing follows in
		// onPostExecute on the UI thread.
		new DownloadLibraryXML().execute();
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// metrics.density is a scale factor relative to 160 dpi, so multiplying by DENSITY_DEFAULT
		// gives dpi: a 2.0 device stores 320, a 1.5 device 240.
		int density=(int)(metrics.density * DisplayMetrics.DENSITY_DEFAULT);
		gas.setDensity(density);
		Log.e("","getPackageName() "+getPackageName());
		
		videoviewid = findViewById(R.id.howtouse_videoviewid);
		videoviewid.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splashvideo));
		
		pdlg = new TransparentProgressDialog(this, R.drawable.enviant);
		pdlg.setCanceledOnTouchOutside(false);  
		videoviewid.start();
	
		// Completion always opens the library activity and finishes, whether or not the XML
		// download has ended.
		videoviewid.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					Intent library = new Intent("com.vellanex.electronicref.libraryactivity");
					startActivity(library);
					finish();
				}
			});
	
	
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("splashvideo", "splashvideo");
	}

	void callintent() {
		// A guest flag with no Global.windowobjlist records the one-time guest state before any
		// routing.
		if (sharedPreferences.getBoolean("GuestLogin", false)
				&& Global.windowobjlist == null) {

			editor.putBoolean("GuestLoginonetime", true);
			editor.commit();

		}

		if (isWelcome) {
			// Users who chose not to see the guide again skip the welcome screen and go to sales
			// training or modules, depending on Global.comboornot.
			if (sharedPreferences.getBoolean("DontShowAgainHTU", false)) {

				if (Global.videologin == true) {
					if (Global.comboornot == true) {
						
						if(networkstatus==false){
							
						// Sales training opens only when Global.channelxml is 1; otherwise nothing
						// launches and this activity stays open.
						if (Global.channelxml == 1) {
							if(gas.isTablet()){
								Intent alchemyActivitieslauch1 = new Intent(
										"com.vellanex.electronicref.goSalesTrainActivity");
								startActivity(alchemyActivitieslauch1);
							}else{
								Intent alchemyActivitieslauch1 = new Intent(
										"com.vellanex.electronicref.goSalesTrainActivity_slab");
								startActivity(alchemyActivitieslauch1);
							}
						}//Global.channelxml check end
						
						}else{
							AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
							alert.setMessage("Please connect to Network");
							alert.setCancelable(false);
							alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									finish();
								}
							});
							alert.show();
						}//network end
					} else {
						if(gas.isTablet()){
							Intent moduleAct = new Intent("com.vellanex.electronicref.module");
							startActivity(moduleAct);
						}else{
							Intent moduleAct = new Intent("com.vellanex.electronicref.module_slab");
							startActivity(moduleAct);
						}
						
						// Clearing the guard before finishing keeps this route from running again
						// while Global keeps its value.
						Global.videologin=false;
						finish();
					}
				}
			} else {
				if (Global.videologin == true) {
					
					if(networkstatus==false){
					
					// The welcome screen likewise needs channelxml equal to 1; only then is the
					// guard cleared and the activity finished.
					if (Global.channelxml == 1) {
						if(gas.isTablet()){
						Intent welcomeintent = new Intent(
								"com.vellanex.electronicref.Welcome_activity");
						startActivity(welcomeintent);	
						}else{
							Intent welcomeintent = new Intent(
									"com.vellanex.electronicref.Welcome_activity_slab");
							startActivity(welcomeintent);
						}
						Global.videologin=false;
						finish();
					}
					
					}else{
						AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
						alert.setMessage("Please connect to Network");
						alert.setCancelable(false);
						alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						});
						alert.show();
					}
				}
			}
		} else {
			
			if (Global.videologin == true) {
				// An empty user_key means no one has signed in, so a guest profile is created;
				// otherwise the stored user goes to sales training or modules.
				if (sharedPreferences.getString("user_key", "").equalsIgnoreCase("")) {

					this.editor.putBoolean("GuestLogin", true);
					this.editor.commit();
					guestlogin();
				} else {
					
				if (Global.comboornot == true) {
					if(gas.isTablet()){
					Intent alchemyActivitieslauch = new Intent(
							"com.vellanex.electronicref.goSalesTrainActivity");
					startActivity(alchemyActivitieslauch);
					}else{
						Intent alchemyActivitieslauch = new Intent(
								"com.vellanex.electronicref.goSalesTrainActivity_slab");
						startActivity(alchemyActivitieslauch);
					}
				} else {

					if(gas.isTablet()){
					Intent moduleAct = new Intent(
							"com.vellanex.electronicref.module");
					startActivity(moduleAct);
					}else{
						Intent moduleAct = new Intent(
								"com.vellanex.electronicref.module_slab");
						startActivity(moduleAct);
					}

				}
				Global.videologin=false;
				finish();
				}
			}
		}
	}

	/**
	 * Stores a fixed guest profile under keys suffixed with the guest address and sets user_key to
	 * it, so later user_key checks see a signed-in user. It then routes to the how-to-use screen,
	 * applying the network and channel checks only when Global.serversideornot is true. The
	 * finish() at the end runs on every path, including right after the network alert is shown.
	 */
	void guestlogin() {
		try {

			String guestEmail = "guest@gmail.com";
			this.editor.putInt("userId_" + guestEmail, 100);
			this.editor.putString("user_email_" + guestEmail, guestEmail);
			this.editor.putString("user_password_" + guestEmail, "12345");
			this.editor.putString("user_key", guestEmail);
			this.editor.putString("image_data_" + guestEmail, "");
			this.editor.putString("user_name_" + guestEmail, "Guest");
			this.editor.putString("user_last_name_" + guestEmail, "Guest");
			this.editor.putBoolean("GooglePlusLogin", true);
			this.editor.commit();
			this.editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
		this.editor.putBoolean("GuestLoginonetime", true);
		this.editor.commit();
		if(Global.serversideornot==true){
			if(networkstatus==false){
			if(Global.channelxml==1){
				if(gas.isTablet()){
				Intent howToUseIntent=new Intent("com.vellanex.electronicref.howToUseActivity");
				startActivity(howToUseIntent);}else{
					Intent howToUseIntent=new Intent("com.vellanex.electronicref.howToUseActivity_slab");
					startActivity(howToUseIntent);}
				}
			}else{
				AlertDialog.Builder alert=new AlertDialog.Builder(mActivity);
				alert.setMessage("Please connect to Network");
				alert.setCancelable(false);
				alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				alert.show();
			}
		}else{
			if(gas.isTablet()){
			Intent howToUseIntent=new Intent("com.vellanex.electronicref.howToUseActivity");
			startActivity(howToUseIntent);
			}else{
				Intent howToUseIntent=new Intent("com.vellanex.electronicref.howToUseActivity_slab");
				startActivity(howToUseIntent);
			}
		}
		finish();
	}

	private class TransparentProgressDialog extends Dialog {

		private ImageView iv;

		/**
		 * Builds a horizontally centered dialog that cannot be cancelled, using the
		 * TransparentProgressDialog style, whose only content is one image in a vertical
		 * LinearLayout.
		 */
		public TransparentProgressDialog(Context context, int resourceIdOfImage) {
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();
			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle("Loading");
			setCancelable(false);
			setOnCancelListener(null);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);
			iv.setImageResource(resourceIdOfImage);
			layout.addView(iv, params);
			addContentView(layout, params);
		}

		@Override
		public void show() {
			super.show();
			// A pivot at 0.5 of the view's own width and height spins the image about its center,
			// one turn per 3000 ms at constant speed, repeating without end.
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);
			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}

	}
	
	/**
	 * Downloads the library XML on a background thread; parseLibdata runs on the UI thread
	 * afterwards.
	 */
	public class DownloadLibraryXML extends AsyncTask<Void, Void, Void> {

		private int BUFFER = 2048;
		String url = "http://cdn.vendor.example/library/xml/library_org_1.xml";

		Long size;

		@Override
		protected Void doInBackground(Void... aurl) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				Log.i("", "inside do in background");
				Log.i("", "Location"+ Environment.getExternalStorageDirectory());
				URL requestURL = new URL(url);
				URLConnection connection = requestURL.openConnection();
				// The content length comes from this connection, while the bytes are read through
				// a separate openStream call on the same URL.
				final int lenghtOfFile = connection.getContentLength();
				long total = 0;
				is = requestURL.openStream();
				File CommonLibrary = new File(Environment.getExternalStorageDirectory() + "/"
						+ getPackageName().replaceAll("[@.]*", ""));
				if (!CommonLibrary.exists()) {
					CommonLibrary.mkdirs();
					Log.i("inside", "if");
					boolean folder = CommonLibrary.mkdir();
					if (folder) {
						Log.i("inside", "folder created");
					} else {
						try {
							Log.i("inside", "folder not created ");
						} catch (Exception e) {

						}
					}
				}
				// Writing to a .part file and renaming only after the read loop ends means the
				// final name appears only for a complete download; an exception skips the rename.
				fos = new FileOutputStream(CommonLibrary
						+ "/library_org_1.xml.part");
				int count;
				byte[] data = new byte[1024];
				int progress_temp;
				int progress = 0;
				while ((count = is.read(data)) != -1) {
					total += count;
					// The cast applies to total before the multiply, giving a whole percentage:
					// 512 of 2048 bytes yields 25. progress is replaced only at multiples of 10.
					progress_temp = (int) total * 100 / lenghtOfFile;
					if (progress_temp % 10 == 0 && progress != progress_temp) {
						progress = progress_temp;
					}
					fos.write(data, 0, count);
				}
				is.close();
				fos.close();
				new File(CommonLibrary, "library_org_1.xml.part").renameTo(new File(CommonLibrary, "library_org_1.xml"));
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Runs on success and on failure alike, closing whatever stream an exception
					// left open.
					if (fos != null) fos.close();
					if (is != null) is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			System.out.println("Library XML Download completed: ");
			// Parsing runs even when the download failed; a missing file then surfaces as an
			// IOException caught in parseLibdata.
			parseLibdata();
		}
	}
	
	public void parseLibdata()
	{
		try {
			XmlParserNew xmlParser=new XmlParserNew();
			// Rebuilds the same folder and final file name the download uses, so the two must
			// change together.
			File libraryFile = new File(Environment.getExternalStorageDirectory() + "/"
					+ getPackageName().replaceAll("[@.]*", ""), "library_org_1.xml");
			InputStream in = new FileInputStream(libraryFile);

			xmlParser.parseRootLibrary(in);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
