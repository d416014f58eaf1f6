/*
 * Stores one note before each test, then reaches EditNote the way a user does: by tapping the
 * first row of MyNotes and opening the intent that the tap starts. Each test changes the fields
 * and drives the update item, the delete dialog or the back prompt. It then reads the store to see
 * whether the single row changed, vanished or stayed.
 */
package pz.mn.com.mynotes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import database.NotesDbAdapter;

public class EditNoteTest extends ScreenTest {
	@Before
	public void storeANote() {
		// Each test gets a fresh database, so this note is always the first and only row.
		new NotesDbAdapter(RuntimeEnvironment.getApplication()).open().insertNote("Old", "text", "Jan 1, 2026");
	}

	/** Opens the stored note as a tap on it in MyNotes does. */
	private static EditNote edit() {
		MyNotes myNotes = open(new Intent(RuntimeEnvironment.getApplication(), MyNotes.class));
		ListView list = myNotes.findViewById(R.id.notes_list);
		// The item id passed here is the row's _id, which MyNotes forwards as the id extra.
		list.performItemClick(null, 0, list.getItemIdAtPosition(0));
		return open(started(myNotes, EditNote.class));
	}

	@Test
	public void menuUpdateStoresTheChangeButNotAnEmptyNote() {
		EditNote editNote = edit();
		type(editNote, R.id.subject_edittext, "");
		type(editNote, R.id.description_edittext, "");
		menu(editNote, R.id.update);
		assertEquals("Enter Notes", toast());
		// The rejected empty edit leaves the row untouched, date included.
		assertEquals(List.of("Old|text|Jan 1, 2026"), stored());

		type(editNote, R.id.subject_edittext, "New");
		menu(editNote, R.id.update);
		assertEquals("Note Saved", toast());
		// The empty description is stored as an empty string, not NULL, which stored would print
		// as "null". The date is replaced with the one on screen.
		assertEquals(List.of("New||" + text(editNote, R.id.textview)), stored());
		started(editNote, MyNotes.class);
	}

	@Test
	public void menuDeleteRemovesTheNoteAfterYes() {
		EditNote editNote = edit();
		menu(editNote, R.id.delete);
		answer("Delete Note ?", NO);
		assertEquals(1, stored().size());

		menu(editNote, R.id.delete);
		answer("Delete Note ?", YES);
		assertEquals("Note Deleted", toast());
		assertEquals(List.of(), stored());
	}

	@Test
	public void backAsksToSaveTheEdit() {
		EditNote discarded = edit();
		type(discarded, R.id.subject_edittext, "New");
		discarded.onBackPressed();
		answer("Save Note ?", NO);
		// Answering No leaves the row exactly as it was before the edit.
		assertEquals(List.of("Old|text|Jan 1, 2026"), stored());

		EditNote kept = edit();
		type(kept, R.id.subject_edittext, "New");
		kept.onBackPressed();
		answer("Save Note ?", YES);
		assertEquals(List.of("New|text|" + text(kept, R.id.textview)), stored());
		started(kept, MyNotes.class);
	}
}
