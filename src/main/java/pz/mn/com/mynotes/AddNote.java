/*
 * Activity for writing a new note from a subject, a description and today's date, which is stored
 * through a NotesDbAdapter opened in onCreate and closed in onDestroy. onCreate binds the views
 * and fills the description with any text shared by another app. It then attaches watchers for
 * subject length and description count, and starts loading a banner ad and an interstitial ad. The
 * add button, the menu save and the Yes button of the back dialog all insert the current field
 * texts and go back to MyNotes with FLAG_ACTIVITY_CLEAR_TOP; the last two also try to show the
 * interstitial. interstitialAd is shared between the load callback and showInterstitial, so an ad
 * is shown only once it has finished loading. The menu actions work on the live field text, and
 * when both fields are empty they report that there is nothing to do.
 */
package pz.mn.com.mynotes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DateFormat;
import java.util.Date;

import database.NotesDbAdapter;

/**
 * An activity that allows you to add notes.
 */
public class AddNote extends AppCompatActivity implements View.OnClickListener {
	private EditText subjectEdit, descriptionEdit;
	private TextView dateText, countText;
	private Button addButton;
	/**
	 * Valid between open() in onCreate and close() in onDestroy; every insert in this class goes
	 * through it.
	 */
	private NotesDbAdapter noteStore;
	private RelativeLayout adContainer;
	/**
	 * Null until a load succeeds, and set back to null when a load fails or the ad has been shown,
	 * so a non-null value means a ready, unshown ad.
	 */
	InterstitialAd interstitialAd;


	void loadBannerAd() {

		// The banner goes into the bannerad view, while visibility is toggled on the B_Ad
		// container. bannerLayout must be a RelativeLayout for the cast below.
		View bannerLayout = findViewById(R.id.bannerad);

		// When offline, or when no banner unit id is configured, the container is hidden and no
		// AdView is created.
		if(!isNetworkAvailable()||MyNotes.bannerAdUnitId.equals("")) {
			this.adContainer.setVisibility(View.GONE);
			return;
		}
		this.adContainer.setVisibility(View.VISIBLE);

		// The ad is added to the bannerad view, which is cast to RelativeLayout, while visibility
		// is set on the separate B_Ad container.
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(MyNotes.bannerAdUnitId);
		((RelativeLayout) bannerLayout).addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}


	/**
	 * Without a loaded ad this only starts a new load, so the ad can appear at the earliest on a
	 * later call.
	 */
	public void showInterstitial() {
		if (interstitialAd != null) {
			interstitialAd.show(AddNote.this);
		} else reloadInterstitial();
	}

