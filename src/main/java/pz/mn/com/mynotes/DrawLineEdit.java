/*
 * Draws a ruled line under each text line of an edit field, filling the whole view height even
 * when the text is short, and paints the lines before the text.
 */
package pz.mn.com.mynotes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

public class DrawLineEdit extends EditText {
    private Rect textBounds;
    private Paint linePaint;

    public DrawLineEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        textBounds = new Rect();
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = textBounds;
        Paint lPaint = linePaint;
        int height = getHeight();
        int lineHeight = getLineHeight();
        // Takes the larger of the lines that fit in the height and the lines of text; for example,
        // height 400, line height 40 and 14 text lines gives 14.
        int count = (height / lineHeight)>getLineCount()?height/lineHeight:getLineCount();

        int baseline = getLineBounds(0, r);

        for (int i = 0; i < count; i++) {

            float ys = baseline + 1;
            canvas.drawLine(r.left, ys, r.right, ys, lPaint);
            baseline += getLineHeight();
        }

        // The text is drawn after the lines, so it appears on top of them.
        super.onDraw(canvas);
    }
}
