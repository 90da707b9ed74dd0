/*
 * Supplies behaviour shared by the calculator screens: a dim-screen wake lock, number parsing that
 * falls back to 0.0, copy and share of a result, the options menu with rate, share and settings,
 * keyboard hiding and an ad banner. The result field acts as the availability flag for copy and
 * share, and an empty string makes both show a message instead. Ad start is split across showAd,
 * AdLayoutListener and adRunnable, which share adStarted, adInfo, handler and adView. Most methods
 * catch any exception and pass it to ErrorLogger.logError.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.ralvono.ilyasapps.logantilogcalculator.R;
import com.ralvono.ilyasapps.logantilogcalculator.activity_settings;

import app.ads.AdInfo;
import app.analytics.EventLogger;
import app.compat.CompatActivity;
import app.compat.CompatContextListener;
import app.compat.CompatStateProvider;
import app.util.ErrorLogger;

public abstract class BaseActivity extends CompatActivity {
   /**
    * Last result text; the empty string means no result, which copyResult and shareResult check
    * before acting.
    */
   public String result;
   public final String tag;
   /**
    * Created by AdLayoutListener on its first layout pass and null until then.
    */
   public Handler handler;
   /**
    * Turned true by AdLayoutListener so the ad start runs once per activity instance.
    */
   public boolean adStarted;
   /**
    * Set to this in onCreate and null before it, so helpers that read it must not run before
    * onCreate.
    */
   public BaseActivity activityContext;

   public BaseActivity() {
      // Registered in the constructor so the provider exists before onCreate runs.
      savedStateController.registry.registerProvider("androidx:appcompat", new CompatStateProvider(this));
      addContextListener(new CompatContextListener(this));
      result = "";
      tag = "BaseActivity";
      adStarted = false;
      newline = "\n";
      // Built with this instance at construction, so adRunnable is already set before showAd or
      // any layout pass.
      adRunnable = new AdRunnable(this);
   }

   /**
    * Assigned in the constructor and read only by shareResult.
    */
   public final String newline;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.activityContext = this;

      try {
         PowerManager powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
         // keeps the screen on (dimmed) for up to ten minutes while this screen is shown
         this.wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, tag);
         // The timeout lets the lock lapse on its own even if onPause never runs.
         this.wakeLock.acquire(600000L);
      } catch (Exception e) {
         // If newWakeLock throws, wakeLock stays null, which onResume and onPause check for.
         ErrorLogger.logError(tag, e);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // taken again when the user comes back; released in onPause
      if (this.wakeLock != null && !this.wakeLock.isHeld()) {
         this.wakeLock.acquire(600000L);
      }
   }

   @Override
   public void onPause() {
      // isHeld guards against releasing a lock that has already timed out, since releasing an
      // unheld counted lock throws.
      if (this.wakeLock != null && this.wakeLock.isHeld()) {
         this.wakeLock.release();
      }
      super.onPause();
   }

   /**
    * Returns 0.0 for an empty string, a lone minus sign or unparsable text. For example, "-" gives
    * 0.0 with no message, "1e" gives 0.0 and shows the format message, and "-2.5" gives -2.5. Null
    * text is caught by the general clause and logged.
    */
   public final double parseNumber(String text) {
      double number = 0.0;
      try {
         if (!text.isEmpty() && !text.equals("-")) {
            number = Double.parseDouble(text);
         }
      } catch (NumberFormatException e) {
         ErrorLogger.showMessage(this.activityContext, "Number not in correct format.");
      } catch (Exception e) {
         ErrorLogger.logError(this.tag, e);
      }
      return number;
   }

   /**
    * Copies the passed text under the app-name label, but checks the result field, not the
    * parameter, for availability.
    */
   public final void copyResult(String result) {
      try {
         if (this.result.length() == 0) {
            ErrorLogger.showMessage(this.activityContext, "Result not available.");
         } else {
            ClipboardManager clipboard = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(this.getApplication().getString(R.string.app_name), result);
            clipboard.setPrimaryClip(clip);
            ErrorLogger.showMessage(this.activityContext, "Result copied to clipboard");
            EventLogger.logEvent(this.activityContext, "buttons_click", "copy");
         }
      } catch (Exception e) {
         ErrorLogger.logError(this.tag, e);
      }
   }

   public final void openRatePage() {
      try {
         // Tries the store app's market URI first, with flags that open it as a separate document
         // task kept out of history.
         String packageName = this.activityContext.getPackageName();
         Uri uri = Uri.parse("market://details?id=" + packageName);
         Intent intent = new Intent(Intent.ACTION_VIEW, uri);
         intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NO_HISTORY);
         startActivity(intent);
      } catch (ActivityNotFoundException e) {
         // no store app installed, fall back to the web page
         String packageName = this.activityContext.getPackageName();
         Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
         startActivity(new Intent(Intent.ACTION_VIEW, uri));
      } catch (Exception e) {
         ErrorLogger.logError(this.tag, e);
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      try {
         MenuInflater inflater = this.getMenuInflater();
         inflater.inflate(R.menu.menu, menu);
      } catch (Exception e) {
         ErrorLogger.logError("BaseActivity", e);
      }
      // Returns true even if inflation failed, so the menu is still offered, possibly empty.
      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      try {
         int id = item.getItemId();
         if (id == R.id.rate) {
            this.openRatePage();
         } else if (id == R.id.share) {
            this.shareApp();
         } else if (id == R.id.settings) {
            Intent intent = new Intent(this.activityContext, activity_settings.class);
            startActivity(intent);
         } else {
            // Unknown items return the superclass's answer; handled items and caught errors return
            // true.
            return super.onOptionsItemSelected(item);
         }
      } catch (Exception e) {
         ErrorLogger.logError(this.tag, e);
      }
      return true;
   }

   public final void shareApp() {
      try {
         Intent shareIntent = new Intent(Intent.ACTION_SEND);
         shareIntent.setType("text/plain");
         String packageName = this.activityContext.getPackageName();
         String playURL = "https://play.google.com/store/apps/details?id=" + packageName;
         String app_name = this.activityContext.getString(R.string.app_name);
         // For an app named Calc, the text reads "Hi, download this Calc app:" followed by the
         // store link on the next line.
         String body = "Hi, download this " + app_name + " app:\n" + playURL;
         shareIntent.putExtra(Intent.EXTRA_SUBJECT, app_name);
         shareIntent.putExtra(Intent.EXTRA_TEXT, body);
         Intent chooserIntent = Intent.createChooser(shareIntent, "Sharing Option");
         startActivity(chooserIntent);
         EventLogger.logEvent(this.activityContext, "app_buttons_click", "share");
      } catch (Exception e) {
         ErrorLogger.logError("BaseActivity", e);
      }
   }

   public final void shareResult(String result) {
      try {
         if (this.result.length() == 0) {
            ErrorLogger.showMessage(this.activityContext, "Result not available.");
         } else {
            Application application = this.getApplication();
            String app_name = application.getString(R.string.app_name);
            // The shared text is the passed result, then "Info provided by: ", a line break, then
            // the store link. For result "x" it starts "xInfo provided by: ".
            String body = result + "Info provided by: " + this.newline;
            String playURL = "http://play.google.com/store/apps/details?id=";
            String shareText = body + playURL + this.activityContext.getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, app_name);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            Intent chooserIntent = Intent.createChooser(sharingIntent, "Sharing Option");
            startActivity(chooserIntent);
            EventLogger.logEvent(this.activityContext, "buttons_click", "share_info");
         }
      } catch (Exception e) {
         ErrorLogger.logError("BaseActivity", e);
      }
   }

   public final void hideKeyboard() {
      try {
         InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
         // Nothing is hidden when no view has focus; HIDE_NOT_ALWAYS keeps a keyboard that was
         // forced open.
         if (imm != null && this.getCurrentFocus() != null) {
            View view = this.getCurrentFocus();
            if (view != null) {
               IBinder token = view.getWindowToken();
               imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
         }
      } catch (Exception e) {
         ErrorLogger.logError(this.tag, e);
      }
   }

   /**
    * Replaces the contents of adLayout with a fresh AdView, keeps it in adView and leaves the ad
    * start to AdLayoutListener on the next layout pass. The host activity passes through to the
    * AdInfo that the listener builds.
    */
   public final void showAd(Activity host) {
      try {
         // If the content view has no adLayout, the resulting NullPointerException is caught and
         // logged.
         LinearLayout adLayout = this.findViewById(R.id.adLayout);
         adLayout.removeAllViews();
         AdView adView = new AdView(this);
         this.adView = adView;
         adLayout.addView(adView);
         // the ad is loaded once the layout has been measured
         AdLayoutListener layoutListener = new AdLayoutListener(this, host);
         ViewTreeObserver observer = adLayout.getViewTreeObserver();
         observer.addOnGlobalLayoutListener(layoutListener);
      } catch (Exception e) {
         ErrorLogger.logError(this.tag, e);
      }
   }

   public final AdRunnable adRunnable;
   /**
    * Filled by AdLayoutListener with this activity's context and the host activity.
    */
   public AdInfo adInfo;
   public AdView adView;
   /**
    * Null if wake lock creation failed in onCreate.
    */
   public PowerManager.WakeLock wakeLock;
}
