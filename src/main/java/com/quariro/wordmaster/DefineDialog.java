package com.quariro.wordmaster;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Dialog-themed screen with the word from the extra "definition_word" and a web dictionary's page
 * for it.
 */
public class DefineDialog extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.define);

    String word = getIntent().getStringExtra("definition_word");
    ((TextView) findViewById(R.id.define_word)).setText(word);
    ((WebView) findViewById(R.id.define_webview)).loadUrl(getString(R.string.define_url, word));
  }
}
