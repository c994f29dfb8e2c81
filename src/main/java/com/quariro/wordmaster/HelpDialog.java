package com.quariro.wordmaster;

import android.app.Activity;
import android.os.Bundle;

/**
 * Dialog-themed screen with the help text.
 */
public class HelpDialog extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.help);
  }
}
