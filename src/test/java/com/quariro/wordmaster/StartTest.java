/*
 * Checks the main screen right after start: the dictionary has loaded, so Find shows and the
 * progress layout is hidden, the ad view is visible, the dictionary spinner lists seven choices
 * from SOWPODS to Spanish, and the first Tracker log line names the main menu screen.
 */
package com.quariro.wordmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void startsWithTheDictionaryLoadedAndFindShown() throws Exception {
    Screen screen = Screen.start();

    assertTrue(screen.shown(R.id.submit_button));
    assertFalse(screen.shown(R.id.progress_layout));
    assertTrue(screen.shown(R.id.adview));
    Spinner dictionaries = screen.view(R.id.dict_spinner);
    assertEquals(7, dictionaries.getCount());
    assertEquals("SOWPODS", dictionaries.getItemAtPosition(0));
    assertEquals("Spanish", dictionaries.getItemAtPosition(6));
    assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("WordMasterMainMenu"));
  }
}
