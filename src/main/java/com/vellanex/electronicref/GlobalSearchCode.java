/*
 * Provides a search picker over a shared catalogue of search entries. It shows the catalogue
 * either in its own full-screen dialog or in views supplied by the caller. Each keystroke rebuilds
 * the static searchList as a case-insensitive title filter of Global.GlobalSearchList and gives
 * the list a new adapter. A tapped entry is routed by Global.searchflag: its "&"-separated id is
 * written into GlobalApplicationClass and Global fields, and then an activity is started, MakeApp
 * is run, or jumpToTaskLevel applies the guest, purchase and free-content rules before opening the
 * task screen.
 */
package com.vellanex.electronicref;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only per-screen view references and the preferences editor; the navigation state it writes
 * lives in GlobalApplicationClass and in Global's static fields, which the started activities read
 * afterwards.
 */
public class GlobalSearchCode {

	private Context context;
	private SharedPreferences sharedPreferences;
	private String userKey;
	SharedPreferences.Editor editor;
	private SharedPreferences sp;
	Activity ac;
	private Dialog dialog;
	/**
	 * Static and shared: the filtered entries that the current adapter shows, so a click position
	 * indexes into this list and not into Global.GlobalSearchList.
	 */
	public static List<SearchBean> searchList;
	GlobalApplicationClass gas;
	ListView GlobalSearch_listView;
	EditText editTextGS;
	LinearLayout globalsearch_listview_ll_parent;
	


	/**
	 * The context must be an Activity, because it is cast to one so the current screen can be
	 * finished after navigating. Its application context must also be a GlobalApplicationClass;
	 * otherwise construction throws ClassCastException.
	 */
	public GlobalSearchCode(Context context) {

		this.context = context;
		gas = (GlobalApplicationClass) this.context.getApplicationContext();
		// Opens the encrypted preferences named "sharedPreferences_" plus the package name; the
		// flags read later (GuestLogin, InappDoneornot, Inapp plus subject key) all come from this
		// store.
		sharedPreferences = new SecurePreferences(context,
				"sharedPreferences" + "_" + context.getPackageName());
		userKey = sharedPreferences.getString("user_key", "");
		// A single editor is kept for the object's lifetime and reused each time a click writes an
		// Inapp flag.
		editor = sharedPreferences.edit();
		ac = (Activity) context;

	}

