/*
 * Shares plain text with a subject the way another app would. The receiving activity is resolved
 * through the package manager, so the manifest's intent filter is part of the test. The test
 * checks that the shared fields fill the form, that both the add button and the save menu item
 * store a row, and that the banner stays hidden.
 */
package pz.mn.com.mynotes;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AddNote_ReceivedataTest extends ScreenTest {
	/** Text shared from another app, sent to the activity that the manifest picks for it. */
	private static AddNote_Receivedata share() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, "Link").putExtra(Intent.EXTRA_TEXT, "see this");
		ActivityInfo receiver = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(send, 0).activityInfo;
		// The component is set explicitly because open starts the class the intent names;
		// resolveActivity only looks it up.
		return open(send.setComponent(new ComponentName(receiver.packageName, receiver.name)));
	}

	@Test
	public void sharedTextFillsTheNoteAndIsStored() {
		AddNote_Receivedata received = share();
		assertEquals("Link", text(received, R.id.subject_edittext));
		assertEquals("see this", text(received, R.id.description_edittext));
		assertEquals(View.GONE, received.findViewById(R.id.B_Ad).getVisibility());
		String date = text(received, R.id.textview);

		received.findViewById(R.id.add_record).performClick();
		started(received, MyNotes.class);
		assertEquals(List.of("Link|see this|" + date), stored());

		AddNote_Receivedata saved = share();
		menu(saved, R.id.save);
		assertEquals("Note Saved", toast());
		assertEquals(2, stored().size());
	}
}
