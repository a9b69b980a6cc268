/*
 * Backs a grid of subject items. Each cell shows a bitmap, a caption in a font loaded from assets
 * and a green tick, and tapping a cell opens a video, quiz, tutorial or flash-card screen. Rows
 * are inflated once with a GridData holder and then reused, and each cell's position is kept in
 * the row's view id so the one click listener can look up the tapped label in gas.getImagename().
 * The listener routes on shared state: values in gas, static fields of Global, and flags in an
 * encrypted SecurePreferences store such as GuestLogin and the per-subject Inapp keys. Depending
 * on that state, a tap starts the content screen and finishes HalfCircleOuterActivity.activity,
 * shows a sign-in dialog, starts a purchase screen for a result, or shows a network-error toast.
 */
package com.vellanex.electronicref;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * The adapter must be built with an Activity context, because getView and the click handler cast
 * context to Activity. The application object must be a GlobalApplicationClass, or the
 * constructor's cast throws.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {

	/**
	 * Used to inflate rows, load the font asset, build dialogs and start every screen, including
	 * startActivityForResult, so it has to be an Activity.
	 */
	private Context context;
	/**
	 * The layout inflated for each new row must contain grid_imageId, grid_textId and
	 * green_tick_image, because the holder looks all three up right after inflation.
	 */
	int layoutResourceId;
	/**
	 * The constructor replaces this initial list with the caller's list, and getView reads each
	 * cell's GridBean from it by position.
	 */
	ArrayList<GridBean> data = new ArrayList<GridBean>();
	/**
	 * Kept as a field so each dialog's Cancel listener can reach its own dialog; every tap that
	 * builds a dialog overwrites it.
	 */
	AlertDialog alertDialog;
	/**
	 * Shared application state read on every click: network status, click and tag ids, module tag,
	 * tablet flag, subject key and the list of item labels.
	 */
	private GlobalApplicationClass gas;

	/**
	 * Encrypted store of login and purchase flags; the click handler reads GuestLogin,
	 * InappDoneornot and the per-subject Inapp key from it.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is reused for every write, and each batch of puts ends in commit, which writes
	 * synchronously before the next read of the store.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Resolves the application object and opens the encrypted store under sharedPreferences_
	 * followed by the package name. Other code has to open the same name to see the flags written
	 * here. The same list is passed to super and kept in data.
	 */
	public CustomGridAdapter(Context context, int layoutResourceId,
			ArrayList<GridBean> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		gas = (GlobalApplicationClass) context.getApplicationContext();
		sharedPreferences = new SecurePreferences(context,"sharedPreferences_" + context.getPackageName());
		editor = sharedPreferences.edit();
	}

	/**
	 * Builds a cell or reuses one. A new row gets its holder, typeface and click listener once,
	 * while a recycled row only gets its holder back and its id reset. Both paths then fill the
	 * image, caption and tick from the GridBean at this position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		GridData holder = null;

		// convertView is null when the grid has no spare row to recycle, so this is the only
		// branch that inflates rows and attaches listeners.
		if (row == null) {
			// This cast throws if the adapter was built with a context that is not an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// attachToRoot is false so the grid adds the row itself, while parent still supplies
			// the layout params.
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new GridData();
			holder.imageItem = row.findViewById(R.id.grid_imageId);
			holder.txtTitle = row.findViewById(R.id.grid_textId);
			holder.green_tick_image = row.findViewById(R.id.green_tick_image);
			// The font is loaded from assets each time a row is inflated; recycled rows keep the
			// typeface already set on their caption.
			holder.txtTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forumregular.ttf"));
			// The tag stores the holder so the recycled branch can skip the three findViewById
			// lookups.
			row.setTag(holder);
			// The id is the zero-based position. For example, the third cell gets id 2, which the
			// click handler stores as inner-circle tag 3 and also uses to index
			// gas.getImagename().
			row.setId(position);
			
			
			// The listener is attached only at inflation, so it reads the position from v.getId()
			// and the rest from shared state at click time, not from this call's arguments.
			row.setOnClickListener(new View.OnClickListener() {
				
				// Routes a tap. In server-side mode the checks run in this order: connectivity,
				// appobj size, guest flag, module tag, sub-circle tag, purchase flag and
				// Global.mainsubject. In the other mode the item opens directly.
				@Override
				public void onClick(View v) {
					
					// When InappDoneornot is set, the current subject is marked as purchased
					// before any check below, so the later Inapp lookups in this same call already
					// read true.
					if(sharedPreferences.getBoolean("InappDoneornot", false)){
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}

					
					// Global.serversideornot chooses between the gated routing in this branch and
					// the direct opening in the final else.
					if (Global.serversideornot) {
						NetworkStatus ns = new NetworkStatus();
						// The string this call returns is not kept; the check below reads
						// gas.getNetworkStatus() instead.
						ns.getConnectivityStatusString(context);

						// The status is compared case-insensitively with one exact sentence, and
						// any other status counts as connected. When it matches, only the
						// network-error toast is shown and nothing is stored or started.
						if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
							// The tag is stored one-based, so position 0 becomes 1. It is set
							// before any check, so it is updated even when a dialog or purchase
							// screen follows.
							gas.setClickInnerCircleTagId(v.getId() + 1);
							Log.d("id", "id" + v.getId());

							// More than one entry in Global.winobj.appobj selects the module-tag
							// rules. One entry or none falls through to the simpler sub-circle
							// rules further down.
							if (Global.winobj.appobj.size() > 1) {

								// The guest flag defaults to false when the key is absent, so a
								// store without it takes the signed-in path.
								if (sharedPreferences.getBoolean("GuestLogin",false)) {

									// Guests get content only in module tag 0; every other module
									// tag shows the sign-in dialog in the else below.
									if (gas.getTagIdModule() == 0) {
										
										
										// Within module 0, guests may open sub-circle tags below
										// 3, such as 1 or 2. Tag 3 or higher shows the sign-in
										// prompt.
										if (gas.getClickSubInnerCircleTagId() < 3) {

											// isTablet true starts the plain action names, and
											// false starts the _slab variants of the same four
											// screens.
											if (gas.isTablet()) {

												// The label at the tapped position picks the screen,
												// compared without regard to case. A label matching
												// none of Video, Quiz, Tutorial or FlashCard starts
												// nothing.
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													
													// Global.type is assigned before startActivity so it
													// already holds tutorial when the tutorial screen is
													// launched.
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
												}
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {

													context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
												}

											}

											else {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
												}
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {

													context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
												}

											}

											// Runs after either layout branch, so the outer
											// activity is finished even when no label matched and
											// nothing was started.
											HalfCircleOuterActivity.activity.finish();
										}

										else {
											
											// setCancelable(false) keeps back and outside touches
											// from dismissing the dialog, so only Sign In or
											// Cancel closes it.
											alertDialog = new AlertDialog.Builder(context).setMessage("You need to login for further access!")
													.setCancelable(false)
													.setPositiveButton("Sign In",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int id) {

																	// Sign In clears the guest flag, empties user_key
																	// and clears GooglePlusLogin. It commits before
																	// anything is started, so the store already reads as
																	// signed out.
																	editor.putBoolean(
																			"GuestLogin",
																			false);
																	editor.putString(
																			"user_key",
																			"");
																	editor.putBoolean(
																			"GooglePlusLogin",
																			false);
																	editor.commit();

																	// Both values are set before the sign-in screen is
																	// started.
																	gas.setStatemanage(1);
																	Global.flag = 1;

																	// As with content screens, tablets get the plain
																	// action and other devices the _slab variant.
																	if (gas.isTablet()) {

																		context.startActivity(new Intent(
																				"com.vellanex.electronicref.createAccountAndSignInActivity"));
																	} else {
																		context.startActivity(new Intent(
																				"com.vellanex.electronicref.createAccountAndSignInActivity_slab"));
																	}

																	// Finishes HalfCircleOuterActivity.activity once the
																	// sign-in screen has been started.
																	HalfCircleOuterActivity.activity.finish();
																}
															})
													.setNegativeButton("Cancel",
															new DialogInterface.OnClickListener() {

																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	// Cancel only closes the dialog. No flags change and
																	// nothing is started.
																	alertDialog
																			.cancel();
																}
															}).show();

										}

									}
									
									else{
										
										
										// A guest in any module tag other than 0 gets the same
										// sign-in dialog, whatever the sub-circle tag.
										alertDialog = new AlertDialog.Builder(
												context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int id) {

																// Same sign-out writes as the module-0 dialog,
																// committed before the sign-in screen starts.
																editor.putBoolean(
																		"GuestLogin",
																		false);
																editor.putString(
																		"user_key",
																		"");
																editor.putBoolean(
																		"GooglePlusLogin",
																		false);
																editor.commit();

																// Same values as in the other Sign In handler, set
																// in the same order.
																gas.setStatemanage(1);
																Global.flag = 1;

																if (gas.isTablet()) {
																	context.startActivity(new Intent(
																			"com.vellanex.electronicref.createAccountAndSignInActivity"));
																} else {
																	context.startActivity(new Intent(
																			"com.vellanex.electronicref.createAccountAndSignInActivity_slab"));
																}

																// As in the module-0 dialog, the outer activity is
																// finished after sign-in is started.
																HalfCircleOuterActivity.activity.finish();
															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																alertDialog
																		.cancel();
															}
														}).show();

									}

								}

								else { // other than Guest User
									

									// For signed-in users, module tags 0 and 1 leave sub-circle
									// tags 1 and 2 open. Module tags 2 and up skip that rule and
									// always go through the purchase check in the else below.
									if (gas.getTagIdModule() < 2) {
										

										// Sub-circle tags below 3 open without reading any
										// purchase flag.
										if (gas.getClickSubInnerCircleTagId() < 3) {

											if (gas.isTablet()) {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													
													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
												}
												
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {

													context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
												}
												
											}

											else {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													
													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
												}
												
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													
													context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
												}

												
											}

											
											
											// The outer activity is finished after the launch,
											// matching the guest path.
											HalfCircleOuterActivity.activity.finish();
										}

										else {
											
											// Tag 3 and above needs the per-subject purchase flag,
											// whose key is Inapp followed by gas.getSubjectkey().
											// For example, a subject key of 7 reads Inapp7, and a
											// missing key reads false.
											if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)){
												
												
												
												// Purchased subject: the same tablet or _slab screen
												// choice by label.
												if (gas.isTablet()) {

													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

														context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
														
														context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
													}
													
													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {

														context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
													}
													
												}

												else {

													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
														
														context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

														context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
													}
													
													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
														
														context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
													}

													
												}

												
												
												// Finishes the outer activity after a purchased item
												// is opened.
												HalfCircleOuterActivity.activity.finish();
												
												
											}
											
											else{
												
											
												// Without a purchase flag, a true Global.mainsubject
												// still opens the item.
												if(Global.mainsubject){
													
													if (gas.isTablet()) {

														if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

															context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
														}

														else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
															
															context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
														}

														else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
															Global.type="tutorial";
															context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
														}
														
														else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {

															context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
														}
														
													}

													else {

														if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
															
															context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
														}

														else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

															context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
														}
														
														else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
															Global.type="tutorial";
															context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
														}

														else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
															
															context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
														}

														
													}

													
												
													// Finishes the outer activity after a main-subject
													// item is opened.
													HalfCircleOuterActivity.activity.finish();
												}

												else{
													
													// No purchase and not the main subject, so a
													// purchase screen is started for a result with
													// request code 1, which the context Activity
													// receives. Global.market chooses between
													// InAppActivity by class and the MasterInAppClass
													// action. The outer activity is not finished on this
													// path.
													if(Global.market.equalsIgnoreCase("kindle")){

														
														((Activity)context).startActivityForResult(new Intent(context, InAppActivity.class), 1);  
														
													}
													
													else{
														
												((Activity)context).startActivityForResult(new Intent("com.vellanex.electronicref.MasterInAppClass"), 1);
											
											}
													
											}
											
											}

										}
									}

									
									else {
										
										// Module tag 2 or higher: every sub-circle tag goes
										// through the purchase flag, then Global.mainsubject, then
										// the purchase screen.
										if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)){
											
											
											
											// Purchased subject in a high module tag opens the
											// same way as any other unlocked item.
											if (gas.isTablet()) {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													
													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
												}
												
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {

													context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
												}
												
											}

											else {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													
													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
												}
												
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													
													context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
												}

												
											}

											
											
											// The outer activity is finished only when content was
											// opened, not on the purchase path.
											HalfCircleOuterActivity.activity.finish();
											
											
										}
										
										else{
											
										
											// The main-subject flag unlocks high module tags as
											// well.
											if(Global.mainsubject){
												
												if (gas.isTablet()) {

													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

														context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
														
														context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
													}
													
													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {

														context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
													}
													
												}

												else {

													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
														
														context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

														context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
													}
													
													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
														
														context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
													}

													
												}

												
												// Finished after the main-subject item opens.
												HalfCircleOuterActivity.activity.finish();
											}
											
											else{
												
												// Same purchase screen and request code 1 as the
												// lower-module path.
												if(Global.market.equalsIgnoreCase("kindle")){

													
													((Activity)context).startActivityForResult(new Intent(context, InAppActivity.class), 1);  
													
												}
												
												else{
													
											((Activity)context).startActivityForResult( new Intent("com.vellanex.electronicref.MasterInAppClass"), 1 );
													}

											}
											
									}

									
									}
										
									}

									
								}

							else {
								
								// With a single appobj entry, module tags are not checked. Guests
								// may open only sub-circle tag 1, and any other tag, including 2,
								// shows the sign-in dialog.
								if (sharedPreferences.getBoolean("GuestLogin",false)) {
								 
									 if(gas.getClickSubInnerCircleTagId()==1){
										 
										 // Guest on sub-circle tag 1: the screen is picked by
										 // label and layout as elsewhere.
										 if (gas.isTablet()) {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
												}
												
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
												}
												
											}

											else {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
												}
												
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
												}
												
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
												}

												
											}

											
											// Finishes the outer activity after the guest's tag-1
											// item opens.
											HalfCircleOuterActivity.activity.finish();
										 
										 }
									 else {
								
									// Same non-dismissable dialog as the multi-entry guest paths.
									// Sign In signs the guest out and opens sign-in, and Cancel
									// only closes it.
									alertDialog = new AlertDialog.Builder(	context).setMessage("You need to login for further access!")
													.setCancelable(false)
													.setPositiveButton("Sign In",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(DialogInterface dialog,	int id) {

																	// The same three sign-out writes, committed together
																	// before the sign-in screen starts.
																	editor.putBoolean("GuestLogin", false);
																	editor.putString("user_key", "");
																	editor.putBoolean("GooglePlusLogin", false);
																	editor.commit();

																	// Set before the sign-in screen is started, as in
																	// the other dialogs.
																	gas.setStatemanage(1);
																	Global.flag = 1;

																	if (gas.isTablet()) {
																		context.startActivity(new Intent("com.vellanex.electronicref.createAccountAndSignInActivity"));
																	} else {
																		context.startActivity(new Intent("com.vellanex.electronicref.createAccountAndSignInActivity_slab"));
																	}

																	// Finishes the outer activity after the sign-in
																	// screen is started.
																	HalfCircleOuterActivity.activity.finish();
																}
															})
													.setNegativeButton(	"Cancel",
															new DialogInterface.OnClickListener() {

																@Override
																public void onClick(DialogInterface dialog,	int which) {
																	// Closes this dialog through the field that was
																	// assigned when it was shown.
																	alertDialog.cancel();
																}
															}).show();
									 }
							
						
					}
								
								else { // not guest user
									
									
									// A signed-in user with a single appobj entry has no
									// module-tag check. Tags below 3 open freely, and higher ones
									// need the purchase flag or Global.mainsubject.
									if (gas.getClickSubInnerCircleTagId() < 3) {

										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

												context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
											}

											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
											}

											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type="tutorial";
												context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
											}
											
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
											}
											
										}

										else {

											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
											}

											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
											}
											
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type="tutorial";
												context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
											}
											
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
											}

											
										}

										
										// Finishes the outer activity after a free-tag item opens.
										HalfCircleOuterActivity.activity.finish();
									}

									else {
										
										// Same per-subject Inapp key as above, and it may already
										// have been set at the top of this click.
										if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false)){
											
											
											
											if (gas.isTablet()) {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													
													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
												}
												
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {

													context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
												}
												
											}

											else {

												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													
													context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
												}
												
												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
													Global.type="tutorial";
													context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
												}

												else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
													
													context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
												}

												
											}

											
											
											// Finished after a purchased item opens.
											HalfCircleOuterActivity.activity.finish();
									}
										else {	
											// Main-subject items open without a purchase.
											if(Global.mainsubject){
												
												if (gas.isTablet()) {

													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

														context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
														
														context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
													}
													
													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {

														context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
													}
													
												}

												else {

													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
														
														context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {

														context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
													}
													
													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
														Global.type="tutorial";
														context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
													}

													else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
														
														context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
													}

													
												}
												
												
												// Finished after a main-subject item opens.
												HalfCircleOuterActivity.activity.finish();
											}
											
											else{
												
												
												// Otherwise the purchase screen starts for a result
												// with request code 1, and the outer activity stays
												// open.
												if(Global.market.equalsIgnoreCase("kindle")){

													
													((Activity)context).startActivityForResult(new Intent(context, InAppActivity.class), 1);  
													
												}
												
												else{
													
													((Activity)context).startActivityForResult(new Intent("com.vellanex.electronicref.MasterInAppClass"), 1);
											
											}
												
			}
											}

								}
							}
								}

						}
						else
						Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();

							
					} 
					else {
					
						// Not server-side mode: no network, login or purchase checks, so the tag
						// is stored one-based and the item opens at once.
						gas.setClickInnerCircleTagId(v.getId() + 1);
						Log.d("id", "id" + v.getId());
						// Same label and layout choice as the gated paths, including Global.type
						// being set before the tutorial screen starts.
						if (gas.isTablet()) {

							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

								context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
							}

							else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
								context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
							}

							else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
								Global.type="tutorial";
								context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
							}
							
							else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
								context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
							}
							
						}

						else {

							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
								context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
							}

							else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
								context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
							}
							
							else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
								Global.type="tutorial";
								context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
							}

							else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
								context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
							}

							
						}

						// The outer activity is always finished in this mode, even when the label
						// matched none of the four screens.
						HalfCircleOuterActivity.activity.finish();

				}
				}
			});
		} else {
			// A recycled row reuses the holder saved at inflation, and its listener is already
			// attached.
			holder = (GridData) row.getTag();
			// the click listener reads the position from the view id, so recycled rows need the current one
			row.setId(position);
		}

		// The position indexes the constructor's list here, and the click handler uses the same
		// position to index gas.getImagename().
		GridBean picture = data.get(position);
		
		// Only a greenflag of 1 shows the tick, and any other value hides it. INVISIBLE keeps the
		// tick's space in the layout, and setting visibility both ways keeps a recycled row from
		// showing a stale tick.
		if(picture.getGreenflag()==1)
			holder.green_tick_image.setVisibility(View.VISIBLE);
		else
			holder.green_tick_image.setVisibility(View.INVISIBLE);

		
		// getImageId returns the Bitmap that is drawn in the cell.
		holder.imageItem.setImageBitmap(picture.getImageId());
		holder.txtTitle.setText(picture.getImageText());
		Log.d("111111111", "" + picture.getImageText());

		return row;

	}

	/**
	 * Holder for a row's three views, stored in the row tag so recycled rows skip the view
	 * lookups.
	 */
	static class GridData {
		ImageView imageItem;
		TextView txtTitle;
		ImageView green_tick_image;
		
	}
}
