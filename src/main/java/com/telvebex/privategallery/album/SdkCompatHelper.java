/*
 * Gathers static one-line pass-throughs to platform APIs: ContentInfo.Builder construction and
 * setters, WindowInsets rounded corners, PackageManager checksum requests, expedited JobInfo, and
 * an OutcomeReceiver cast. No method adds checks or logic of its own, so nulls and failures behave
 * exactly as in the platform call. Builder setters return nothing here, so callers keep the
 * builder and call `build` on it themselves.
 */
package com.telvebex.privategallery.album;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzaxv;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class SdkCompatHelper {
   public static OutcomeReceiver asOutcomeReceiver(Object value) {
      // Unchecked cast; a non-OutcomeReceiver argument throws ClassCastException.
      return (OutcomeReceiver)value;
   }

   public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
      return new ContentInfo.Builder(clip, source);
   }

   public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo info) {
      return new ContentInfo.Builder(info);
   }

   public static RoundedCorner getTopLeftRoundedCorner(WindowInsets insets) {
      // 0 is WindowInsets.POSITION_TOP_LEFT; the result is null when that corner is not rounded.
      return insets.getRoundedCorner(0);
   }

   public static void noOp() {
   }

   public static void setClip(ContentInfo.Builder builder, ClipData clip) {
      builder.setClip(clip);
   }

   public static void requestPackageChecksums(
      PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzatw listener
   ) throws PackageManager.NameNotFoundException, CertificateEncodingException {
      // Requests whole-package checksums with splits excluded (`false`) and required-type mask 8;
      // the listener is called back asynchronously.
      packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
   }

   public static void setExpedited(JobInfo.Builder builder) {
      builder.setExpedited(true);
   }

   /**
    * Same request as the overload above, differing only in the listener's declared type.
    */
   public static void requestPackageChecksums(
      PackageManager packageManager, String packageName, ArrayList trustedInstallers, zzaxv listener
   ) throws PackageManager.NameNotFoundException, CertificateEncodingException {
      packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
   }

   public static void setSource(ContentInfo.Builder builder, int source) {
      builder.setSource(source);
   }

   public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
      builder.setExtras(extras);
   }

   public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
      builder.setLinkUri(linkUri);
   }

   public static RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
      // 1 is WindowInsets.POSITION_TOP_RIGHT; null when that corner is not rounded.
      return insets.getRoundedCorner(1);
   }

   public static void setFlags(ContentInfo.Builder builder, int flags) {
      builder.setFlags(flags);
   }
}
