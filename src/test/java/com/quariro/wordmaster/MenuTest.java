/*
 * Drives the main screen's options menu and checks where each item leads: About shows a dialog
 * starting with the app name and version, Help and the help image start HelpDialog, Settings
 * starts Preferences with the two-letter setting checked, and More Games starts a view intent for
 * the publisher's games.
 */
package com.quariro.wordmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.Menu;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

  /** Picks the options menu's item of that title on the running main screen. */
  private static Intent select(Screen screen, String title) {
    // The menu is filled by the activity's own onCreateOptionsMenu, so the titles are the ones the
    // app shows.
    Menu menu = new RoboMenu(screen.activity);
    screen.activity.onCreateOptionsMenu(menu);
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (item.getTitle().equals(title)) {
        screen.activity.onOptionsItemSelected(item);
      }
    }
    // The started intent is taken off the shadow's queue, so a later call sees only intents
    // started after this one.
    return shadowOf(screen.activity).getNextStartedActivity();
  }

  @Test
  public void aboutShowsTheVersion() throws Exception {
    Screen screen = Screen.start();
    select(screen, "About");

    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
            .startsWith("Word Master\n\n1.0\n\n"));
  }

  @Test
  public void helpOpensFromTheMenuAndFromTheHelpImage() throws Exception {
    Screen screen = Screen.start();
    assertEquals(HelpDialog.class.getName(), select(screen, "Help").getComponent().getClassName());

    screen.click(R.id.help_image);
    Intent help = shadowOf(screen.activity).getNextStartedActivity();
    assertEquals(HelpDialog.class.getName(), help.getComponent().getClassName());
    // Building HelpDialog from the captured intent checks that the dialog itself starts.
    Robolectric.buildActivity(HelpDialog.class, help).setup();
  }

  @Test
  public void settingsOpenPreferencesWithTheTwoLetterSetting() throws Exception {
    Screen screen = Screen.start();
    Intent settings = select(screen, "Settings");
    assertEquals(Preferences.class.getName(), settings.getComponent().getClassName());

    Preferences preferences = Robolectric.buildActivity(Preferences.class, settings).setup().get();
    // Nothing is stored for this key in this test, so the checked state is the preference's
    // default.
    assertTrue(((CheckBoxPreference) preferences.findPreference("twoletterPref")).isChecked());
  }

  @Test
  public void moreGamesSearchesThePublishersGames() throws Exception {
    Intent more = select(Screen.start(), "More Games");

    assertEquals(Intent.ACTION_VIEW, more.getAction());
    assertEquals("http://market.android.com/search?q=pub:\"Acme Games\"", more.getDataString());
  }
}
