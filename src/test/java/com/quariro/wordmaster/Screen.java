package com.quariro.wordmaster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The main screen as the app starts it: the manifest's launcher activity, driven the way a user
 * drives it.
 */
final class Screen {

  final ActivityController<Activity> controller;
  final Activity activity;

  @SuppressWarnings("unchecked")
  private Screen() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<Activity> launcher =
            (Class<Activity>) Class.forName(launch.getComponent().getClassName());
    controller = Robolectric.buildActivity(launcher, launch).setup();
    activity = controller.get();
  }

  /** Starts the app and waits until its dictionary has loaded and Find shows. */
  static Screen start() throws ClassNotFoundException {
    Screen screen = new Screen();
    screen.waitUntil(() -> screen.shown(R.id.submit_button) && !screen.shown(R.id.progress_layout));
    return screen;
  }

  <T extends View> T view(int id) {
    return activity.findViewById(id);
  }

  boolean shown(int id) {
    return view(id).getVisibility() == View.VISIBLE;
  }

  void type(int id, String text) {
    ((EditText) view(id)).setText(text);
  }

  void click(int id) {
    view(id).performClick();
    idle();
  }

  /** Types the rack, presses Find and waits until the search is over. */
  void find(String rack) {
    type(R.id.jumble_edit, rack);
    click(R.id.submit_button);
    waitUntil(() -> shown(R.id.submit_button));
  }

  /** Each shown row's texts, joined by spaces: "word length score", or the no-words row. */
  List<String> rows() {
    ListView list = view(R.id.results_listview);
    ListAdapter adapter = list.getAdapter();
    List<String> rows = new ArrayList<String>();
    for (int i = 0; i < adapter.getCount(); i++) {
      rows.add(text(adapter.getView(i, null, list)));
    }
    return rows;
  }

  /** Just the words of the shown rows. */
  List<String> words() {
    List<String> words = new ArrayList<String>();
    for (String row : rows()) {
      words.add(row.split(" ")[0]);
    }
    return words;
  }

  static String text(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    StringBuilder text = new StringBuilder();
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      text.append(i > 0 ? " " : "").append(text(group.getChildAt(i)));
    }
    return text.toString();
  }

  void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main thread's tasks until done holds, for ten seconds at most. */
  void waitUntil(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    idle();
  }
}
