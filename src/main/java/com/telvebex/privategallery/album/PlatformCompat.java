/*
 * Groups static wrappers that each make one call into a newer Android platform API: SDK extension
 * version queries, resource loaders fed from a resources table, anonymous memory files, close
 * guards, process exit history and MediaParser parameters. The class keeps no state, so its
 * methods can be called in any order.
 */
package com.telvebex.privategallery.album;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;
import android.util.CloseGuard;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class PlatformCompat {
    public static int getRExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor fd) throws IOException {
        // A null assets provider means the provider supplies only the resources table read from
        // the descriptor.
        return ResourcesProvider.loadFromTable(fd, null);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static FileDescriptor createMemfd() throws ErrnoException {
        // Flags of zero create the memory file without close-on-exec or sealing; the name only
        // labels the file.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own package, and zero pid and zero limit mean all
        // recorded exits.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void noOp() {
    }

    public static void setExposeCaptionFormats(MediaParser mediaParser, ArrayList arrayList) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    public static void disableMatroskaCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", true);
    }

    public static void openCloseGuard(CloseGuard closeGuard) {
        // The string passed here is the close call that a leak report names if the guarded object
        // is never closed.
        closeGuard.open("response.body().close()");
    }

    public static int getFullExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void setExposeDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", true);
    }

    public static void setExposeChunkIndexAsMediaFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", true);
    }

    public static void setOverrideInBandCaptionDeclarations(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", true);
    }
}
