/*
 * Drives the app under Robolectric from the package's launch intent, following each startActivity
 * into the next screen built from that very intent, so extras like "pos" carry over. The two tests
 * walk home, picture list and paint screen, checking visible state, the saved file and the intents
 * sent back. They expect the assets img_icon/circle.png, square.png and triangle.png.
 */
package com.bralerex.animalcoloringbookmandaladoodle.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerex.animalcoloringbookmandaladoodle.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The colour the test expects at (120, 120) of square.png while a fill from outside leaves it
     * untouched.
     */
    static final int SQUARE = 0xFF1B5E20;

    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static ActivityController<SelectImageActivity> openList() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bralerex.animalcoloringbookmandaladoodle");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        home.findViewById(R.id.btn_start).performClick();
        return follow(home, SelectImageActivity.class);
    }

    static void click(RecyclerView list, int pos) {
        // Idling first lets the list lay out, since findViewHolderForAdapterPosition gives null
        // for a position without a laid-out holder.
        idleMainLooper();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @Test
    public void startsListsEveryPictureWithAdsAndGoesBackHome() {
        assertEquals(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        ActivityController<SelectImageActivity> controller = openList();
        SelectImageActivity list = controller.get();
        assertEquals("[img_icon/circle.png, img_icon/square.png, img_icon/triangle.png]", SelectImageActivity.imgList.toString());
        assertEquals(2, ((GridLayoutManager) list.rec_main.getLayoutManager()).getSpanCount());
        // One picture click from two starting values: the counter goes -2 to -1 and 5 to 0.
        list.globalMyApp.setClickCounter(-2);
        click(list.rec_main, 0);
        assertEquals(-1, list.globalMyApp.getClickCounter());
        list.globalMyApp.setClickCounter(5);
        click(list.rec_main, 0);
        assertEquals(0, list.globalMyApp.getClickCounter());

        // A failed load must schedule a task 2000 ms ahead; after destroy and idling, no task may
        // remain, read as 0.
        list.onAdLoadFailed("id", null);
        assertEquals(SystemClock.uptimeMillis() + 2000, shadowMainLooper().getNextScheduledTaskTime().toMillis());
        list.btn_back.performClick();
        follow(list, HomeActivity.class);
        controller.destroy();
        idleMainLooper();
        assertEquals(0, shadowMainLooper().getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void paintsTheSquareWithThePaletteAndGoesBack() {
        SelectImageActivity list = openList().get();
        click(list.rec_main, 1);
        ActivityController<PaintActivity> controller = follow(list, PaintActivity.class);
        PaintActivity paint = controller.get();
        TouchImageViewNew view = paint.img_draw;
        float[] point = {10, 10};
        idleMainLooper();
        // Bitmap pixel (10, 10) is mapped into view coordinates so the view's inverse mapping
        // lands back on it; only the event's action is read.
        view.getImageMatrix().mapPoints(point);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point[0], point[1], 0));
        // The fill from (10, 10) reaches (5, 230) in the default Color.RED.
        assertEquals(Color.RED, view.bitmap.getPixel(5, 230));
        assertEquals(SQUARE, view.bitmap.getPixel(120, 120)); // the outline stopped the fill

        // Page 0's fourth swatch, tab 2 and the dialog's eighth colour are picked by position, so
        // these asserts depend on ColorUtil's palette order.
        click((RecyclerView) paint.pager_color.getChildAt(0), 3);
        assertEquals(0xFFF44336, view.fillColor);
        click(paint.pager_rec, 2);
        assertEquals(2, paint.pager_color.getCurrentItem());
        paint.btn_brush.performClick();
        assertFalse(paint.layout_paint.isShown());
        paint.btn_brush.performClick();
        assertTrue(paint.layout_paint.isShown());
        paint.btn_colorpicker.performClick();
        click(paint.rec_dialog, 7);
        assertEquals(0xFFFFF176, view.fillColor);
        assertFalse(paint.layout_dialog.isShown());
        paint.btn_colorpicker.performClick();
        assertTrue(paint.layout_dialog.isShown());
        paint.btn_close.performClick();
        assertFalse(paint.layout_dialog.isShown());

        // The first fill recolours the SQUARE region; the second finds that colour there and
        // pushes nothing, so one undo brings SQUARE back while (10, 10) stays red.
        view.fill(120, 120);
        view.fill(120, 120); // the colour already there: no change to undo
        paint.btn_undo.performClick();
        assertEquals(Color.RED, view.bitmap.getPixel(10, 10));
        assertEquals(SQUARE, view.bitmap.getPixel(120, 120));
        paint.btn_done.performClick();
        File file = new File(paint.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "square.png");
        assertTrue(file.length() > 0 && ShadowToast.getTextOfLatestToast().contains(file.getPath()));
        // refresh restores the original and clears undo history, so the undo after it changes
        // nothing and (10, 10) is white again.
        paint.btn_refresh.performClick();
        paint.btn_undo.performClick();
        assertEquals(Color.WHITE, view.bitmap.getPixel(10, 10));

        paint.btn_back.performClick();
        // Index 1, the square, comes back as imgPosition.
        assertEquals(1, shadowOf(paint).getNextStartedActivity().getIntExtra("imgPosition", -1));
        controller.destroy();
        // Destroy unbinds ButterKnife, which clears the bound view fields.
        assertNull(paint.img_draw);
    }
}
