package com.quariro.wordmaster;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen. Its values land in the default shared preferences that the main screen reads.
 */
public class Preferences extends PreferenceActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.preferences);
  }
}
