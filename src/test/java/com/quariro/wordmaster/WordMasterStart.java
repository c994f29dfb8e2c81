package com.quariro.wordmaster;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts Word Master under Robolectric, the host here, and prints its main screen; given
 * -Drack=letters, it finds the words of that rack and prints their rows. Not part of the tests:
 * mvn test -Dtest=WordMasterStart [-Drack=tars]
 */
@RunWith(RobolectricTestRunner.class)
public class WordMasterStart {

  @Test
  public void start() throws Exception {
    Screen screen = Screen.start();
    String rack = System.getProperty("rack", "");
    if (!rack.isEmpty()) {
      screen.find(rack);
    }
    print(screen.activity.findViewById(android.R.id.content));
    if (screen.shown(R.id.results_listview)) {
      for (String row : screen.rows()) {
        System.out.println("  " + row);
      }
    }
  }

  /** Prints each shown text, button, field and spinner choice with its id. */
  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
    if (view instanceof TextView) {
      System.out.println(id + ": " + ((TextView) view).getText());
    } else if (view instanceof Spinner) {
      System.out.println(id + ": " + ((Spinner) view).getSelectedItem());
    } else if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
