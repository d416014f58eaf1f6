/*
 * Base class for the Robolectric screen tests. Its static helpers start activities from intents,
 * type into fields, click menu items and dialog buttons, and read toasts, started intents, list
 * rows and the note store. Each helper that can post work idles the main looper afterwards, so
 * callbacks such as the interstitial load have run before the test asserts. The store helper opens
 * its own NotesDbAdapter on the same database file, so it sees what the screens wrote.
 */
package pz.mn.com.mynotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import database.NotesDbAdapter;

/** Helpers for driving the app's screens the way the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	/** Starts the activity that an intent names, as the system would. */
	static <T extends Activity> T open(Intent intent) {
		try {
			// The class is read from the intent's component, so the intent must be explicit; an
			// implicit one has a null component and fails here.
			Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup runs create, start, postCreate, resume and visible, so state built in
			// onResume, such as the MyNotes list, is ready.
			T activity = Robolectric.buildActivity(screen, intent).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the app as a launcher does. */
	static <T extends Activity> T launch() {
		// Finds the activity that the manifest declares for MAIN and LAUNCHER. The result is null
		// when none is declared, and open then fails.
		return open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("pz.mn.com.mynotes"));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * setText fires the field's text watchers as typing would, but sends no key events.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static void menu(Activity activity, int id) {
		// Runs the activity's onOptionsItemSelected for that id without the menu having to be
		// shown.
		shadowOf(activity).clickMenuItem(id);
		idle();
	}

	/** The next screen the activity started, which must be the given one. */
	static Intent started(Activity activity, Class<? extends Activity> screen) {
		// getNextStartedActivity removes the intent it returns, so each call checks the next start
		// in order; with none left it returns null and this line throws.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	static String toast() {
		// Returns the latest toast from any activity in the test, or null when none was shown.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Answers the dialog on screen with its Yes or No button. */
	static void answer(String title, int button) {
		// Takes the latest dialog, so the title check guards against answering an older one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		idle();
	}

	static final int YES = DialogInterface.BUTTON_POSITIVE;
	static final int NO = DialogInterface.BUTTON_NEGATIVE;

	/** The stored notes as "subject|description|date". */
	static List<String> stored() {
		List<String> notes = new ArrayList<>();
		NotesDbAdapter store = new NotesDbAdapter(RuntimeEnvironment.getApplication()).open();
		// The cursor closes through try-with-resources and the store in finally, even when a read
		// throws.
		try (Cursor c = store.fetchAllNotes()) {
			while (c.moveToNext()) {
				// Columns 1 to 3 follow the projection order: subject, description, date. A NULL
				// column prints as "null".
				notes.add(c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
			}
		} finally {
			store.close();
		}
		return notes;
	}

	/** What MyNotes lists, a "subject|date" row a note. */
	static List<String> listed(MyNotes myNotes) {
		ListView list = myNotes.findViewById(R.id.notes_list);
		List<String> rows = new ArrayList<>();
		// getView with no convert view inflates every row, so rows outside the visible area are
		// read as well.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, android.R.id.text1) + "|" + text(row, android.R.id.text2));
		}
		return rows;
	}

	static String text(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
