/*
 * Opens Hitsuji03 directly with an intent that carries a fresh HitsujiBean under "bean", without
 * going through the game, and checks that its end button finishes the screen.
 */
package com.galrivo.hitsuji;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Hitsuji03Test {

    @Test
    public void endButtonClosesResult() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Hitsuji03.class);
        intent.putExtra("bean", new HitsujiBean());
        Hitsuji03 result = Screens.open(intent);

        result.findViewById(R.id.button_end_game).performClick();

        assertTrue(result.isFinishing());
    }
}
