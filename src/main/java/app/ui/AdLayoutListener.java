/*
 * Acts on the ad container's global layout passes, where BaseActivity.showAd registers it, but
 * only on the first pass: it fills an AdInfo, creates the owner's Handler and posts adRunnable. It
 * shares the adStarted flag with its owner, so later passes do nothing.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewTreeObserver;

import app.ads.AdInfo;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final BaseActivity owner;

   public final Activity hostActivity;

   public AdLayoutListener(BaseActivity owner, Activity hostActivity) {
      this.owner = owner;
      this.hostActivity = hostActivity;
   }

   @Override
   public final void onGlobalLayout() {
      // the ad is started only once, on the first layout pass
      if(!owner.adStarted) {
         // Set before posting so that a layout pass arriving before the posted runnable runs still
         // sees the ad as started.
         owner.adStarted = true;
         AdInfo info = new AdInfo();
         info.tag = "AdShower";
         info.owner = owner.activityContext;
         info.host = hostActivity;
         owner.adInfo = info;
         owner.handler = new Handler();
         owner.handler.post(owner.adRunnable);
      }

   }
}