	/**
	 * Builds and shows a new dialog on every call; each call replaces the dialog field and the
	 * static searchList.
	 */
	public void showGlobalSearchDialog() {

		dialog = new Dialog(context);
		// Back is consumed (returns true) and dismisses the dialog; other keys return false so the
		// dialog handles them normally.
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
									 KeyEvent event) {
				
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					Log.e("On dismiss", "On dismiss");
					dialog.dismiss();

					return true;
				}
				return false;
			}
		});

		// Android requires window features to be requested before setContentView, so this order
		// must stay.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.globalsearch_layout);

		editTextGS = dialog.findViewById(R.id.editTextGS);
		GlobalSearch_listView = dialog
				.findViewById(R.id.globalsearch_listView);
		// Outside touches are ignored, so the dialog closes only on Back or when a selection
		// finishes the activity.
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		
		int width = LayoutParams.MATCH_PARENT;
		int height = LayoutParams.MATCH_PARENT;

		// MATCH_PARENT in both directions makes the transparent dialog window cover the whole
		// screen.
		dialog.getWindow().setLayout(width, height);

		// ArrayList.clone is shallow: searchList gets its own backing list, so filtering can empty
		// and refill it without touching Global.GlobalSearchList, while both lists share the same
		// SearchBean objects.
		searchList=  (ArrayList<SearchBean>) Global.GlobalSearchList
				.clone(); // clone the original into the list to be used
		// in the application

		Global.dataAdapter = new GlobalSearchAdapter(context, R.layout.globalsearch,
				searchList);
		GlobalSearch_listView.setAdapter(Global.dataAdapter);
		// The position given here indexes searchList as filtered at click time. The branch taken
		// depends on Global.searchflag (3, 2 or 1); any other value does nothing except the final
		// isFinishing check.
		GlobalSearch_listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				if ( Global.searchflag==3  )
				{

					// If InappDoneornot is set, the current subject is marked purchased before the
					// access checks, so the Inapp branch below grants access.
					if ( sharedPreferences.getBoolean("InappDoneornot", false))
					{
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}


					// With more than one entry in Global.winobj.appobj, ids carry a leading module
					// number stored minus one; otherwise the module is fixed at 0 and that number
					// is left out of the id.
					if ( Global.winobj.appobj.size()>1 )
					{
						// This test must come before the plain "halfCircleOuterActivity" test,
						// because that text also contains "halfCircleOuterActivity". For the
						// first-level target the id is one number: "3" sets tag module 2.
						if ( searchList.get(position).getTargetIntent().contains("halfCircleOuterActivityfirst"))
						{

							String id=searchList.get(position).getId();
							Log.i("","id halfCircleOuterActivity"+id);

							gas.setTagIdModule(Integer.parseInt(id)-1);
							if ( gas.isTablet())
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivityfirst"));
							else
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivityfirst_slab"));
							ac.finish();

						}
						else if ( searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity"))
						{

							// Here the id has two parts, e.g. "2&5" gives tag module 1 and
							// sub-inner-circle tag 5.
							String id=searchList.get(position).getId();
							String ids[]=id.split("&");
							Log.i("","id halfCircleInnerActivity"+ids[0]);
							gas.setTagIdModule(Integer.parseInt(ids[0])-1);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(ids[1]));
							if ( gas.isTablet())
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivity"));
							else
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivity_slab"));
							ac.finish();

						}	
						else
						{

							// A task entry has five parts, e.g. "2&1&4&7&intro" gives module 1,
							// sub-inner 1, inner 4, task 7 and html view name "intro". Fewer parts
							// make the array index throw.
							String id=searchList.get(position).getId();
							String ids[]=id.split("&");
							Log.i("","id else123 "+ids[2]);

							gas.setTagIdModule(Integer.parseInt(ids[0])-1);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(ids[1]));
							gas.setClickInnerCircleTagId(Integer.parseInt(ids[2]));
							gas.setTaskid(Integer.parseInt(ids[3]));
							gas.setHtmlviewname(ids[4]);
							// Marks that the task screen was reached from search; it is set before
							// the access checks, so it stays set even when a toast blocks
							// navigation.
							Global.searchclick=true;

							// The checks run in this order: guests may open only module 0 with
							// sub-inner below 3; otherwise a purchased subject, then free content
							// (module below 2 and sub-inner below 3), then Global.mainsubject
							// allow access; anything else shows the purchase message. For example,
							// non-guest, unpurchased, module 1, sub-inner 2 passes the free check.
							if ( sharedPreferences.getBoolean("GuestLogin", false) )
							{
								if ( gas.getTagIdModule()==0 && gas.getClickSubInnerCircleTagId()<3 )
								{
									jumpToTaskLevel(position);
								}
								else
								{
									Toast.makeText(context, ""+context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
								}

							}
							else if ( sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) )
							{
								jumpToTaskLevel(position);

							}
							else if( gas.getTagIdModule()<2 && gas.getClickSubInnerCircleTagId()<3 )
							{
								jumpToTaskLevel(position);
							}
							else if ( Global.mainsubject)
							{
								jumpToTaskLevel(position);
							}
							else
							{
								Toast.makeText(context, ""+context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
							}



						}

					}
					else
					{
						// In single-module mode the id is read without subtracting one: "4" sets
						// sub-inner-circle tag 4 with module 0.
						if ( searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity"))
						{

							String id=searchList.get(position).getId();

							Log.i("","id halfCircleOuterActivity"+id);

							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id));

							if ( gas.isTablet())
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivity"));
							else
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivity_slab"));
							ac.finish();

						}		
						else
						{

							// Four parts with no module number, e.g. "1&4&7&intro" gives sub-inner
							// 1, inner 4, task 7 and view name "intro".
							String id=searchList.get(position).getId();
							String ids[]=id.split("&");
							Log.i("","id else "+ids[0]);

							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(ids[0]));
							gas.setClickInnerCircleTagId(Integer.parseInt(ids[1]));
							gas.setTaskid(Integer.parseInt(ids[2]));
							gas.setHtmlviewname(ids[3]);
							Global.searchclick=true;

							// Guests here are limited to sub-inner 1, stricter than the
							// multi-module guest rule. The free check compares tag module with 2,
							// which always passes because the module was set to 0.
							if ( sharedPreferences.getBoolean("GuestLogin", false) )
							{
								if ( gas.getClickSubInnerCircleTagId()==1 )
								{
									jumpToTaskLevel(position);
								}
								else
								{
									Toast.makeText(context, ""+context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
								}

							}
							else if ( sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) )
							{
								jumpToTaskLevel(position);

							}						
							else if( gas.getTagIdModule()<2 && gas.getClickSubInnerCircleTagId()<3 )
							{
								jumpToTaskLevel(position);
							}
							else if ( Global.mainsubject)
							{
								jumpToTaskLevel(position);
							}
							else
							{
								Toast.makeText(context, ""+context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
							}



						}
					}

				}	
				else if ( Global.searchflag==2  )
				{
					// Flag 2 lists subjects within the current channel: the id is a subject index
					// used with the existing Global.rootid and Global.channelid.
					Global.refreshmoule=true;
					if ( searchList.get(position).getTargetIntent().contains("module"))
					{

						String id=searchList.get(position).getId();

						Global.appid=Integer.parseInt(id);
						// Resolves the subject key through rootarray[rootid], channel[channelid]
						// and subject[appid]; an index outside any of these lists throws.
						gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getSubjectkey());

						if ( sharedPreferences.getBoolean("InappDoneornot", false))
						{
							editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
							editor.commit();
						}

						// MakeApp is only constructed; the result is not kept, so any work it does
						// happens in its constructor.
						new MakeApp(context);

					}			
				}						
				else if ( Global.searchflag==1  )
				{
					Global.refreshmoule=true;
					// Flag 1 lists channels and subjects: a channel entry has a single channel
					// index, and a module entry has "channel&subject", e.g. "0&3".
					if ( searchList.get(position).getTargetIntent().contains("goSalesTrainActivity"))
					{

						String id=searchList.get(position).getId();
						Log.i("","id halfCircleOuterActivity"+id);

						Global.channelid=Integer.parseInt(id);
						if ( gas.isTablet())
							context.startActivity(new Intent("com.vellanex.electronicref.goSalesTrainActivity"));
						else
							context.startActivity(new Intent("com.vellanex.electronicref.goSalesTrainActivity_slab"));
						ac.finish();

					}
					else if ( searchList.get(position).getTargetIntent().contains("module"))
					{

						String id=searchList.get(position).getId();
						String ids[]=id.split("&");
						Log.i("","id halfCircleInnerActivity"+ids[0]);
						Global.channelid=Integer.parseInt(ids[0]);
						Global.appid=Integer.parseInt(ids[1]);

						gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getSubjectkey());


						if ( sharedPreferences.getBoolean("InappDoneornot", false))
						{
							editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
							editor.commit();
						}

						new MakeApp(context);



					}		
				}
				// Navigation branches finish the activity. Dismissing the dialog only in that case
				// keeps it open when a toast blocked the selection.
				if ( ac.isFinishing())
					dialog.dismiss();

			}
		});

		dialog.show();
		

		// Registered after show; every change to the text re-runs the filter on the full current
		// text.
		editTextGS.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

				Log.i("Size of before.before aaa ", "before "+s.toString().length()+" "+count);

				try{
					Log.i("Size of Global.GlobalSearchList ",Global.GlobalSearchList.size()+" "+searchList.size());
					try{
						// Removing a list's contents from itself empties it while keeping the same
						// list object that the static field points to.
						searchList.removeAll(searchList);
					}catch(Exception e){
						e.printStackTrace();

					}

					Log.i("Size of before.before ", "before .. "+s.toString());
					for ( int i=0;i<Global.GlobalSearchList.size();i++)
					{
						// Case-insensitive substring match on the title, e.g. "ohm" matches "Ohm's
						// Law". Empty text matches every entry, so clearing the field shows the
						// whole catalogue again.
						if ( Global.GlobalSearchList.get(i).getTitle().toLowerCase().contains(s.toString().toLowerCase())) 					
							searchList.add(Global.GlobalSearchList.get(i));

					}

					
					// A new adapter is built on each keystroke and also stored in
					// Global.dataAdapter, so other code holding that static gets the latest one.
					Global.dataAdapter = new GlobalSearchAdapter(context, R.layout.globalsearch,
							searchList);
					GlobalSearch_listView.setAdapter(Global.dataAdapter);

					Global.dataAdapter.notifyDataSetChanged();

				}
				catch(Exception e){
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Same search flow, but embedded in views the caller already owns instead of a dialog. The
	 * results container is shown only while text is present, and the dialog dismissal step is
	 * absent.
	 */
	public void showGlobalSearchDialog(EditText editTextGS, ListView GlobalSearch_listView, LinearLayout globalsearch_listview_ll_parent) {
		
		this.editTextGS =editTextGS;
		this.GlobalSearch_listView=GlobalSearch_listView;
		// Kept so the text watcher can toggle the container's visibility later.
		this.globalsearch_listview_ll_parent=globalsearch_listview_ll_parent;
		
		searchList=  (ArrayList<SearchBean>) Global.GlobalSearchList
				.clone(); // clone the original into the list to be used
		// in the application

		Global.dataAdapter = new GlobalSearchAdapter(context, R.layout.globalsearch,
				searchList);
		GlobalSearch_listView.setAdapter(Global.dataAdapter);
		GlobalSearch_listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				if ( Global.searchflag==3  )
				{

					if ( sharedPreferences.getBoolean("InappDoneornot", false))
					{
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}


					if ( Global.winobj.appobj.size()>1 )
					{
						if ( searchList.get(position).getTargetIntent().contains("halfCircleOuterActivityfirst"))
						{

							String id=searchList.get(position).getId();
							Log.i("","id halfCircleOuterActivity"+id);

							gas.setTagIdModule(Integer.parseInt(id)-1);
							if ( gas.isTablet())
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivityfirst"));
							else
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivityfirst_slab"));
							ac.finish();

						}
						else if ( searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity"))
						{

							String id=searchList.get(position).getId();
							String ids[]=id.split("&");
							Log.i("","id halfCircleInnerActivity"+ids[0]);
							gas.setTagIdModule(Integer.parseInt(ids[0])-1);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(ids[1]));
							if ( gas.isTablet())
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivity"));
							else
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivity_slab"));
							ac.finish();

						}	
						else
						{

							String id=searchList.get(position).getId();
							String ids[]=id.split("&");
							Log.i("","id else "+ids[0]);

							gas.setTagIdModule(Integer.parseInt(ids[0])-1);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(ids[1]));
							gas.setClickInnerCircleTagId(Integer.parseInt(ids[2]));
							gas.setTaskid(Integer.parseInt(ids[3]));
							gas.setHtmlviewname(ids[4]);
							Global.searchclick=true;

							if ( sharedPreferences.getBoolean("GuestLogin", false) )
							{
								if ( gas.getTagIdModule()==0 && gas.getClickSubInnerCircleTagId()<3 )
								{
									jumpToTaskLevel(position);
								}
								else
								{
									Toast.makeText(context, ""+context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
								}

							}
							else if ( sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) )
							{
								jumpToTaskLevel(position);

							}
							else if( gas.getTagIdModule()<2 && gas.getClickSubInnerCircleTagId()<3 )
							{
								jumpToTaskLevel(position);
							}
							else if ( Global.mainsubject)
							{
								jumpToTaskLevel(position);
							}
							else
							{
								Toast.makeText(context, ""+context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
							}



						}

					}
					else
					{
						if ( searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity"))
						{

							String id=searchList.get(position).getId();

							Log.i("","id halfCircleOuterActivity"+id);

							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id));

							if ( gas.isTablet())
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivity"));
							else
								context.startActivity(new Intent("com.vellanex.electronicref.halfCircleOuterActivity_slab"));
							ac.finish();

						}		
						else
						{

							String id=searchList.get(position).getId();
							String ids[]=id.split("&");
							Log.i("","id else "+ids[0]);

							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(ids[0]));
							gas.setClickInnerCircleTagId(Integer.parseInt(ids[1]));
							gas.setTaskid(Integer.parseInt(ids[2]));
							gas.setHtmlviewname(ids[3]);
							Global.searchclick=true;

							if ( sharedPreferences.getBoolean("GuestLogin", false) )
							{
								if ( gas.getClickSubInnerCircleTagId()==1 )
								{
									jumpToTaskLevel(position);
								}
								else
								{
									Toast.makeText(context, ""+context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
								}

							}
							else if ( sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false) )
							{
								jumpToTaskLevel(position);

							}						
							else if( gas.getTagIdModule()<2 && gas.getClickSubInnerCircleTagId()<3 )
							{
								jumpToTaskLevel(position);
							}
							else if ( Global.mainsubject)
							{
								jumpToTaskLevel(position);
							}
							else
							{
								Toast.makeText(context, ""+context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
							}



						}
					}

				}	
				else if ( Global.searchflag==2  )
				{
					
					
					// Unlike the dialog variant, subject selection here first checks connectivity.
					// The status call is made just before gas.getNetworkStatus() is read.
					NetworkStatus ns = new NetworkStatus();
					ns.getConnectivityStatusString(context);

					// Only this exact status text, compared ignoring case, blocks the selection;
					// every other status lets it proceed.
					if (!gas.getNetworkStatus()
							.equalsIgnoreCase("Not connected to Internet")) {
				

					Global.refreshmoule=true;
					if ( searchList.get(position).getTargetIntent().contains("module"))
					{

						String id=searchList.get(position).getId();

						Global.appid=Integer.parseInt(id);
						gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getSubjectkey());

						if ( sharedPreferences.getBoolean("InappDoneornot", false))
						{
							editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
							editor.commit();
						}

						new MakeApp(context);

						}
					}
					else {
						Toast.makeText(
								context,
								context.getString(R.string.network_error),
								Toast.LENGTH_LONG).show();
					}
				}						
				else if ( Global.searchflag==1  )
				{
					Global.refreshmoule=true;
					if ( searchList.get(position).getTargetIntent().contains("goSalesTrainActivity"))
					{

						String id=searchList.get(position).getId();
						Log.i("","id halfCircleOuterActivity"+id);

						Global.channelid=Integer.parseInt(id);
						if ( gas.isTablet())
							context.startActivity(new Intent("com.vellanex.electronicref.goSalesTrainActivity"));
						else
							context.startActivity(new Intent("com.vellanex.electronicref.goSalesTrainActivity_slab"));
						ac.finish();

					}
					else if ( searchList.get(position).getTargetIntent().contains("module"))
					{

						String id=searchList.get(position).getId();
						String ids[]=id.split("&");
						Log.i("","id halfCircleInnerActivity"+ids[0]);
						Global.channelid=Integer.parseInt(ids[0]);
						Global.appid=Integer.parseInt(ids[1]);

						gas.setSubjectkey(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getSubjectkey());


						if ( sharedPreferences.getBoolean("InappDoneornot", false))
						{
							editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
							editor.commit();
						}

						new MakeApp(context);



					}		
				}

			}
		});
		
		editTextGS.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

				Log.i("Size of before.before bbb ", "before "+s.toString().length()+" "+count);

				try{

					// Typing shows the results container and emptying the field hides it. When the
					// caller is NewQuiz, these branches also set Global.isGlobalSearchShowing and
					// a stop-handler flag.
					if ( s.toString().length()>0)
					{
						if ( gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz"))
						{
							// When text is typed, flagForStopHandler is set; when the field is
							// cleared or nothing matches, flagForStopHandlerLB is set instead, so
							// the two cases use separate flags.
							Global.flagForStopHandler=1;
							Global.isGlobalSearchShowing=true;
						}
						if ( gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity"))
						{
						}
						
						globalsearch_listview_ll_parent.setVisibility(View.VISIBLE);
					}

					else	
					{
						if ( gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz"))
						{
						Global.flagForStopHandlerLB=1;
						Global.isGlobalSearchShowing =false;
						}
						if ( gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity"))
						{
						}
						globalsearch_listview_ll_parent.setVisibility(View.GONE);
					}
					Log.i("Size of Global.GlobalSearchList ",Global.GlobalSearchList.size()+" "+searchList.size());
					try{
						searchList.removeAll(searchList);
					}catch(Exception e){
						e.printStackTrace();

					}

					Log.i("Size of before.before ", "before .. "+s.toString());
					for ( int i=0;i<Global.GlobalSearchList.size();i++)
					{
						if ( Global.GlobalSearchList.get(i).getTitle().toLowerCase().contains(s.toString().toLowerCase())) 					
							searchList.add(Global.GlobalSearchList.get(i));

					}

					Log.i("","searchList.size : "+ searchList.size());
					
					// No match clears the showing flag for NewQuiz but leaves the container
					// visible, so an empty list stays on screen.
					if ( searchList.size()==0 )
					{
						if ( gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz"))
						{
						Global.flagForStopHandlerLB=1;
						Global.isGlobalSearchShowing =false;
						}
						if ( gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity"))
						{
						}
						
					}

					Global.dataAdapter = new GlobalSearchAdapter(context, R.layout.globalsearch,
							searchList);
					GlobalSearch_listView.setAdapter(Global.dataAdapter);

					Global.dataAdapter.notifyDataSetChanged();

				}
				catch(Exception e){
					e.printStackTrace();
				}
			}

		});
	}
	/**
	 * Relies on the GlobalApplicationClass fields set by the caller; this method only picks the
	 * target screen from the entry's image type, and the position must index searchList.
	 */
	public void jumpToTaskLevel(int position )
	{
		NetworkStatus ns= new NetworkStatus();
		ns.getConnectivityStatusString(context);

		// Without a connection nothing is started and the activity stays open; only the network
		// error toast is shown.
		if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

			// Image types are matched ignoring case. A type other than video, quiz, tutorial or
			// flashcard starts nothing and leaves the activity open.
			if ( searchList.get(position).getImage().equalsIgnoreCase("video"))
			{
				
				// Every target has a tablet action and an "_slab" action; gas.isTablet() picks
				// between them, and the current activity is finished afterwards.
				if ( gas.isTablet())
					context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity"));
				else
					context.startActivity(new Intent("com.vellanex.electronicref.videoViewActivity_slab"));
				ac.finish();
				
			}
			else if ( searchList.get(position).getImage().equalsIgnoreCase("quiz"))
			{
				
				if ( gas.isTablet())
					context.startActivity(new Intent("com.vellanex.electronicref.newQuiz"));
				else
					context.startActivity(new Intent("com.vellanex.electronicref.newQuiz_slab"));
				ac.finish();

			}
			else if ( searchList.get(position).getImage().equalsIgnoreCase("tutorial"))
			{

				if ( gas.isTablet())
					context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity"));
				else
					context.startActivity(new Intent("com.vellanex.electronicref.tutorialActivity_slab"));
				ac.finish();

			}	
			else if ( searchList.get(position).getImage().equalsIgnoreCase("flashcard"))
			{

				if ( gas.isTablet())
					context.startActivity(new Intent("com.vellanex.electronicref.flashcard"));
				else
					context.startActivity(new Intent("com.vellanex.electronicref.flashcard_slab"));
				ac.finish();

			}
		}
		else
		{
			Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
		}
}
}
