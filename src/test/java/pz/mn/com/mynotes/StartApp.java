/*
 * Launches the app as the suite does and prints the first screen's class and title. It then walks
 * the view tree depth first, printing each visible TextView with its text.
 */
package pz.mn.com.mynotes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as a launcher does, under Robolectric, and prints what its first screen shows.
 * Not part of the test suite: run it with the README's start command.
 */
public class StartApp extends ScreenTest {
	@Test
	public void start() {
		Activity screen = launch();
		System.out.println("Started " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Visibility is checked per view, so a visible TextView inside a GONE parent is still
		// printed.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
