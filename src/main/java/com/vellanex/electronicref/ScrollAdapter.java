/*
 * Builds one circular sub-task view per list position for the current module and opens the
 * matching screen when a view is tapped. The layout is chosen from the device type, the screen
 * size and the item count held by the shared application object. Each icon is drawn inside a ring
 * whose colour shows whether the completion flags stored for that item are set. The per-user
 * progress keys, the module percentage and the user key come from an encrypted preferences store
 * opened in the constructor. A separate plain "subscription" store decides whether a tap opens
 * content or the in-app purchase screen. The click handler relies on getView having called
 * setId(position), so a view's id is its zero-based position.
 */
package com.vellanex.electronicref;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Its item-selection and item-click callbacks have empty bodies. Taps are handled by the listener
 * that getView attaches to each view it builds.
 */
public class ScrollAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener,AdapterView.OnItemClickListener {
	private static final String TAG = ScrollAdapter.class.getSimpleName();
	/**
	 * Backs getCount and getItem only; getView builds its labels and icons from the gas lists, not
	 * from these items.
	 */
	private List<MyBean> scrollViews;
	Context cont; 
	/**
	 * Written only by the tablet branch for modules with more than one item; the other branches
	 * declare a local imageId that hides this field.
	 */
	int imageId;
	int code=1001;
	private GlobalApplicationClass gas;
	/**
	 * Static, so it is shared by every instance and reflects whichever adapter was constructed
	 * last; the static getRoundedCornerBitmap reads it to pick the ring width.
	 */
	private static boolean istablet;
	/**
	 * Indexed by position, like imagenamelocal; getView and the click handler read both lists with
	 * the same zero-based index.
	 */
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	private ArrayList<String> imagenamelocal;
	/**
	 * Opened with a store name derived from the package name; every progress key read here ends
	 * with the user key, so progress is kept per user.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Read once at construction and empty when absent, in which case every key below simply ends
	 * with an underscore.
	 */
	private String userKey;
	SharedPreferences.Editor editor;
	
	/**
	 * Plain private store from which this class reads a single boolean, the subscription flag
	 * checked in the click handler.
	 */
	private SharedPreferences subscriptionPrefs;
	SharedPreferences.Editor subscriptionEditor;


