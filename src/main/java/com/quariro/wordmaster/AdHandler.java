package com.quariro.wordmaster;

import android.view.View;

/**
 * Stands in for the ad network, which is not rebuilt here: the banner view of the main screen
 * shows as a plain placeholder instead of an ad.
 */
public class AdHandler {

  private View adView;

  public void setAdView(View adView) {
    this.adView = adView;
  }

  public void loadAd() {
    adView.setVisibility(View.VISIBLE);
  }

  public void destroy() {
    adView = null;
  }
}
