/*
 * Runs the app from its launcher intent and follows the screens as a user would. The list starts
 * empty, a note added through AddNote comes back as a "subject|date" row, and a stored note is
 * tapped, updated with the update button and deleted with the delete button.
 */
package pz.mn.com.mynotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;

import database.NotesDbAdapter;

public class MyNotesTest extends ScreenTest {
	@Test
	public void startsFromTheLauncherWithNoNotes() {
		assertEquals(List.of(), listed((MyNotes) launch()));
	}

	@Test
	public void newNoteIsStoredAndListedWithItsDate() {
		MyNotes myNotes = launch();
		myNotes.findViewById(R.id.add_note).performClick();
		AddNote addNote = open(started(myNotes, AddNote.class));
		type(addNote, R.id.subject_edittext, "Shopping");
		type(addNote, R.id.description_edittext, "milk");
		String date = text(addNote, R.id.textview);
		addNote.findViewById(R.id.add_record).performClick();

		Intent back = started(addNote, MyNotes.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings the existing MyNotes back to the top instead of stacking
		// a new one.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// The intent is opened as a fresh MyNotes, whose onResume reads the store, so the new row
		// is listed.
		assertEquals(List.of("Shopping|" + date), listed(open(back)));
	}

	@Test
	public void tappedNoteOpensInEditNoteToUpdateOrDelete() {
		new NotesDbAdapter(RuntimeEnvironment.getApplication()).open()
				.insertNote("Old", "text", "Jan 1, 2026");
		MyNotes myNotes = launch();
		ListView list = myNotes.findViewById(R.id.notes_list);
		list.performItemClick(null, 0, list.getItemIdAtPosition(0));
		Intent edit = started(myNotes, EditNote.class);

		EditNote editNote = open(edit);
		assertEquals("Old", text(editNote, R.id.subject_edittext));
		assertEquals("text", text(editNote, R.id.description_edittext));
		type(editNote, R.id.subject_edittext, "New");
		editNote.findViewById(R.id.btn_update).performClick();
		String date = text(editNote, R.id.textview);
		assertEquals(List.of("New|text|" + date), stored());
		assertEquals(List.of("New|" + date), listed(open(started(editNote, MyNotes.class))));

		// Opening the same intent again gives an editor that still shows the extras "Old" and
		// "text" while the row already holds "New"; the delete still removes the row by id.
		EditNote again = open(edit);
		again.findViewById(R.id.btn_delete).performClick();
		assertEquals(List.of(), stored());
		started(again, MyNotes.class);
	}
}
