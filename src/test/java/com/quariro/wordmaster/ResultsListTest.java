/*
 * Checks the results list after a search for bats: each sort button toggles between ascending and
 * descending order and relabels itself, the length spinner keeps one word length, a tap starts
 * DefineDialog for the word, a long press offers copying it to the rack, and the two clear buttons
 * empty only their own fields.
 */
package com.quariro.wordmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultsListTest {

  /** Presses a sort button, then checks the rows' order and the label for its next press. */
  private static void assertSort(Screen screen, int button, int label, String... words) {
    // click idles the main looper, so the new order is in the rows before they are read.
    screen.click(button);
    assertEquals(Arrays.asList(words), screen.words());
    // The label names the order the next press gives: after an ascending sort the button shows the
    // descending label, and the other way round.
    assertEquals(screen.activity.getString(label), ((Button) screen.view(button)).getText());
  }

  @Test
  public void sortButtonsFlipBetweenAscendingAndDescending() throws Exception {
    Screen screen = Screen.start();
    screen.find("bats");

    // Starting from the search's alphabetical order, the first press puts shorter words first; in
    // both directions words of equal length stay alphabetical, as ab, as, at, ta.
    assertSort(screen, R.id.length_button, R.string.length_sort_down,
            "ab", "as", "at", "ta", "bat", "sat", "tab");
    assertSort(screen, R.id.length_button, R.string.length_sort_up,
            "bat", "sat", "tab", "ab", "as", "at", "ta");
    assertSort(screen, R.id.alpha_button, R.string.alpha_sort_down,
            "ab", "as", "at", "bat", "sat", "ta", "tab");
    assertSort(screen, R.id.alpha_button, R.string.alpha_sort_up,
            "tab", "ta", "sat", "bat", "at", "as", "ab");
    // Score sorts also keep equal scores alphabetical in both directions, so as, at, ta lead the
    // ascending list and bat, tab lead the descending one.
    assertSort(screen, R.id.score_button, R.string.score_sort_down,
            "as", "at", "ta", "sat", "ab", "bat", "tab");
    assertSort(screen, R.id.score_button, R.string.score_sort_up,
            "bat", "tab", "ab", "sat", "as", "at", "ta");
  }

  @Test
  public void lengthSpinnerShowsOnlyThatLength() throws Exception {
    Screen screen = Screen.start();
    screen.find("bats");
    Spinner lengths = screen.view(R.id.length_spinner);

    // Position 2 keeps only the three-letter words here, and position 0 brings back all seven.
    lengths.setSelection(2);
    screen.idle();
    assertEquals(Arrays.asList("bat", "sat", "tab"), screen.words());

    lengths.setSelection(0);
    screen.idle();
    assertEquals(7, screen.words().size());
  }

  @Test
  public void tapOpensTheWordsDefinition() throws Exception {
    Screen screen = Screen.start();
    screen.find("bats");
    ListView list = screen.view(R.id.results_listview);

    // Row 3 of the alphabetical results is bat; performItemClick needs a row view, so it is taken
    // from the adapter.
    list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
    Intent define = shadowOf(screen.activity).getNextStartedActivity();
    assertEquals(DefineDialog.class.getName(), define.getComponent().getClassName());
    assertEquals("bat", define.getStringExtra("definition_word"));

    DefineDialog dialog = Robolectric.buildActivity(DefineDialog.class, define).setup().get();
    assertEquals("bat", ((TextView) dialog.findViewById(R.id.define_word)).getText().toString());
    // DefineDialog formats define_url with the word and loads it into its WebView.
    assertEquals("https://en.wiktionary.org/wiki/bat",
            shadowOf((WebView) dialog.findViewById(R.id.define_webview)).getLastLoadedUrl());
  }

  @Test
  public void longPressCopiesTheWordToTheRack() throws Exception {
    Screen screen = Screen.start();
    screen.find("bats");
    ListView list = screen.view(R.id.results_listview);

    // Row 4 is sat; its long press opens an item dialog whose first entry copies the word into the
    // rack field.
    list.getOnItemLongClickListener()
            .onItemLongClick(list, list.getAdapter().getView(4, null, list), 4, 4);
    AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Copy to jumble", menu.getListView().getAdapter().getItem(0).toString());
    shadowOf(menu).clickOnItem(0);
    assertEquals("sat", ((EditText) screen.view(R.id.jumble_edit)).getText().toString());
  }

  @Test
  public void clearButtonsEmptyTheirFields() throws Exception {
    Screen screen = Screen.start();
    screen.type(R.id.jumble_edit, "tars");
    screen.type(R.id.prefix_edit, "t");
    screen.type(R.id.contains_edit, "a");
    screen.type(R.id.suffix_edit, "s");

    // The extras button leaves the rack as typed; only the jumble button empties it.
    screen.click(R.id.clear_extras_button);
    assertEquals("tars", ((EditText) screen.view(R.id.jumble_edit)).getText().toString());
    for (int field : new int[] { R.id.prefix_edit, R.id.contains_edit, R.id.suffix_edit }) {
      assertEquals("", ((EditText) screen.view(field)).getText().toString());
    }
    screen.click(R.id.clear_jumble_button);
    assertEquals("", ((EditText) screen.view(R.id.jumble_edit)).getText().toString());
  }
}
