/*
 * Robolectric tests drive the reading test through the launcher activity, clicking the Yes and No
 * boxes and checking the text size, the toast and the popup at the end. Each test gets a fresh
 * activity from setUp and uses click() and popup() as shared steps. The pass and fail popups
 * differ only in the background colour of the layout holding the close image.
 */
package com.blogspot.ixrovio.eyecare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the reading test from the launcher activity, clicking the boxes as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class VisionTest1Test {
    MainActivity activity;
    TextView visiontextview;
    CheckBox yescheck;
    CheckBox nocheck;

    @Before
    public void setUp() {
        // The counters are static: start each test from 0.
        VisionTest1.countClick = 0;
        VisionTest1.nocountClick = 0;
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist before findViewById.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        visiontextview = activity.findViewById(R.id.visiontextview);
        yescheck = activity.findViewById(R.id.checkbox_meat);
        nocheck = activity.findViewById(R.id.checkbox_cheese);
    }

    /** Clicks the box and checks the text size (sp, which is px at the default density). */
    void click(CheckBox box, float size) {
        box.performClick();
        // getTextSize returns pixels, and the 0.01 delta absorbs float rounding.
        assertEquals(size, visiontextview.getTextSize(), 0.01f);
        assertFalse(box.isChecked());
    }

    /** The popup shown, told apart by its layout's colour. */
    Dialog popup(int color) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The close image's parent is the popup layout whose background holds the colour.
        View layout = (View) dialog.findViewById(R.id.crossImage).getParent();
        assertEquals(activity.getColor(color), ((ColorDrawable) layout.getBackground()).getColor());
        return dialog;
    }

    @Test
    public void startShowsReadingScreen() {
        assertEquals(activity.getString(R.string.vision_text), visiontextview.getText().toString());
        assertEquals("Yes", yescheck.getText().toString());
        assertEquals("No", nocheck.getText().toString());
        assertTrue(visiontextview.isShown() && yescheck.isShown() && nocheck.isShown());
    }

    @Test
    public void eightYesClicksPass() {
        // Seven Yes clicks shrink the text from 50 to 5, and the eighth click gives the result.
        for (float size : new float[] {50, 40, 30, 20, 15, 10, 5}) {
            click(yescheck, size);
        }
        yescheck.performClick();
        assertEquals("Your Eyes are Perfect", ShadowToast.getTextOfLatestToast());
        popup(R.color.pass);
    }

    @Test
    public void fiveNoClicksFail() {
        // No clicks shrink the text the same way, but the fifth one ends the test with a fail.
        for (float size : new float[] {50, 40, 30, 20}) {
            click(nocheck, size);
        }
        nocheck.performClick();
        assertEquals("Your Eyes are in Danger", ShadowToast.getTextOfLatestToast());
        popup(R.color.fail);
        // A finished test puts both static counters back to 0.
        assertEquals(0, VisionTest1.countClick);
        assertEquals(0, VisionTest1.nocountClick);
    }

    @Test
    public void noAmongYesClicksFails() {
        for (float size : new float[] {50, 40, 30}) {
            click(yescheck, size);
        }
        click(nocheck, 50);
        // The size went back to 50, yet countClick is 4, so the No click still counts toward the
        // eight clicks.
        assertEquals(4, VisionTest1.countClick);
        // The sizes go on from the fifth step (15, 10, 5) instead of restarting from 50.
        for (float size : new float[] {15, 10, 5}) {
            click(yescheck, size);
        }
        yescheck.performClick();
        assertEquals("Your Eyes are in Danger", ShadowToast.getTextOfLatestToast());
        popup(R.color.fail);
        // After a result, the next click starts again at 50.
        click(yescheck, 50);
    }

    @Test
    public void closeDismissesPopupAndLeaves() {
        for (int i = 0; i < 5; i++) {
            nocheck.performClick();
        }
        Dialog dialog = popup(R.color.fail);
        dialog.findViewById(R.id.crossImage).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
