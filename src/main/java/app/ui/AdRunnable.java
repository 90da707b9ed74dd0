/*
 * Posted and run later, this reads activity.adInfo at run time, so that field must be set before
 * it runs, and any failure while loading the banner is logged rather than thrown.
 */
package app.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdInfo;
import app.util.ErrorLogger;

/**
 * Loads a banner into the owner's ad view.
 */
public final class AdRunnable implements Runnable {
   public final BaseActivity activity;

   public AdRunnable(BaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      AdInfo info = activity.adInfo;
      try {
         AdView adView = info.owner.adView;
         // The size has to be set before loadAd is called.
         adView.setAdSize(AdSize.BANNER);
         adView.loadAd(new AdRequest.Builder().build());
      } catch (Exception e) {
         // Logging instead of rethrowing keeps an ad failure from reaching the thread that runs
         // this.
         ErrorLogger.logError(info.tag, e);
      }
   }
}
