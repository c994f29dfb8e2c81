/*
 * Runs searches from the main screen and checks the words found: rack words within the letter
 * counts with their length and score, blanks that match any letter but score nothing, prefix,
 * contains and suffix filters, the two-letter setting, the no-words row, another dictionary's
 * scores, cancelling a search, and a form saved on pause and searched again on the next start.
 */
package com.quariro.wordmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {

  /**
   * Sorts a copy, so the checks here do not depend on the list's current sort order.
   */
  private static List<String> sorted(List<String> words) {
    List<String> copy = new ArrayList<String>(words);
    Collections.sort(copy);
    return copy;
  }

  @Test
  public void findsEveryWordThatTheRackSpellsWithLengthAndScore() throws Exception {
    Screen screen = Screen.start();
    // The rack has spaces and capitals; the expected words show it is trimmed and lowercased
    // before the search.
    screen.find(" TaRs ");

    assertEquals(Arrays.asList("ar", "art", "arts", "as", "astr", "at", "rat", "rats", "sat", "star",
            "ta", "tar", "tars", "tsar"), sorted(screen.words()));
    // A row reads word, length and score; tsar uses four rack letters and scores 4.
    assertTrue(screen.rows().contains("tsar 4 4"));
    assertTrue(screen.shown(R.id.sort_layout));
  }

  @Test
  public void blanksStandForAnyLetter() throws Exception {
    Screen screen = Screen.start();

    screen.find("zt?");
    assertEquals(Arrays.asList("at", "it", "ta", "ti", "to", "ut"), sorted(screen.words()));

    screen.find("z??");
    assertEquals("aa ab ac ad ae ah ai al am an ar as at av aw ay be ca de ea ed eh el em en er es"
            + " ex fa ha he it ja ka la ma me ne or pa re ta ti to ut we ya ye yr",
            String.join(" ", sorted(screen.words())));

    // A letter taken by a blank scores 0, and each rack letter counts once.
    screen.find("cat?");
    // In cart the blank covers r, so c, a and t make 5; in tat the second t falls to the blank, so
    // t and a make 2.
    assertTrue(screen.rows().contains("cart 4 5"));
    assertTrue(screen.rows().contains("tat 3 2"));
  }

  @Test
  public void filtersKeepTheMatchingWords() throws Exception {
    Screen screen = Screen.start();

    screen.type(R.id.prefix_edit, "ta");
    screen.find("tars");
    assertEquals(Arrays.asList("ta", "tar", "tars"), sorted(screen.words()));

    screen.click(R.id.clear_extras_button);
    screen.type(R.id.contains_edit, "rt");
    screen.find("tars");
    // Contains matches rt as a run within the word, so art and arts pass but star and tsar do not.
    assertEquals(Arrays.asList("art", "arts"), sorted(screen.words()));

    // The contains text is a regular expression: the dot matches any one letter, as in rats and
    // tars.
    screen.type(R.id.contains_edit, "a.s");
    screen.find("tars");
    assertEquals(Arrays.asList("rats", "tars"), sorted(screen.words()));

    screen.click(R.id.clear_extras_button);
    screen.type(R.id.suffix_edit, "ts");
    screen.find("tars");
    assertEquals(Arrays.asList("arts", "rats"), sorted(screen.words()));

    screen.type(R.id.suffix_edit, "s");
    screen.find("tar");
    // No rack letter is s, so suffix s finds nothing on tar; with add_letters checked, the filter
    // letters join the rack, and tar plus s spells arts, as, rats and tars.
    assertEquals(Arrays.asList("No words found."), screen.rows());
    ((CheckBox) screen.view(R.id.add_letters_check)).setChecked(true);
    screen.find("tar");
    assertEquals(Arrays.asList("arts", "as", "rats", "tars"), sorted(screen.words()));
  }

  @Test
  public void twoLetterSettingOffDropsShortWords() throws Exception {
    // The setting is stored before start, so the first search already reads it.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("twoletterPref", false).commit();
    Screen screen = Screen.start();
    screen.find("tars");

    assertEquals(Arrays.asList("art", "arts", "astr", "rat", "rats", "sat", "star", "tar", "tars",
            "tsar"), sorted(screen.words()));
  }

  @Test
  public void noWordsAndBrokenPatterns() throws Exception {
    Screen screen = Screen.start();

    screen.find("zzz");
    assertEquals(Arrays.asList("No words found."), screen.rows());
    // With no words found, the sort buttons are hidden.
    assertFalse(screen.shown(R.id.sort_layout));
    // The no-words row is no word: a tap, a long press or a length change leaves it as it is.
    ListView list = screen.view(R.id.results_listview);
    list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
    ((Spinner) screen.view(R.id.length_spinner)).setSelection(2);
    screen.idle();
    assertNull(shadowOf(screen.activity).getNextStartedActivity());
    assertEquals(Arrays.asList("No words found."), screen.rows());
    screen.find("z?");
    assertEquals(Arrays.asList("No words found."), screen.rows());

    // a.( is not a valid regular expression, and the search's failure is reported in a toast.
    screen.type(R.id.contains_edit, "a.(");
    screen.find("tars");
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"));
  }

  @Test
  public void anotherDictionaryScoresWithItsOwnTable() throws Exception {
    Screen screen = Screen.start();
    ((Spinner) screen.view(R.id.dict_spinner)).setSelection(2);
    screen.idle();
    screen.find("orta");

    // Dictionary position 2 scores with its own table: from a, r, o and t, tra scores 5 and aro 4.
    assertEquals(Arrays.asList("aro 3 4", "arto 4 6", "ora 3 4", "tra 3 5"), screen.rows());
  }

  @Test
  public void cancelStopsTheSearchAndBringsFindBack() throws Exception {
    Screen screen = Screen.start();
    List<Runnable> held = new ArrayList<Runnable>();
    // Holding the task's runnables keeps the search from running, so the screen can be checked
    // mid-search.
    ShadowPausedAsyncTask.overrideExecutor(held::add);
    screen.type(R.id.jumble_edit, "tars");
    screen.click(R.id.submit_button);
    assertTrue(screen.shown(R.id.process_layout));
    assertFalse(screen.shown(R.id.submit_button));

    screen.click(R.id.cancel_button);
    // The held work runs only after cancel, and no result list shows, so the cancelled search
    // leaves Find as it was.
    held.forEach(Runnable::run);
    screen.idle();
    assertTrue(screen.shown(R.id.submit_button));
    assertFalse(screen.shown(R.id.process_layout));
    assertFalse(screen.shown(R.id.results_listview));
  }

  @Test
  public void formIsSavedOnPauseAndItsRackRerunOnStart() throws Exception {
    Screen first = Screen.start();
    first.type(R.id.jumble_edit, "tar");
    first.type(R.id.suffix_edit, "s");
    ((CheckBox) first.view(R.id.add_letters_check)).setChecked(true);
    ((Spinner) first.view(R.id.dict_spinner)).setSelection(4);
    // Pausing saves the form; the second start is a new activity that restores it.
    first.controller.pause().stop().destroy();

    Screen second = Screen.start();
    // start waits only for Find, and the restored rack is searched on its own, so the test also
    // waits for the list.
    second.waitUntil(() -> second.shown(R.id.results_listview));
    assertEquals("tar", ((EditText) second.view(R.id.jumble_edit)).getText().toString());
    assertEquals("s", ((EditText) second.view(R.id.suffix_edit)).getText().toString());
    assertTrue(((CheckBox) second.view(R.id.add_letters_check)).isChecked());
    assertEquals("Common", ((Spinner) second.view(R.id.dict_spinner)).getSelectedItem());
    assertEquals(Arrays.asList("arts", "as", "rats", "tars"), sorted(second.words()));
  }
}
