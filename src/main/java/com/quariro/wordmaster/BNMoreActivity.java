package com.quariro.wordmaster;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * More Games in the build for the Barnes &amp; Noble store: opens that store's page of the
 * publisher's games, then finishes.
 */
public class BNMoreActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent storeIntent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("http://www.barnesandnoble.com/s/Acme-Games?store=nookapps"));
    startActivity(storeIntent);
    finish();
  }
}
