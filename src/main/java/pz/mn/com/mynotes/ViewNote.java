/*
 * Fills three text views once, in onCreate, from the launching intent. Nothing is read from the
 * note store, so the screen shows exactly what the sender passed, even unsaved text.
 */
package pz.mn.com.mynotes;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a note read-only: the "tittle", "notes" and "time" extras that the editors send.
 */
public class ViewNote extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_note);
		Bundle note = getIntent().getExtras();
		((TextView) findViewById(R.id.view_subject)).setText(note.getString("tittle"));
		((TextView) findViewById(R.id.view_description)).setText(note.getString("notes"));
		((TextView) findViewById(R.id.view_date)).setText(note.getString("time"));
	}
}