	/**
	 * The context's application object must be a GlobalApplicationClass, or the cast below throws
	 * ClassCastException before any field is set.
	 */
	public ScrollAdapter(List<MyBean> scrollViews, Context context) {
		this.scrollViews = scrollViews;
		cont = context;
		this.gas = ((GlobalApplicationClass) cont.getApplicationContext());
		istablet = gas.isTablet();
		Log.e("Tag..", "gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews " + gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "+scrollViews.size());

		// These are references taken once here, while the item count and module index are read
		// from gas again on every getView call.
		TextArrayforOuterHalfCircleLocal=gas.getInnerTextArrayforOuterHalfCircle();
		imagenamelocal=gas.getImagename();
		sharedPreferences = new SecurePreferences(cont,"sharedPreferences_"+cont.getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
		subscriptionPrefs = cont.getSharedPreferences("subscription", Context.MODE_PRIVATE);
		subscriptionEditor = subscriptionPrefs.edit();


	}

	@Override
	public int getCount() {
		// The count follows the list size, not gas's inner length. Positions at or beyond that
		// length still get an inflated view, but getView sets no text, id or icon on it.
		return scrollViews.size();
	}

	@Override
	public MyBean getItem(int position) {
		return scrollViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, which matches the setId(position) call made in getView.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused here: every call inflates a fresh layout and returns the
		// MyView found inside it, not the layout root.
		LayoutInflater inflater = (LayoutInflater) cont
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MyView currentView=null;
		// Small tablets (under 9 inches) use the smalltab layouts, larger tablets the plain set,
		// and phones the slab set. Exactly 3 items selects the three-item layout (id myv3),
		// exactly 2 the two-item layout (id myv2), and any other count the general layout (id
		// myv). Phones also give a count of 1 its own layout, reusing id myv2. For example, a
		// phone module with 3 items inflates customforthree_slab.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9) {
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
					currentView = inflater.inflate(R.layout.custom_smalltab,  parent,false).findViewById(R.id.myv);

				} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
					currentView = inflater.inflate(R.layout.customforthree_smalltab,  parent,false).findViewById(R.id.myv3);
				} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
					currentView = inflater.inflate(R.layout.customfortwo_smalltab,  parent,false).findViewById(R.id.myv2);
				} else {
					currentView = inflater.inflate(R.layout.custom_smalltab,  parent,false).findViewById(R.id.myv);
				}
			} else {
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
					currentView = inflater.inflate(R.layout.custom, parent,false).findViewById(R.id.myv);

				} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
					currentView = inflater.inflate(R.layout.customforthree, parent,false).findViewById(R.id.myv3);

				}else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2)
				{
					currentView = inflater.inflate(R.layout.customfortwo, parent,false).findViewById(R.id.myv2);
				} else {
					currentView = inflater.inflate(R.layout.custom, parent,false).findViewById(R.id.myv);

				}
			}
		}else
		{
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
				currentView = inflater.inflate(R.layout.custom_slab,  parent,false).findViewById(R.id.myv);

			} else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
				currentView = inflater.inflate(R.layout.customforthree_slab,  parent,false).findViewById(R.id.myv3);
			}else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2)
			{
				currentView = inflater.inflate(R.layout.customfortwo_slab,  parent,false).findViewById(R.id.myv2);

			}else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1)
			{
				currentView = inflater.inflate(R.layout.customforone_slab,  parent,false).findViewById(R.id.myv2);

			} else {
				currentView = inflater.inflate(R.layout.custom_slab,  parent,false).findViewById(R.id.myv);

			}

		}
		Log.e("devtag", "userKey "+ userKey);

		// click listener on the item view, opens the selected sub task
		currentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs before the connectivity check that reads gas.getNetworkStatus(); its return
				// value is discarded here.
				NetworkStatus ns=new NetworkStatus();
				ns.getConnectivityStatusString(cont);
				
				if(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
				{
					Toast.makeText(cont, cont.getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
				else{
					
				
				// Stored one-based, so tapping the third item (id 2) records 3.
				gas.setClickInnerCircleTagId(v.getId()+1);
				int currentTagId=0;
					Log.e("gas.getTagIdModule() ", "currentView " +gas.getTagIdModule() +" " +v.getId()	+" " +gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "
							+sharedPreferences.getBoolean("ModuleDone_"+(gas.getTagIdModule()+1)+"_"+v.getId()+"_"+userKey,false)
							+"Per " +sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0.0f));
					// For any module after the first, sums the stored lengths of modules 0 through
					// the current index inclusive and then adds the item id. For example, with
					// module index 2, stored lengths 4, 3 and 5, and item id 1, the total is 13.
					if(gas.getTagIdModule()!=0) {
						for (int x = 0; x <= gas.getTagIdModule(); x++) {
							Log.e("", "Each module has : " + sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0));
							currentTagId = currentTagId + sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0);
						}
						currentTagId = currentTagId + v.getId();
						Log.e("", "currentTagId has : " + currentTagId);
					}else
					{
						Log.e("", "v.getId() : " + v.getId() );
					}
					// Only id 0 in module 0 takes this branch; every other tap goes through the
					// subscription flag in the else branch.
					if (v.getId() == 0 && gas.getTagIdModule()==0) {
						// the first item of the first module opens without a subscription check
						if (v.getId() != 0) {
							if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
								Log.e("", "if");

								if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0f)>=99f) {
									if (gas.isTablet()) {
										cont.startActivity(new Intent("com.vellanex.electronicref.congratulation"));
									} else {
										cont.startActivity(new Intent("com.vellanex.electronicref.congratulation_slab"));
									}
									HalfCircleOuterActivity.activity.finish();
								}
								else {
									Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
								}
							} else {
								Log.e("", "else ");
								if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
									if (sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0f) >= 99f) {
										if (gas.isTablet()) {
											cont.startActivity(new Intent("com.vellanex.electronicref.congratulation"));
										} else {
											cont.startActivity(new Intent("com.vellanex.electronicref.congratulation_slab"));
										}
										HalfCircleOuterActivity.activity.finish();
									}
								} else {
									if (gas.isTablet()) {
										if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
											Global.type="tutorial";
											cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
										}else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
											Global.type="knowstanderd";
											cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
										}
									} else {
										if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
											Global.type="tutorial";
											cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
										}else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
										}else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
											Global.type="knowstanderd";
											cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
										}
									}
									HalfCircleOuterActivity.activity.finish();

								}
							}
						} else {
							
							// Dispatch checks the image name for "Video", then the label for
							// "Quiz", "Tutorial" and "FlashCard", then the image name for
							// "knowstatnder", all case-insensitively, and the first match wins.
							// Tablets start the plain actions and phones the _slab actions.
							// Tutorial and knowstatnder items start the same tutorial action and
							// differ only in the Global.type value written just before it.
							if (gas.isTablet()) {
								if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
									Global.type="tutorial";
									cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
								}else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
									Global.type="knowstanderd";
									cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
								}
							} else {
								if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
									Global.type="tutorial";
									cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
								}else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
								}
								else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
									Global.type="knowstanderd";
									cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
								}
							}
							// Runs whether or not a dispatch branch matched, so the hosting
							// activity closes even when no screen was started; the static activity
							// reference must be non-null here.
							HalfCircleOuterActivity.activity.finish();
								
						}
					} else {
						// The key is read exactly as spelled here and defaults to false, so
						// without a stored true every tap except the first item of the first
						// module leads to the purchase screen.
						if(subscriptionPrefs.getBoolean("goslaes_subcription", false)){
						
						if (v.getId() != 0) {
							// An id one past the item count is treated as the finish item, for
							// example id 5 in a module of 4 items. It opens the congratulation
							// screen only when the stored module percentage is at least 99;
							// otherwise a toast is shown and the activity stays open.
							if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
								Log.e("", "if");

								// The percentage key combines the one-based module number with the
								// user key, for example module index 0 gives modulePercentage_1_
								// followed by the user key.
								if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0f)>=99f) {
									if (gas.isTablet()) {
										cont.startActivity(new Intent("com.vellanex.electronicref.congratulation"));
									} else {
										cont.startActivity(new Intent("com.vellanex.electronicref.congratulation_slab"));
									}
									HalfCircleOuterActivity.activity.finish();
								}
								else {
									
									Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
								}
							} else {
								Log.e("", "else ");
								// A single-item module reaching id 1 gets the same percentage gate
								// as the finish item above.
								if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
									if (sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0f) >= 99f) {
										Log.e("", "else 99");
										if (gas.isTablet()) {
											cont.startActivity(new Intent("com.vellanex.electronicref.congratulation"));
										} else {
											cont.startActivity(new Intent("com.vellanex.electronicref.congratulation_slab"));
										}
										HalfCircleOuterActivity.activity.finish();
									} else {
										Log.e("", "else else");
										Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
									}
								} else {
									Log.e("", "else else else");
									// Same dispatch order and tablet/phone split as the first-item
									// path, followed by finishing the hosting activity.
									if (gas.isTablet()) {
										if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
											Global.type="tutorial";
											cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
										}else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
											Global.type="knowstanderd";
											cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
										}
									} else {
										if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
										} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
											Global.type="tutorial";
											cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
										}else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
											cont.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
										}else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
											Global.type="knowstanderd";
											cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
										}
									}
									HalfCircleOuterActivity.activity.finish();

								}
							}
						} else {
							
							if (gas.isTablet()) {
								if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
									Global.type="tutorial";
									cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
								}else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
									Global.type="knowstanderd";
									cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
								}
							} else {
								if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
								} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
									Global.type="tutorial";
									cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
								}else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
									cont.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
								}
								else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
									Global.type="knowstanderd";
									cont.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
								}
							}
								HalfCircleOuterActivity.activity.finish();
								
							}
						}else {
							// Records the caller name in gas before starting the purchase screen
							// by explicit class, then closes the hosting activity.
							gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
							cont.startActivity(new Intent(cont,MasterInAppClass.class));
							HalfCircleOuterActivity.activity.finish();
						}
					}
				}
					
			}	
		});

		Log.e("Tag", position+" "+gas.getTagIdModule()+"  "+TextArrayforOuterHalfCircleLocal+" "+sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+userKey,false));
		// Binding only runs for positions below gas's inner length, and each bound view takes its
		// position as its id, which is what the click handler later reads back.
		if(gas.isTablet())
		{
				// On a tablet with a single item, the label is the fixed video string and the
				// drawable name is built from the position and module. For example, position 0 in
				// module index 2 gives sub_task_1_3. The ring gets the done colour only when both
				// the video flag and the quiz flag are true, and these keys leave out
				// Global.appid.
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
					if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
						currentView.setText(cont.getResources().getString(R.string.strVideo));
						currentView.setId(position);
						// getIdentifier returns 0 for an unknown name and decodeResource then
						// gives null, which getRoundedCornerBitmap dereferences. Every name built
						// or listed here must therefore match an existing drawable.
						int imageId = cont.getResources().getIdentifier("sub_task_" + (position + 1) + "_" + (gas.getTagIdModule() + 1), "drawable", cont.getPackageName());
						Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);

						if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
							if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
								icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
							} else {
								icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
							}
						} else {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
						}

						currentView.setBt(icon);
					}
				} else {
					if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
						currentView.setText(TextArrayforOuterHalfCircleLocal.get(position));
						currentView.setId(position);
						imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
						Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);

						// The five flags are checked in order and any single true one gives the
						// done colour. For module index 1 and position 2, the first key is
						// InnerCircleVideoDoneOrNot_ followed by Global.appid, then _2_3_, then
						// the user key.
						if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)+"_"+userKey, false)) {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
						}
						else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)+"_"+userKey, false)) {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
						}
						else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)+"_"+userKey, false)) {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
						}
						else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)+"_"+userKey, false)) {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
						}
						else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)+"_"+userKey, false)) {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
						}
						else {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
						}
						currentView.setBt(icon);
					}
				}

		}
		else
		{
			// On a phone with a single item, the label is again the fixed video string, but the
			// drawable comes from the image-name list and the ring uses the same five-flag check
			// as the multi-item branches.
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(position);
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);

					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" +Global.appid + "_" + (gas.getTagIdModule() + 1) + "__" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));

					}
					else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}

					currentView.setBt(icon);
				}
			} else {
				// Same binding as the tablet multi-item case: the label and drawable are taken
				// from the two lists at this position, and the done colour is used if any of the
				// five completion flags is set.
				if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(TextArrayforOuterHalfCircleLocal.get(position));
					currentView.setId(position);
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);

					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)+"_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" +Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)+"_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));

					}else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)+"_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" +Global.appid + "_" + (gas.getTagIdModule() + 1) + "__" + (position + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));

					}
					else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1)+"_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					}
					else {
						icon = getRoundedCornerBitmap(icon,Color.parseColor("#787374"));
					}
					currentView.setBt(icon);
				}
			}
		}
		return currentView;
	}

	/**
	 * Crops the bitmap to a circle and draws a coloured ring on top. The output is 8 pixels larger
	 * in each dimension so that a 4-pixel margin holds the ring's stroke. For example, a 100×80
	 * icon gives a 108×88 output with its centre at (54, 44) and radius 40. A 6-pixel stroke then
	 * reaches 3 pixels beyond the circle, vertically from 1 to 87, which still fits inside the
	 * 88-pixel height. Odd sizes round down through integer division.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		int radius = Math.min(height / 2, width / 2);
		// ARGB_8888 gives an alpha channel, so the area outside the circle stays transparent.
		Bitmap output = Bitmap.createBitmap(width + 8, height + 8,
				Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Canvas canvas = new Canvas(output);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setStyle(Paint.Style.FILL);
		// The first pass fills the circle with opaque paint. It serves as the mask for the SRC_IN
		// draw that follows.
		canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);
		// SRC_IN keeps the source bitmap's pixels only where the circle was painted, which clips
		// the icon to the circle.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 4, 4, paint);
		// The transfer mode is cleared so that the ring is drawn normally over the clipped icon
		// rather than masked.
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);

		// The width comes from the static flag set by the last constructor; if no adapter has been
		// built yet, the flag is false and the wider 6-pixel stroke is used.
		if (istablet) {
			paint.setStrokeWidth(3);
		} else {
			paint.setStrokeWidth(6);
		}
		canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);
		return output;
	}

	/**
	 * Selection events are not tracked; this callback and onNothingSelected do nothing.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Item clicks on the parent AdapterView are ignored here, since each view carries its own
	 * click listener set in getView.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, android.view.View view,
			int position, long id) {
		
	}

}
