package androidx.activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdInfo;
import app.ui.BaseActivity;
import app.util.ErrorLogger;

/**
 * Mode 22 is the ad runnable: it loads a banner into the owner's ad view.
 */
public final class e_2 implements Runnable {
   public final int mode;

   public final BaseActivity activity;

   public e_2(int mode, BaseActivity activity) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      if(mode == 22) {
         AdInfo info = activity.adInfo;
         try {
            AdView adView = info.owner.adView;
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(new AdRequest.Builder().build());
         } catch (Exception e) {
            ErrorLogger.logError(info.tag, e);
         }
      }

   }
}
