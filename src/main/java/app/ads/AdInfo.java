/*
 * AdRunnable reads owner's ad view from this and logs its failures under tag.
 */
package app.ads;

import android.app.Activity;

import app.ui.BaseActivity;

/**
 * What the ad runnable needs: the tag to log under, the activity owning the ad view and the host.
 */
public final class AdInfo {
   public String tag;
   public BaseActivity owner;
   public Activity host;
}
