/*
 * Lets the user compose a note, prefilled from text shared by another app, and store it through
 * NotesDbAdapter together with the date it was created. onCreate finds the widgets, opens the
 * store, fills in the date and attaches the text watchers, then applies the incoming intent.
 * onDestroy closes the store, so every insert happens between those two calls. Save, back and the
 * add button read subject, description and date from the widgets, insert them, then return to
 * MyNotes with CLEAR_TOP. The options menu also previews, shares, changes case, clears and
 * discards the fields.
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

import java.text.DateFormat;
import java.util.Date;

import database.NotesDbAdapter;

public class AddNote_Receivedata extends AppCompatActivity implements View.OnClickListener {

    private EditText subjectEdit;
    private EditText descriptionEdit;
    /**
     * Holds the creation date as formatted text; that same text is what gets stored and passed to
     * the viewer, not a Date value.
     */
    private TextView dateView;
    /**
     * Shows the description length and is refreshed by the description watcher on every edit.
     */
    private TextView countView;
    private Button addButton;
    /**
     * Opened in onCreate and closed in onDestroy; every insertNote call in this activity relies on
     * it being open.
     */
    private NotesDbAdapter noteStore;
    private RelativeLayout adLayout;

    /**
     * Copies the shared EXTRA_TEXT into the description. It needs only descriptionEdit, which is
     * why onCreate looks that view up before the others. A missing extra leaves the field
     * untouched, and any exception is swallowed.
     */
    void setDescriptionFromIntent(Intent intent) {
        try {
            String sharedText = intent.getStringExtra(
                    Intent.EXTRA_TEXT);
            if (sharedText != null) {
                descriptionEdit.setText(sharedText);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Hides the soft keyboard for the focused view. When nothing has focus, getCurrentFocus
     * returns null and the resulting exception is ignored, so repeated calls do no harm.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {

        }
    }

    /**
     * True only when an active network exists and is connected or connecting; the share item uses
     * it as a gate.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Applies the launching intent. A text ACTION_SEND fills the subject and description when
     * EXTRA_TEXT is present, and otherwise empties the description. An ACTION_MAIN launch opens
     * AddNote on top of this activity. Other actions and image types change nothing.
     */
    void handleIncomingIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();


        if (action.equals(Intent.ACTION_SEND)) {
            if (type.startsWith("text/")) {
                String sharedSubject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
                String sharedDescription = intent.getStringExtra(
                        Intent.EXTRA_TEXT);
                // The subject is taken only together with text, so a share carrying a subject but
                // no text ends with an empty description and an unchanged subject.
                if (sharedDescription != null) {
                    subjectEdit.setText(sharedSubject);
                    descriptionEdit.setText(sharedDescription);
                } else {
                    descriptionEdit.setText("");
                }
            } else if (type.startsWith("image/")) {
                // Shared images are not handled
            }
        } else if (action.equals(Intent.ACTION_MAIN)) {
            startActivity(new Intent(AddNote_Receivedata.this, AddNote.class));
        }
    }

    //When your device back button is pressed
    @Override
    public void onBackPressed() {
        String subject = subjectEdit.getText().toString();
        String description = descriptionEdit.getText().toString();
        hideKeyboard();
        // Both fields empty means there is nothing to keep, so it returns straight to MyNotes.
        // CLEAR_TOP removes any activities stacked above an existing MyNotes instance in the task.
        if (subject.equals("") & description.equals("")) {
            hideKeyboard();
            Intent intent = new Intent(AddNote_Receivedata.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            //Creating the instance of AlertDialog.Builder
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //Setting the title view
            builder.setTitle("Save Note ?");
            // Yes re-reads the widgets at click time and inserts them with the displayed date; No
            // returns without saving. Either way the user lands on MyNotes.
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String subject = subjectEdit.getText().toString();
                    String description = descriptionEdit.getText().toString();
                    String date = dateView.getText().toString();
                    noteStore.insertNote(subject, description, date);
                    Intent intent = new Intent(AddNote_Receivedata.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

            //Setting the negative "NO" Button
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(AddNote_Receivedata.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            AlertDialog alertDialog = builder.create();
            //Show Dialog
            alertDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The add button inserts the fields as they are, without the emptiness check the menu save
        // performs, then returns to the list.
        if (v.getId() == R.id.add_record) {
            String subject = subjectEdit.getText().toString();
            String description = descriptionEdit.getText().toString();
            String date = dateView.getText().toString();

            noteStore.insertNote(subject, description, date);
            Intent intent = new Intent(AddNote_Receivedata.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    //When the activity starts
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Enable the back arrow button
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_add_note);
        Intent sendIntent = getIntent();
        descriptionEdit = findViewById(R.id.description_edittext);
        // The shared text is placed early; handleIncomingIntent at the end of onCreate may
        // overwrite it.
        AddNote_Receivedata.this.setDescriptionFromIntent(sendIntent);
        //All widget components
        subjectEdit = findViewById(R.id.subject_edittext);
        descriptionEdit = findViewById(R.id.description_edittext);
        dateView = findViewById(R.id.textview);
        countView = findViewById(R.id.textView2);
        adLayout = findViewById(R.id.B_Ad);
        addButton = findViewById(R.id.add_record);
        //Hiding the redundant view
        adLayout.setVisibility(View.GONE);

        // Created and opened before the add button gets its listener, so no click can reach
        // insertNote before the store is open.
        noteStore = new NotesDbAdapter(this);
        //Initiate your database & table
        noteStore.open();
        addButton.setOnClickListener(this);
        //Current date
        String date = DateFormat.getDateInstance().format(new Date());

        // The date is fixed in the default locale's medium style when the screen opens, so a note
        // saved after midnight still carries the earlier day.
        dateView.setText(date);

        subjectEdit = findViewById(R.id.subject_edittext);
        subjectEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                int counter = subjectEdit.length();
                // The toast fires only when the length becomes exactly 30, for example on typing
                // the 30th character. A paste that jumps from 29 to 35 skips it, and nothing here
                // stops further typing.
                if (counter == 30) {
                    hideKeyboard();
                    Toast.makeText(AddNote_Receivedata.this.getBaseContext(), "Maximum number of characters reached", Toast.LENGTH_SHORT).show();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        //Counting number of text in description
        descriptionEdit = findViewById(R.id.description_edittext);
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // A character count including spaces: "hi there" shows 8.
                String characterCount = String.valueOf(descriptionEdit.length());
                countView.setText(characterCount);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // This runs last so that the watchers are already attached; text set here by a share
        // updates the count, while the earlier setDescriptionFromIntent call did not.
        AddNote_Receivedata.this.handleIncomingIntent();
    }

    @Override
    protected void onDestroy() {
        // The store is closed before the superclass teardown; no insert may run after this point.
        noteStore.close();
        super.onDestroy();
    }

    //To create option menu drop down
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_note, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    //Select an option menu item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.view:
                //View note
                String subject = subjectEdit.getText().toString();
                String description = descriptionEdit.getText().toString();

                hideKeyboard();
                // The preview is blocked only when both fields are empty; text in either one is
                // enough to open it.
                if (subject.equals("") & description.equals("")) {
                    hideKeyboard();
                    Toast.makeText(getBaseContext(), "Nothing To View", Toast.LENGTH_SHORT).show();
                } else {
                    Intent iview = new Intent(getApplicationContext(), ViewNote.class);
                    Bundle basket = new Bundle();
                    // The viewer receives plain strings, and the receiving activity has to read
                    // these exact key names.
                    basket.putString("tittle", subjectEdit.getText().toString());
                    basket.putString("notes", descriptionEdit.getText().toString());
                    basket.putString("time", dateView.getText().toString());
                    iview.putExtras(basket);
                    startActivity(iview);
                }
                break;
            case R.id.save:
                //Save Note
                String subject1 = subjectEdit.getText().toString();
                String description1 = descriptionEdit.getText().toString();
                String date1 = dateView.getText().toString();
                hideKeyboard();
                // The note is saved when at least one field has text; the confirmation toast is
                // shown before navigating to MyNotes.
                if (subject1.equals("") & description1.equals("")) {
                    hideKeyboard();
                    Toast.makeText(getBaseContext(), "Enter Notes", Toast.LENGTH_SHORT).show();
                } else {
                    noteStore.insertNote(subject1, description1, date1);
                    Toast.makeText(getBaseContext(), "Note Saved", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(AddNote_Receivedata.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.delete:
                //Delete note
                String deletesubject = subjectEdit.getText().toString();
                String deletedescription = descriptionEdit.getText().toString();
                hideKeyboard();
                boolean nothingToDelete = deletesubject.equals("") & deletedescription.equals("");
                hideKeyboard();
                if (nothingToDelete) {
                    Toast.makeText(getBaseContext(), "Nothing To Delete", Toast.LENGTH_SHORT).show();

                } else {
                    //Creating the instance of AlertDialog.Builder
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    //Setting the title view
                    builder.setTitle("Delete Note ?");
                    builder.setMessage("Are you sure you want to delete note 'Permanently' ?");

                    //Setting message manually and performing action on button click
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        // Confirming only empties both fields and returns to MyNotes; no call on
                        // noteStore is made here.
                        public void onClick(DialogInterface dialog, int which) {

                            descriptionEdit.setText("");
                            subjectEdit.setText("");
                            Toast.makeText(getBaseContext(), "Note Deleted", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AddNote_Receivedata.this, MyNotes.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    });

                    //Setting the negative "NO" Button
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("Code2care ", "No button Clicked!");
                            dialog.dismiss();

                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    //Show Dialog
                    alertDialog.show();

                }
                break;

            //Share note to other
            case R.id.sharenote:
                String sharesubject = subjectEdit.getText().toString();
                String sharedescription = descriptionEdit.getText().toString();

                hideKeyboard();
                // The network check comes before the emptiness check, so an offline user with
                // empty fields sees the connection message.
                if (!isNetworkAvailable()) {
                    Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

                } else if (sharesubject.equals("") & sharedescription.equals("")) {
                    hideKeyboard();
                    Toast.makeText(getBaseContext(), "Nothing To Send", Toast.LENGTH_SHORT).show();
                } else {
                    try {

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                sharesubject);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, sharedescription);
                        startActivity(Intent.createChooser(sendIntent, "Share with.."));

                    } catch (Exception e) {
                    }
                    // Returning true marks the item as handled and skips the superclass call
                    // below. A failed chooser launch is swallowed and still returns true.
                    return true;
                }

                break;


            //To UpperCase
            case R.id.UpperCase:
                String upperSubject = subjectEdit.getText().toString();
                String upperDes = descriptionEdit.getText().toString();

                hideKeyboard();
                if ((upperSubject.equals("") && upperDes.equals(""))) {
                    Toast.makeText(getBaseContext(), "Nothing To Change", Toast.LENGTH_SHORT).show();
                } else {
                    // Case conversion uses the default locale. Because setText moves the cursor,
                    // setSelection puts it back at the end of the converted text.
                    subjectEdit.setText(subjectEdit.getText().toString().toUpperCase());
                    subjectEdit.setSelection(subjectEdit.getText().toString().length());

                    descriptionEdit.setText(descriptionEdit.getText().toString().toUpperCase());
                    descriptionEdit.setSelection(descriptionEdit.getText().toString().length());

                    hideKeyboard();
                    Toast.makeText(getBaseContext(), "Changed to UpperCase", Toast.LENGTH_SHORT).show();
                }
                break;

            //To LowerCase
            case R.id.LowerCase:
                String lowerSubject = subjectEdit.getText().toString();
                String lowerDes = descriptionEdit.getText().toString();

                hideKeyboard();
                if ((lowerSubject.equals("") && lowerDes.equals(""))) {
                    Toast.makeText(getBaseContext(), "Nothing To Change", Toast.LENGTH_SHORT).show();

                } else {
                    // As in the upper-case branch, the conversion is locale-dependent and the
                    // cursor is moved back to the end of each field.
                    subjectEdit.setText(subjectEdit.getText().toString().toLowerCase());
                    subjectEdit.setSelection(subjectEdit.getText().toString().length());

                    descriptionEdit.setText(descriptionEdit.getText().toString().toLowerCase());
                    descriptionEdit.setSelection(descriptionEdit.getText().toString().length());

                    Toast.makeText(getBaseContext(), "Changed to LowerCase", Toast.LENGTH_SHORT).show();
                }
                break;

            //Clear notes
            case R.id.clear:
                String clearsubject = subjectEdit.getText().toString();
                String cleardescription = descriptionEdit.getText().toString();
                hideKeyboard();
                if (clearsubject.equals("") & cleardescription.equals("")) {
                    Toast.makeText(getBaseContext(), "Nothing To Clear", Toast.LENGTH_SHORT).show();
                } else {
                    //Creating the instance of AlertDialog.Builder
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    //Setting the title view
                    builder.setTitle("Clear Notes ?");
                    //Setting message manually and performing action on button click
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        // Yes empties both fields but stays on this screen, unlike delete, which
                        // also returns to MyNotes.
                        public void onClick(DialogInterface dialog, int which) {
                            subjectEdit.setText("");
                            descriptionEdit.setText("");
                        }
                    });
                    //Setting the negative "NO" Button
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("Code2care ", "No button Clicked!");
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    //Show Dialog
                    alertDialog.show();
                }

                break;


            // The action-bar up arrow enabled in onCreate behaves exactly like the device back
            // button.
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        // Reached by every case except the share branch that launched the chooser, so those items
        // also go through the default handling.
        return super.onOptionsItemSelected(item);

    }
}
