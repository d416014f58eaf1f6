/*
 * Edits one existing note: onCreate reads the note's id, title and description from the launching
 * Intent, fills the two fields, and opens a NotesDbAdapter that stays open until onDestroy closes
 * it. Saves and deletes go through the two buttons, the options menu or the back-press dialog, and
 * each writes by noteId before returning to MyNotes with FLAG_ACTIVITY_CLEAR_TOP. A banner ad is
 * added only when a network is available, and one interstitial is loaded at creation and shown
 * after a save from the menu or the back dialog. The menu also views, shares, changes case and
 * clears the current text.
 */
package pz.mn.com.mynotes;

import android.app.AlertDialog;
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

import database.NotesDbAdapter;

import java.text.DateFormat;
import java.util.Date;

/**
 * Registered as the click listener of both buttons in onCreate, so onClick sorts the taps by view
 * id.
 */
public class EditNote extends AppCompatActivity implements View.OnClickListener {

    /*ads*/
    InterstitialAd interstitialAd;

    // ADDED MOBILE ADS BANNER
    void loadBannerAd(){

//----BANNER AD----------//
        final View includedLayout = findViewById(R.id.bannerad);
        // Depends on bannerAdContainer, which onCreate assigns before calling this method; with no
        // active network or an empty banner unit id, the whole container is hidden and no request
        // is made.
        if(!isNetworkAvailable() || MyNotes.bannerAdUnitId.equals("")){
            bannerAdContainer.setVisibility(View.GONE);
        }else {
            bannerAdContainer.setVisibility(View.VISIBLE);
            // The AdView is built in code and added to the included layout, which the cast
            // requires to be a RelativeLayout.
            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(MyNotes.bannerAdUnitId);
            ((RelativeLayout) includedLayout).addView(mAdView);
            // LOAD BANNER ADS
            final AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);

        }

    }/*----END BANNER AD----*/

    /*Interstitial ad triggers after saving notes*/
    public void showInterstitialAd() {
        // The ad is used at most once, because onAdShowedFullScreenContent clears the field; with
        // nothing loaded, this call only starts a new load, so that ad can appear on a later save
        // but not on this one.
        if (interstitialAd != null) {
            interstitialAd.show(EditNote.this);
        } else {
            reloadInterstitialAd();
        }
    }

    void loadInterstitialAd() {

        /*START ADMOB ADS*/
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        InterstitialAd.load(EditNote.this, MyNotes.adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A null field makes the next showInterstitialAd call retry the load.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd iAd) {
                        interstitialAd = iAd;

                            // The callback is attached only once an ad exists, so only a loaded ad
                            // can clear the field when it is shown.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    interstitialAd = null;
                                }
                            });
                        }
                });
        /*END ADMOB ADS*/
    }

    // Method to hide keyboards
    public void hideKeyboard(){
        // getCurrentFocus() returns null when no view has focus, and the resulting exception is
        // swallowed, so calling this with the keyboard already hidden is harmless.
        try{
            InputMethodManager inputMethodManager = (InputMethodManager)  getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }catch (Exception ignored){

        }
    }
    // NETWORK AVAILABILITY CHECK
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when there is no active network, which the null
        // check turns into false; a connection that is still being set up already counts as
        // available.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /*ads*/

    private EditText subjectField;
    private EditText descriptionField;
    private TextView dateView;
    private Button updateButton;
    private Button deleteButton;
    /**
     * Parsed from the "id" extra in onCreate and used as the key of every update and delete.
     */
    private long noteId;
    private NotesDbAdapter noteDatabase;
    private  TextView characterCountView;
    private RelativeLayout bannerAdContainer;

    public void reloadInterstitialAd(){
        loadInterstitialAd();
    }

    public void openMyNotes(){

        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MyNotes in the task is brought back and the
        // activities above it, this one included, are closed.
        Intent home = new Intent(getApplicationContext(),MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);

    };

    /**
     * The superclass is not called, so back never simply finishes the activity: empty fields
     * return to MyNotes at once, and otherwise a dialog asks whether to save first.
     */
    public void onBackPressed() {

        final String subject = subjectField.getText().toString();
        final String description = descriptionField.getText().toString();

        hideKeyboard();

        // Both fields must be empty to skip the dialog; a note with only a subject or only a
        // description still asks.
        if (subject.equals("") & description.equals("")) {

            hideKeyboard();
            Intent home = new Intent(this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            EditNote.this.startActivity(home);

        } else {

            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            builder.setTitle("Save Note ?");

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The text is read again when Yes is clicked rather than taken from the values
                    // captured before the dialog.
                    String subject = subjectField.getText().toString();
                    String description = descriptionField.getText().toString();
                    String time = dateView.getText().toString();

                    // The stored date is whatever dateView shows, which onCreate sets to today, so
                    // saving replaces the note's earlier date with the day of editing.
                    noteDatabase.updateNote(noteId, subject, description, time);
                    openMyNotes();

                    // Called after MyNotes has been started, so any ready interstitial is shown
                    // over the list.
                    showInterstitialAd();

                }
            });


            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // No discards edits already made on screen; the database keeps the values it
                    // had.
                    Intent home = new Intent(EditNote.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    EditNote.this.startActivity(home);
                    return;

                }
            });

            AlertDialog dialog = builder.create();

            dialog.show();

        }
    }

    /**
     * Unlike the menu actions, neither button checks for empty fields, asks for confirmation or
     * shows an ad.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_update:
                String note = subjectField.getText().toString();
                String memory = descriptionField.getText().toString();
                String date = dateView.getText().toString();
                noteDatabase.updateNote(noteId, note, memory, date);
                openMyNotes();
                break;
            case R.id.btn_delete:
                noteDatabase.deleteNote(noteId);
                openMyNotes();
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The Up arrow enabled here reaches onOptionsItemSelected as android.R.id.home and is sent
        // on to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_edit_note);

        // Opened once per activity and closed in onDestroy; every handler below expects it to be
        // open.
        noteDatabase = new NotesDbAdapter(this);
        noteDatabase.open();

        subjectField = findViewById(R.id.subject_edittext);
        descriptionField = findViewById(R.id.description_edittext);
        dateView = findViewById(R.id.textview);
        characterCountView = findViewById(R.id.textView2);

        updateButton = findViewById(R.id.btn_update);
        deleteButton = findViewById(R.id.btn_delete);
        bannerAdContainer = findViewById(R.id.B_Ad);

        // The date is formatted with the default locale's date style, e.g. a medium date with no
        // time of day.
        String timeStamp = DateFormat.getDateInstance().format(new Date());
        dateView.setText(timeStamp);
        Intent i = getIntent();

        String id = i.getStringExtra("id");
        String subject = i.getStringExtra("title");
        String description = i.getStringExtra("desc");

        // A missing or non-numeric "id" extra makes parseLong throw, so onCreate fails before any
        // listener is attached.
        noteId = Long.parseLong(id);

        subjectField.setText(subject);
        // Set before the description watcher exists, so the character count is not filled for the
        // loaded text until the first edit.
        descriptionField.setText(description);
        dateView.setText(timeStamp);
        updateButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        subjectField = findViewById(R.id.subject_edittext);
        subjectField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {

                // The test is equality, so it fires each time the length lands on exactly 30, e.g.
                // typing the 30th character or deleting from 31 down to 30.
                if (subjectField.length() == 30){
                    hideKeyboard();
                    Toast.makeText(getBaseContext(), "Maximum number of characters reached", Toast.LENGTH_SHORT).show();
                }
            }
        });

        descriptionField = findViewById(R.id.description_edittext);
        descriptionField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Reads the field before the edit is applied, so typing into 10 characters shows
                // 10 here and then 11 from the two callbacks below.
                String characterCount = String.valueOf(descriptionField.length());
                characterCountView.setText(characterCount);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String characterCount = String.valueOf(descriptionField.length());
                characterCountView.setText(characterCount);
            }
            @Override
            public void afterTextChanged(Editable s) {
                String characterCount = String.valueOf(descriptionField.length());
                characterCountView.setText(characterCount);
            }
        });

        /*ads*/
        loadBannerAd();
        // Loaded now so that an ad can be ready when a later save calls showInterstitialAd.
        loadInterstitialAd();
        /*ads*/
    }

    @Override
    protected void onDestroy() {
        // Closed before the superclass call, which matches the open in onCreate.
        noteDatabase.close();
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_note, menu);


        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The menu branches are separate if statements, not an else chain; each compares the same
        // id, so at most one of them runs.
        if (id == R.id.view){
            final String subject = subjectField.getText().toString();
            final String description = descriptionField.getText().toString();

            hideKeyboard();

            if (subject.equals("") & description.equals("")) {

                hideKeyboard();
                Toast.makeText(getBaseContext(), "Nothing To View", Toast.LENGTH_SHORT).show();

            }else{

                Intent i = new Intent(getApplicationContext(),ViewNote.class);
                Bundle b = new Bundle();
                // These keys, including the spelling "tittle", must match the ones ViewNote reads,
                // or the viewer gets no values.
                b.putString("tittle", subjectField.getText().toString());
                b.putString("notes", descriptionField.getText().toString());
                b.putString("time", dateView.getText().toString());
                i.putExtras(b);
                startActivity(i);
            }
        }

        if (id == R.id.update){

            String subject = subjectField.getText().toString();
            String description = descriptionField.getText().toString();
            String time = dateView.getText().toString();

            // As with back, only a note whose two fields are both empty is refused.
            if (subject.equals("") & description.equals("")) {

                hideKeyboard();
                Toast.makeText(getBaseContext(), "Enter Notes", Toast.LENGTH_SHORT).show();
            }
            else{

                noteDatabase.updateNote(noteId, subject, description, time);
                Toast.makeText(getBaseContext(), "Note Saved", Toast.LENGTH_SHORT).show();
                Intent home = new Intent(this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                EditNote.this.startActivity(home);

                // Unlike the update button, this path shows a confirmation toast and an
                // interstitial.
                showInterstitialAd();
            }

        }
        if (id == R.id.delete){

            final String subject = subjectField.getText().toString();
            final String description = descriptionField.getText().toString();

            hideKeyboard();

            if (subject.equals("") & description.equals("")) {

                hideKeyboard();
                Toast.makeText(getBaseContext(), "Nothing To Delete", Toast.LENGTH_SHORT).show();
            }
            else{

                hideKeyboard();
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(this);
                builder.setTitle("Delete Note ?");
                builder.setMessage("Are you sure you want to delete note 'Permanently' ?");

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Runs only on Yes; No just dismisses the dialog and leaves the note and
                        // the fields unchanged.
                        noteDatabase.deleteNote(noteId);
                        Log.i("Code2care ","Note Deleted");
                        Toast.makeText(getBaseContext(), "Note Deleted", Toast.LENGTH_SHORT).show();
                        Intent home = new Intent(EditNote.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        EditNote.this.startActivity(home);
                    }
                });


                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Log.i("Code2care ","No button Clicked!");

                        // Do nothing, but close the dialog

                        dialog.dismiss();

                    }
                });

                AlertDialog dialog = builder.create();

                dialog.show();
            }

        }

        if (id == R.id.sharenote){

            String subject = subjectField.getText().toString();
            String description = descriptionField.getText().toString();

            hideKeyboard();
            // Sharing needs a network here; the offline check comes first, so empty fields offline
            // report no connection, not nothing to send.
            if (!EditNote.this.isNetworkAvailable()) {
                Toast.makeText(this, "No Internet Connection",Toast.LENGTH_SHORT).show();
            }
            else if (subject.equals("") & description.equals("")) {
                hideKeyboard();
                Toast.makeText(getBaseContext(), "Nothing To Send", Toast.LENGTH_SHORT).show();
            }
            else {
                try {
                    final Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, subjectField.getText().toString());
                    // A fixed line and a store link are appended after the description; the
                    // subject goes in EXTRA_SUBJECT, not in the body.
                    i.putExtra(Intent.EXTRA_TEXT, descriptionField.getText().toString() + "\nCreate Notes\n\n"
                            + "https://play.google.com/store/apps/details?id=com.example.notes");
                    // The chooser lets the user pick a target; any exception on start is
                    // swallowed, and this branch returns true without reaching the superclass
                    // call.
                    startActivity(Intent.createChooser(i, "Share with.."));
                } catch(final Exception exp) {
                }
                return true;
            }

        }


        if (id == R.id.UpperCase){

            String subject = subjectField.getText().toString();
            String description = descriptionField.getText().toString();

            hideKeyboard();
            if (subject.equals("") && description.equals(""))
                Toast.makeText(getBaseContext(),"Nothing To Change", Toast.LENGTH_SHORT).show();
            else {

                // setText puts the cursor at the start, so setSelection moves it to the end of the
                // new text; this also runs the subject watcher, which shows the limit toast when
                // the length is 30.
                subjectField.setText(subjectField.getText().toString().toUpperCase());
                subjectField.setSelection(subjectField.getText().toString().length());

                descriptionField.setText(descriptionField.getText().toString().toUpperCase());
                descriptionField.setSelection(descriptionField.getText().toString().length());

                hideKeyboard();
                Toast.makeText(getBaseContext(), "Changed to UpperCase", Toast.LENGTH_SHORT).show();

            }

        }

        if (id == R.id.LowerCase){

            String subject = subjectField.getText().toString();
            String description = descriptionField.getText().toString();

            hideKeyboard();
            if (subject.equals("") && description.equals(""))
                Toast.makeText(getBaseContext(),"Nothing To Change", Toast.LENGTH_SHORT).show();
            else {

                // Uses the default locale's case rules, as the uppercase branch does.
                subjectField.setText(subjectField.getText().toString().toLowerCase());
                subjectField.setSelection(subjectField.getText().toString().length());

                descriptionField.setText(descriptionField.getText().toString().toLowerCase());
                descriptionField.setSelection(descriptionField.getText().toString().length());

                Toast.makeText(getBaseContext(), "Changed to LowerCase", Toast.LENGTH_SHORT).show();
            }

        }
        if (id == R.id.clear){

            String subject = subjectField.getText().toString();
            String description = descriptionField.getText().toString();

            hideKeyboard();

            if (subject.equals("") & description.equals("")) {

                Toast.makeText(getBaseContext(), "Nothing To Clear", Toast.LENGTH_SHORT).show();
            }
            else{
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(this);
                builder.setTitle("Clear Notes ?");

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Only the on-screen fields are emptied; nothing is written until a later
                        // save, and the description watcher resets the count to 0.
                        subjectField.setText("");
                        descriptionField.setText("");

                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Log.i("Code2care ","No button Clicked!");

                        // Do nothing, but close the dialog

                        dialog.dismiss();

                    }
                });

                AlertDialog dialog = builder.create();

                dialog.show();
            }

        }

        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like the back key, including the save prompt when either field
            // has text.
            onBackPressed();
        }
        // Reached for every item except a started share, so a handled item still goes through the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

}
