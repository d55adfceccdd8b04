/*
 * Robolectric tests that start at the launcher's screen through Screens.launch and then follow the
 * title's buttons. They check the title's colour and buttons, that new game opens Hitsuji02 and
 * finishes the title, and that help opens Hitsuji01Help, whose back button finishes only the help
 * screen.
 */
package com.galrivo.hitsuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The title screen and the help screen it opens. The first test is the README's start. */
@RunWith(RobolectricTestRunner.class)
public class Hitsuji01Test {

    @Test
    public void launcherOpensTitle() throws Exception {
        Hitsuji01 title = Screens.launch();

        // backgroundColour reads pixel (0, 0) of the layout's bitmap background, so this compares
        // the corner colour, not a colour set on the view.
        assertEquals(Color.parseColor("#bbdefb"), Screens.backgroundColour(title.findViewById(R.id.l_layout01)));
        assertEquals(View.VISIBLE, title.findViewById(R.id.button_new_game).getVisibility());
        assertEquals(View.VISIBLE, title.findViewById(R.id.button_setting).getVisibility());
        assertEquals(View.VISIBLE, title.findViewById(R.id.button_help).getVisibility());
    }

    @Test
    public void newGameOpensCountingAndFinishesTitle() throws Exception {
        Hitsuji01 title = Screens.launch();

        title.findViewById(R.id.button_new_game).performClick();

        // Screens.next opens whichever activity the title asked for last, so this is the screen
        // that the new game click started.
        assertTrue(Screens.next(title) instanceof Hitsuji02);
        assertTrue(title.isFinishing());
    }

    @Test
    public void helpOpensAndItsBackButtonReturnsToTitle() throws Exception {
        Hitsuji01 title = Screens.launch();

        title.findViewById(R.id.button_help).performClick();
        Hitsuji01Help help = Screens.next(title);
        TextView text = help.findViewById(R.id.helptxt);
        // The help text must equal the string resource exactly, so any change to the layout's text
        // breaks this test.
        assertEquals(help.getString(R.string.hitsuji01_txtHelp), text.getText().toString());

        help.findViewById(R.id.button_back).performClick();
        assertTrue(help.isFinishing());
        // The title was not finished when help opened, so finishing help leaves it alive
        // underneath.
        assertFalse(title.isFinishing());
    }
}