	void loadInterstitial() {
		// The completion listener does nothing, and the load below is issued right away without
		// waiting for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}

		});
		AdRequest adRequest = new AdRequest.Builder().build();
		// Uses MyNotes.adUnitId, which is separate from the banner id; the result arrives later
		// through the callback.
		InterstitialAd.load(this, MyNotes.adUnitId, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						interstitialAd = null;
					}

					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitialAd = ad;

						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Clearing the field after display means the next showInterstitial
								// call starts a fresh load instead of showing the same ad again.
								interstitialAd = null;
							}
						});
					}
				});
	}

	/*Load text shared from another app into the description field*/
	void loadSharedText(Intent receivedIntent) {
		try {
			// Without EXTRA_TEXT this is null and the field is left as it is; any exception here
			// is ignored.
			String sharedText = receivedIntent.getStringExtra(Intent.EXTRA_TEXT);
			if (sharedText != null) {
				descriptionEdit.setText(sharedText);

			}
		}
		catch (Exception e) {
		}}

	public void hideKeyboard() {
		try {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus() can be null when no view has focus; the resulting exception is
			// caught, so the call does nothing.
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		catch (Exception e) {
		}
	}

	protected boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null and therefore false; a connecting network already counts as
		// available.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	public void reloadInterstitial() {
		loadInterstitial();
	}

	/*AddNote Back Button*/

	@Override
	public void onBackPressed() {
		String Sub = subjectEdit.getText().toString();
		String Des = descriptionEdit.getText().toString();
		hideKeyboard();
		// With both fields empty there is nothing to save, so the activity goes straight back to
		// MyNotes.
		if (Sub.equals("") & Des.equals("")) {
			hideKeyboard();
			startActivity(new Intent(this, MyNotes.class).
					setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
		else {


			/*Asking User if he want to save Note or not*/
			AlertDialog.Builder Builder = new AlertDialog.Builder(this);
			Builder.setTitle("Save Note ?");
			Builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					// The fields are read again when Yes is tapped, so the saved note matches what
					// is on screen at that moment, including the date set in onCreate.
					String s = subjectEdit.getText().toString();
					String d = descriptionEdit.getText().toString();
					String t = dateText.getText().toString();
					noteStore.insertNote(s, d, t);

					Intent tomainintent = new Intent(AddNote.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(tomainintent);
					// This runs after navigation has started; if no ad is loaded yet, it only
					// starts a load.
					showInterstitial();
				}
			});
			// No leaves without saving; the entered text is dropped.
			Builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					Intent tomainintent = new Intent(AddNote.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(tomainintent);

				}
			});
			AlertDialog alertDialog = Builder.create();
			alertDialog.show();
		}}


	@Override
	public void onClick(View v) {
		// Only the add button registers this listener; unlike the menu save, this path inserts
		// without checking for empty fields.
		if(v.getId()==R.id.add_record){
			String subject = subjectEdit.getText().toString();
			String description = descriptionEdit.getText().toString();
			String Date = dateText.getText().toString();

			noteStore.insertNote(subject, description, Date);
			Intent mainintent = new Intent(this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainintent);
		}
	}

	@Override
	protected void onCreate(Bundle Bun) {
		super.onCreate(Bun);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.activity_add_note);

		Intent receivedIntent = getIntent();
		// descriptionEdit must be bound before loadSharedText writes into it.
		descriptionEdit = findViewById(R.id.description_edittext);
		loadSharedText(receivedIntent);


		subjectEdit = findViewById(R.id.subject_edittext);
		descriptionEdit = findViewById(R.id.description_edittext);
		dateText = findViewById(R.id.textview);
		countText = findViewById(R.id.textView2);
		// adContainer has to be assigned before loadBannerAd runs at the end of onCreate, because
		// that method toggles its visibility.
		adContainer = findViewById(R.id.B_Ad);
		addButton = findViewById(R.id.add_record);
		noteStore = new NotesDbAdapter(this);
		noteStore.open();
		addButton.setOnClickListener(this);
		// Today's date in the default locale format; every save path stores this text as the
		// note's date.
		String currentDate = DateFormat.getDateInstance().format(new Date());
		dateText.setText(currentDate);

		//maximum number of characters for Subject
		subjectEdit = findViewById(R.id.subject_edittext);
		subjectEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edt) {
				// The check matches a length of exactly 30 and nothing more: the 30th character
				// hides the keyboard and shows the toast, but typing a 31st passes silently,
				// because this code does not cap the length.
				if (subjectEdit.length() == 30) {
					hideKeyboard();
					Toast.makeText(getBaseContext(), "Maximum number of characters reached", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}
		});

		descriptionEdit = findViewById(R.id.description_edittext);
		descriptionEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			@Override

			public void afterTextChanged(Editable s) {
				// show the current length of the description
				String text = String.valueOf(descriptionEdit.length());
				countText.setText(text);

			}
		});

		loadBannerAd();
		// The ads load last, after every view and field they depend on is assigned.
		loadInterstitial();

	}

	@Override
	protected void onDestroy() {
		// Releases the store opened in onCreate before the activity is torn down.
		noteStore.close();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.add_note, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.view) {
			String Sub = subjectEdit.getText().toString();
			String Des = descriptionEdit.getText().toString();

			hideKeyboard();
			if (Sub.equals("") & Des.equals("")) {

				hideKeyboard();
				Toast.makeText(getBaseContext(), "Nothing To View", Toast.LENGTH_SHORT).show();

			}
			else {

				// Opens a preview of the unsaved text under the keys tittle, notes and time;
				// nothing is written to the store.
				Intent in = new Intent(getApplicationContext(), ViewNote.class);
				Bundle send = new Bundle();
				send.putString("tittle", subjectEdit.getText().toString());
				send.putString("notes", descriptionEdit.getText().toString());
				send.putString("time", dateText.getText().toString());
				in.putExtras(send);
				startActivity(in);
			}
		}

		/*Save Note Option Menu*/

		if (id == R.id.save) {
			String Sub = subjectEdit.getText().toString();
			String Des = descriptionEdit.getText().toString();
			String Date = dateText.getText().toString();
			hideKeyboard();
			if (Sub.equals("") & Des.equals("")) {
				hideKeyboard();
				Toast.makeText(getBaseContext(), "Enter Notes", Toast.LENGTH_SHORT).show();
			}
			else {
				// Stores the values read above, then leaves for MyNotes and tries the
				// interstitial, like the back dialog's Yes.
				noteStore.insertNote(Sub, Des, Date);
				Toast.makeText(getBaseContext(), "Note Saved", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(this, MyNotes.class).
						setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				showInterstitial();}
		}


		/*Delete Note Option Menu*/

		if (id == R.id.delete) {
			String Sub = subjectEdit.getText().toString();
			String Des = descriptionEdit.getText().toString();
			hideKeyboard();
			// Yes only empties the fields and returns to MyNotes; noteStore is never called, since
			// nothing here has been stored.
			boolean isEmpty = Sub.equals("") & Des.equals("");
			hideKeyboard();
			if (isEmpty) {
				Toast.makeText(getBaseContext(), "Nothing To Delete", Toast.LENGTH_SHORT).show();
			}
			else {

				AlertDialog.Builder Builder = new AlertDialog.Builder(this);
				Builder.setTitle("Delete Note ?");
				Builder.setMessage("Are you sure you want to delete note 'Permanently' ?");

				Builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {


					@Override
					public void onClick(DialogInterface dialog, int which) {
						descriptionEdit.setText("");
						subjectEdit.setText("");
						Toast.makeText(getBaseContext(), "Note Deleted", Toast.LENGTH_SHORT).show();
						Intent tomainintent = new Intent(AddNote.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(tomainintent);


					}
				});

				Builder.setNegativeButton("No", new DialogInterface.OnClickListener() {


					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("Code2care ", "No button Clicked!");
						dialog.dismiss();


					}
				});

				AlertDialog alertDialog = Builder.create();
				alertDialog.show();
			}
		}

		/*Sharing Notes with other apps Option Menu to Share Note*/

		if (id == R.id.sharenote) {

			String Sub = subjectEdit.getText().toString();
			String Des = descriptionEdit.getText().toString();
			Toast toast;
			hideKeyboard();
			// Offline blocks sharing entirely; each branch that reaches toast.show() assigns toast
			// first.
			if (!isNetworkAvailable())
				toast=Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT);
			else {
				// Sharing goes ahead if at least one field has text: the subject becomes
				// EXTRA_SUBJECT and the description EXTRA_TEXT.
				if (!(Sub.equals("") & Des.equals(""))) {
					Intent txtIntent = new Intent(Intent.ACTION_SEND);
					txtIntent.setType("text/plain");
					txtIntent.putExtra(Intent.EXTRA_SUBJECT, Sub);
					txtIntent.putExtra(Intent.EXTRA_TEXT, Des);
					try {
						startActivity(Intent.createChooser(txtIntent, "Share with.."));
					} catch (Exception e) {
					}
					// Returning here skips both the toast and the super call, so a successful
					// share ends handling of this item.
					return true;
				}
				hideKeyboard();
				toast=Toast.makeText(getBaseContext(), "Nothing To Send", Toast.LENGTH_SHORT);
			}
			toast.show();
		}

		/*UpperCase Option Menu*/

		if (id == R.id.UpperCase) {
			String Sub = subjectEdit.getText().toString();
			String Des = descriptionEdit.getText().toString();
			hideKeyboard();
			Toast toast = null;
			// toast is assigned in both branches, so the show below always has a value.
			if (Sub.equals("") && Des.equals(""))
                toast=Toast.makeText(getBaseContext(), "Nothing To Change", Toast.LENGTH_SHORT);
			else {
				// setText moves the caret to the start, so setSelection puts it back at the end;
				// the case change uses the default locale.
				subjectEdit.setText(subjectEdit.getText().toString().toUpperCase());
				subjectEdit.setSelection(subjectEdit.getText().toString().length());
				descriptionEdit.setText(descriptionEdit.getText().toString().toUpperCase());
				descriptionEdit.setSelection(descriptionEdit.getText().toString().length());
				hideKeyboard();
				toast=Toast.makeText(getBaseContext(), "Changed to UpperCase", Toast.LENGTH_SHORT);
			}
			toast.show();
		}

		/*LowerCase Option Menu*/
		if (id ==R.id.LowerCase) {
			String Sub = subjectEdit.getText().toString();
			String Des = descriptionEdit.getText().toString();
			hideKeyboard();
            Toast toast = null;
			if (Sub.equals("") && Des.equals(""))
				toast=Toast.makeText(getBaseContext(), "Nothing To Change", Toast.LENGTH_SHORT);
			else{
				// Mirrors the uppercase action, lowering the case of both fields and putting the
				// caret back at the end.
				subjectEdit.setText(subjectEdit.getText().toString().toLowerCase());
				subjectEdit.setSelection(subjectEdit.getText().toString().length());
				descriptionEdit.setText(descriptionEdit.getText().toString().toLowerCase());
				descriptionEdit.setSelection(descriptionEdit.getText().toString().length());
				toast=Toast.makeText(getBaseContext(), "Changed to LowerCase", Toast.LENGTH_SHORT);

			}
			toast.show();
		}

		/*Clear Option Menu*/

		if (id == R.id.clear) {

			String s = subjectEdit.getText().toString();
			String d = descriptionEdit.getText().toString();
			hideKeyboard();
			if (s.equals("") & d.equals(""))

				Toast.makeText(getBaseContext(), "Nothing To Clear", Toast.LENGTH_SHORT).show();
			else {


				AlertDialog.Builder Builder = new AlertDialog.Builder(this);
				Builder.setTitle("Clear Notes ?");

				// Unlike delete, Yes empties the fields but stays on this screen.
				Builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {


					@Override
					public void onClick(DialogInterface dialog, int which) {

						subjectEdit.setText("");
						descriptionEdit.setText("");

					}
				});

				Builder.setNegativeButton("No", new DialogInterface.OnClickListener() {


					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("Code2care ", "No button Clicked!");
						dialog.dismiss();


					}
				});

				AlertDialog alertDialog = Builder.create();
				alertDialog.show();
			}
		}

		// The action bar's up arrow leads to the same save prompt as the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}

		// Every item except a successful share ends here, returning super's result.
		return super.onOptionsItemSelected(item);
	}
	}
