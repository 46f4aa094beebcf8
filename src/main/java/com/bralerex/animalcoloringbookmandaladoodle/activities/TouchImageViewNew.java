/*
 * Paint-bucket colouring on a bitmap: onTouchEvent maps a finger lift from view coordinates back
 * to bitmap pixels through the inverse image matrix and calls fill. original keeps the decoded
 * picture and bitmap the mutable copy on screen; refresh must run before any touch, as both touch
 * and fill read bitmap. Each fill first pushes a full copy onto undoList, undo pops one, and
 * refresh empties it.
 */
package com.bralerex.animalcoloringbookmandaladoodle.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayDeque;

/** A tap fills the joined region of the tapped pixel's colour with fillColor. */
public class TouchImageViewNew extends ImageView {
    int fillColor = Color.RED;
    Bitmap original, bitmap;
    ArrayDeque<Bitmap> undoList = new ArrayDeque<>();

    public TouchImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        int x = (int) point[0];
        int y = (int) point[1];
        if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
            fill(x, y);
        }
        return true;
    }

    void fill(int x, int y) {
        int width = bitmap.getWidth();
        int target = bitmap.getPixel(x, y);
        // Needed, not just tidy: were target equal to fillColor, filled pixels would still match
        // and be queued forever.
        if (target == fillColor) return;
        undoList.push(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        int[] pixels = new int[width * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        while (!queue.isEmpty()) {
            int p = queue.poll();
            if (p < 0 || p >= pixels.length || pixels[p] != target) continue;
            pixels[p] = fillColor;
            queue.add(p - width);
            queue.add(p + width);
            // Moves past the top or bottom row are dropped by the bounds check above; these column
            // checks stop wrapping, e.g. with width 100, p = 199 ends row 1, so 200 isn't queued.
            if (p % width > 0) queue.add(p - 1);
            if (p % width < width - 1) queue.add(p + 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        invalidate();
    }

    void undo() {
        if (!undoList.isEmpty()) {
            bitmap = undoList.pop();
            setImageBitmap(bitmap);
        }
    }

    void refresh() {
        undoList.clear();
        // A decoded picture may be immutable.
        bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        setImageBitmap(bitmap);
    }
}
