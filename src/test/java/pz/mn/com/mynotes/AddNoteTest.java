/*
 * Drives AddNote through its options menu, back key, dialogs and text fields under Robolectric.
 * Each case checks the toast, the rows left in the note store and the next activity started. Most
 * cases first open the screen with empty fields to see the warning toast, then open it with a
 * subject and description to see the real action. Typing is faked by setting field text. Going
 * offline is faked by removing the active network from the shadowed ConnectivityManager.
 */
package pz.mn.com.mynotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.gms.ads.AdView;

public class AddNoteTest extends ScreenTest {
	private static AddNote addNote(String subject, String description) {
		// Every call opens a new AddNote, and earlier ones stay alive, so toasts and dialogs are
		// read as the latest across all of them.
		AddNote addNote = open(new Intent(RuntimeEnvironment.getApplication(), AddNote.class));
		type(addNote, R.id.subject_edittext, subject);
		type(addNote, R.id.description_edittext, description);
		return addNote;
	}

	private static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what the screen treats as offline, for both the share item and
		// the banner.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void saveStoresTheNoteAndShowsTheInterstitial() {
		AddNote empty = addNote("", "");
		menu(empty, R.id.save);
		assertEquals("Enter Notes", toast());
		// An empty list proves nothing was written, because each test starts with a fresh
		// database.
		assertEquals(List.of(), stored());

		AddNote addNote = addNote("Trip", "pack");
		// The ad has loaded by now because open idles the main looper, which runs the load
		// callback that InterstitialAd.load posts.
		assertNotNull(addNote.interstitialAd);
		menu(addNote, R.id.save);
		assertEquals("Note Saved", toast());
		// The stored date equals the date the screen shows at the moment of saving.
		assertEquals(List.of("Trip|pack|" + text(addNote, R.id.textview)), stored());
		started(addNote, MyNotes.class);
		// InterstitialAd.show calls only onAdShowedFullScreenContent here, and no dismissal
		// callback ever arrives.
		assertNull("showing the ad cleared it", addNote.interstitialAd);
	}

	@Test
	public void viewShowsTheNoteInViewNote() {
		menu(addNote("", ""), R.id.view);
		assertEquals("Nothing To View", toast());

		AddNote addNote = addNote("Trip", "pack");
		menu(addNote, R.id.view);
		// The started intent is opened for real, so ViewNote reads the same extras that AddNote
		// put on it, although nothing was saved.
		ViewNote viewNote = open(started(addNote, ViewNote.class));
		assertEquals("Trip", text(viewNote, R.id.view_subject));
		assertEquals("pack", text(viewNote, R.id.view_description));
		assertEquals(text(addNote, R.id.textview), text(viewNote, R.id.view_date));
	}

	@Test
	public void deleteAndClearEmptyTheFieldsAfterYes() {
		menu(addNote("", ""), R.id.delete);
		assertEquals("Nothing To Delete", toast());
		menu(addNote("", ""), R.id.clear);
		assertEquals("Nothing To Clear", toast());

		AddNote addNote = addNote("Trip", "pack");
		menu(addNote, R.id.delete);
		// The title is checked before Yes is clicked, so a different dialog fails the test rather
		// than being confirmed.
		answer("Delete Note ?", YES);
		// Joining both fields checks that both are empty in one assertion.
		assertEquals("", text(addNote, R.id.subject_edittext) + text(addNote, R.id.description_edittext));
		assertEquals("Note Deleted", toast());

		addNote = addNote("Trip", "pack");
		menu(addNote, R.id.clear);
		answer("Clear Notes ?", YES);
		assertEquals("", text(addNote, R.id.subject_edittext) + text(addNote, R.id.description_edittext));
		// The store is checked once after both actions, so neither delete nor clear on an unsaved
		// note left a row behind.
		assertEquals(List.of(), stored());
	}

	@Test
	public void shareOffersTheNoteToOtherApps() {
		menu(addNote("", ""), R.id.sharenote);
		assertEquals("Nothing To Send", toast());

		AddNote addNote = addNote("Trip", "pack");
		menu(addNote, R.id.sharenote);
		// The share goes through a chooser, so the SEND intent is the chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(addNote).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Trip", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("pack", send.getStringExtra(Intent.EXTRA_TEXT));

		// The same screen now refuses, so connectivity is checked on each tap and not only at
		// start.
		goOffline();
		menu(addNote, R.id.sharenote);
		assertEquals("No Internet Connection", toast());
	}

	@Test
	public void caseItemsChangeBothFields() {
		menu(addNote("", ""), R.id.UpperCase);
		assertEquals("Nothing To Change", toast());

		AddNote addNote = addNote("Trip", "Pack");
		menu(addNote, R.id.UpperCase);
		// Both fields change in one action: "Trip" and "Pack" become "TRIP" and "PACK".
		assertEquals("TRIP PACK", text(addNote, R.id.subject_edittext) + " " + text(addNote, R.id.description_edittext));
		menu(addNote, R.id.LowerCase);
		assertEquals("trip pack", text(addNote, R.id.subject_edittext) + " " + text(addNote, R.id.description_edittext));
	}

	@Test
	public void backAsksToSaveAndUpDoesTheSame() {
		AddNote empty = addNote("", "");
		empty.onBackPressed();
		started(empty, MyNotes.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		AddNote discarded = addNote("Trip", "pack");
		discarded.onBackPressed();
		answer("Save Note ?", NO);
		started(discarded, MyNotes.class);
		assertEquals(List.of(), stored());

		AddNote kept = addNote("Trip", "pack");
		// The action-bar Up item is android.R.id.home, and it leads to the same save prompt as
		// back.
		menu(kept, android.R.id.home);
		answer("Save Note ?", YES);
		started(kept, MyNotes.class);
		assertEquals(List.of("Trip|pack|" + text(kept, R.id.textview)), stored());
	}

	@Test
	public void fieldsWarnAtThirtyAndCountTheDescription() {
		AddNote addNote = addNote("", "hi there");
		// The counter shows the description length: "hi there" is 8 characters, the space
		// included.
		assertEquals("8", text(addNote, R.id.textView2));
		// Thirty characters, the length at which the field warns.
		type(addNote, R.id.subject_edittext, "123456789012345678901234567890");
		assertEquals("Maximum number of characters reached", toast());
	}

	@Test
	public void bannerShowsOnlineAndHidesOffline() {
		AddNote online = addNote("", "");
		assertEquals(View.VISIBLE, online.findViewById(R.id.B_Ad).getVisibility());
		RelativeLayout banner = online.findViewById(R.id.bannerad);
		// The banner is built in code and added as the first child of bannerad, carrying the unit
		// id shared from MyNotes.
		assertEquals(MyNotes.bannerAdUnitId, ((AdView) banner.getChildAt(0)).getAdUnitId());

		goOffline();
		// A new screen is opened after going offline; the screen already open is not checked
		// again.
		assertEquals(View.GONE, addNote("", "").findViewById(R.id.B_Ad).getVisibility());
	}
}
