/*
 * Bundles several unrelated callbacks into one class: the `delegate`'s runtime type decides which
 * interface methods can be called, and `kind` picks a branch inside some of them. Each method
 * casts `delegate` to the type it needs, so calling a method whose cast does not match the stored
 * object throws ClassCastException. Only `apply`, `get` and `test` read `kind`. `onActivityResult`
 * handles a folder-pick result for WhatsAppStatusFragment. It writes the chosen URI into that
 * fragment's static `currentUri` and into shared preferences, then opens statuses or re-shows the
 * permission dialog.
 */
package com.telvebex.privategallery.album;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.animation.AnimatableView;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;

public final class FolderPickResultCallback
   implements IOSupplier,
   ValueSupplier,
   FragmentResultListener,
   IOPredicate,
   IOTriFunction,
   ActivityResultCallback,
   AnimatableView.Listener {
   /**
    * Branch selector; 17 picks the InputStream read in `apply`, 9 the flag in `get`, and 15 the
    * negation in `test`.
    */
   public final int kind;
   /**
    * Source object for every callback; its required type depends on which interface method is
    * invoked.
    */
   public final Object delegate;

   @Override
   public Object apply(Object buffer, Object offset, Object length) throws IOException {
      // Both branches return the number of bytes read, or -1 at end of stream, boxed as Integer;
      // any kind other than 17 expects a RandomAccessFile.
      switch (this.kind) {
         case 17:
            return ((InputStream)this.delegate).read((byte[])buffer, (Integer)offset, (Integer)length);
         default:
            return ((RandomAccessFile)this.delegate).read((byte[])buffer, (Integer)offset, (Integer)length);
      }
   }

   public FolderPickResultCallback(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public Object get() {
      try {
         // Kind 9 returns the boxed flag. Other kinds open the URL, and the caller
         // owns that stream and must close it.
         switch (this.kind) {
            case 9:
               return ((AtomicBoolean)this.delegate).get();
            default:
               return ((URL)this.delegate).openStream();
         }
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   @Override
   public void onActivityResult(Object resultObject) {
      ActivityResult result = (ActivityResult)resultObject;
      WhatsAppStatusFragment fragment = (WhatsAppStatusFragment)this.delegate;
      // -1 is Activity.RESULT_OK; any other code, cancellation included, falls to the else branch
      // and only re-shows the dialog.
      if (result.getResultCode() == -1) {
         Intent data = result.getData();
         // Cleared first, so if `data` is null and `requireNonNull` throws, `currentUri` is left
         // null rather than holding the previous pick.
         WhatsAppStatusFragment.currentUri = null;
         Objects.requireNonNull(data);
         WhatsAppStatusFragment.currentUri = data.getData();
         // Persisting read permission keeps the picked tree URI usable after the app restarts,
         // which the saved "whatsappPath" string relies on.
         fragment.getActivity()
            .getContentResolver()
            .takePersistableUriPermission(WhatsAppStatusFragment.currentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
         if (WhatsAppStatusFragment.currentUri != null) {
            // Uses preferences named after the package in private mode, so any reader of
            // "whatsappPath" must open the same file.
            SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences(fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putString("whatsappPath", WhatsAppStatusFragment.currentUri.toString());
            editor.apply();
            // Statuses open if any one of the three folder checks passes; otherwise the dialog
            // stays up for another pick.
            if (fragment.isWhatsappFolderGranted() || fragment.isGbFolderGranted() || fragment.isBusinessFolderGranted()) {
               fragment.openStatuses();
               if (fragment.permissionDialog != null) {
                  fragment.permissionDialog.dismiss();
               }
            } else if (fragment.permissionDialog != null) {
               fragment.permissionDialog.show();
            }
         }
      } else {
         if (fragment.permissionDialog != null) {
            fragment.permissionDialog.show();
         }
      }
   }

   @Override
   public void onAnimationEnd() {
      ((Animator)this.delegate).start();
   }

   @Override
   public void onFragmentResult(String requestKey, Bundle result) {
      ((Function22)this.delegate).invoke(requestKey, result);
   }

   @Override
   public boolean test(Object value) throws IOException {
      // For kind 15 the delegate must be an IOPredicate, and the result is its inverse; for any
      // other kind the value is compared for equality against the delegate itself.
      return this.kind != 15 ? IOPredicate.isEqual(this.delegate).test(value) : ((IOPredicate)this.delegate).negate().test(value);
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
