/*
 * Builds the start screen under Robolectric and, for each of the four buttons, checks its label
 * and that clicking it starts the matching board; the three arrays are read by the same index.
 */
package com.pelverix.exofindcouple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsBoard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.funny, R.id.sas, R.id.cute, R.id.eat};
        String[] words = {"Funny", "Sas", "Cute", "Eat"};
        Class<?>[] boards = {FunnyActivity.class, SasActivity.class, CuteActivity.class, EatActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = main.findViewById(buttons[i]);
            assertEquals(words[i], button.getText().toString());
            button.performClick();
            // getNextStartedActivity takes the recorded intent off the queue, so each pass sees
            // only the one its own click started.
            assertEquals(boards[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
