/*
 * Opens the note store in onCreate and binds its rows to a two-line list through a cursor adapter.
 * Every onResume swaps in a fresh cursor, so the list follows what the other screens write. A tap
 * sends the row's _id, as a string, to the editor along with the subject and description.
 * onDestroy detaches the cursor before it closes the store.
 */
package pz.mn.com.mynotes;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import database.NotesDbAdapter;

/**
 * The launcher screen: lists the stored notes by subject and date. A tap on a note opens it in
 * EditNote, and the add button opens AddNote for a new one.
 */
public class MyNotes extends AppCompatActivity {
	// The ads SDK's published test unit ids.
	public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
	public static String adUnitId = "ca-app-pub-3940256099942544/1033173712";

	private NotesDbAdapter noteStore;
	private SimpleCursorAdapter notesAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_notes);
		noteStore = new NotesDbAdapter(this);
		noteStore.open();
		// There is no cursor yet: onResume, which runs after onCreate, supplies the first one.
		// Flag 0 leaves out automatic requery and content observers.
		notesAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, null,
				new String[]{NotesDbAdapter.KEY_SUBJECT, NotesDbAdapter.KEY_DATE},
				new int[]{android.R.id.text1, android.R.id.text2}, 0);
		ListView notesList = findViewById(R.id.notes_list);
		notesList.setAdapter(notesAdapter);
		notesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter item at a position is its cursor, already moved to that row, so
				// these reads return the tapped note.
				Cursor note = (Cursor) parent.getItemAtPosition(position);
				Intent edit = new Intent(MyNotes.this, EditNote.class);
				// The id is sent as a String, so the receiver has to read it with getString;
				// getLong on this extra would give 0.
				edit.putExtra("id", String.valueOf(id));
				edit.putExtra("title", note.getString(note.getColumnIndexOrThrow(NotesDbAdapter.KEY_SUBJECT)));
				edit.putExtra("desc", note.getString(note.getColumnIndexOrThrow(NotesDbAdapter.KEY_DESCRIPTION)));
				startActivity(edit);
			}
		});
		findViewById(R.id.add_note).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MyNotes.this, AddNote.class));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on each return, so notes stored by the other screens show up.
		notesAdapter.changeCursor(noteStore.fetchAllNotes());
	}

	@Override
	protected void onDestroy() {
		// Passing null closes the current cursor, so no cursor is left open when the store closes
		// its database.
		notesAdapter.changeCursor(null);
		noteStore.close();
		super.onDestroy();
	}
}
