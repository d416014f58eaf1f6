/*
 * Measures and lays out a DrawLineEdit at a fixed size, then calls onDraw with a Canvas that
 * records the y of each drawLine. This counts the ruled lines in two cases: short text in a tall
 * view, and more text lines than the height holds.
 */
package pz.mn.com.mynotes;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DrawLineEditTest extends ScreenTest {
	/** The y of each ruled line that the view draws at the given height. */
	private static List<Float> ruledLines(String text, int height) {
		// get without create returns the activity without running onCreate, which is enough to
		// serve as the view's context.
		DrawLineEdit edit = new DrawLineEdit(Robolectric.buildActivity(MyNotes.class).get(), null);
		edit.setText(text);
		edit.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		edit.layout(0, 0, 400, height);
		List<Float> lines = new ArrayList<>();
		// The anonymous Canvas keeps only startY; every other drawing call goes to the base
		// Canvas.
		edit.onDraw(new Canvas() {
			@Override
			public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
				lines.add(startY);
			}
		});
		return lines;
	}

	@Test
	public void rulesEachTextLineAndTheEmptySpaceBelow() {
		DrawLineEdit probe = new DrawLineEdit(Robolectric.buildActivity(MyNotes.class).get(), null);
		int lineHeight = probe.getLineHeight();

		// One line of text in a tall view: the lines go on to the bottom.
		List<Float> lines = ruledLines("one", lineHeight * 12);
		assertEquals(12, lines.size());
		// Adjacent lines are exactly one line height apart, within 0.01 px.
		assertEquals(lineHeight, lines.get(1) - lines.get(0), 0.01);

		// More text lines than fit: each one is ruled.
		assertEquals(15, ruledLines("1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11\n12\n13\n14\n15", lineHeight * 3).size());
	}
}
