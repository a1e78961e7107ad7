package com.telvebex.privategallery.album;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the device's system services do for the viewer's jobs that Robolectric leaves out: the media
 * scanner answers each scan with the file's media URI, and the print system lays out and writes the
 * document an app hands it (as when the person presses Print). Tests name them in @Config(shadows).
 */
public final class ViewerDevice {
    private ViewerDevice() {
    }

    /** The media scanner: the file's row in the media provider (the stand-in), reported as the device does. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (String path : paths) {
                    Uri uri = null;
                    Uri files = MediaStore.Files.getContentUri("external");
                    try (Cursor c = context.getContentResolver().query(files, new String[]{"_id"}, "_data=?",
                            new String[]{path}, null)) {
                        if (c != null && c.moveToFirst()) {
                            uri = ContentUris.withAppendedId(files, c.getLong(0));
                        }
                    }
                    if (callback != null) {
                        callback.onScanCompleted(path, uri);
                    }
                }
            });
        }
    }

    /** One document the print system received, with what it made of it. */
    public static final class Printed {
        public final String jobName;
        public PrintDocumentInfo info;
        public File pdf;
        public CharSequence failure;
        public boolean finished;

        Printed(String jobName) {
            this.jobName = jobName;
        }

        /** The number of pages in the written PDF. */
        public int pages() throws java.io.IOException {
            String text = new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
            return text.split("/Type\\s*/Page[^s]", -1).length - 1;
        }
    }

    public static final List<Printed> printed = new ArrayList<>();

    /** The print system: lays out and writes the document, then ends the job, as after the person's Print. */
    @Implements(PrintManager.class)
    public static class PrintSpooler {
        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            Printed job = new Printed(printJobName);
            printed.add(job);
            new Handler(Looper.getMainLooper()).post(() -> {
                PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("default", "default", 300, 300))
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                adapter.onStart();
                adapter.onLayout(null, a4, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        job.info = info;
                    }

                    @Override
                    public void onLayoutFailed(CharSequence error) {
                        job.failure = error;
                    }
                }, new Bundle());
                if (job.info != null) {
                    try {
                        File out = File.createTempFile("print", ".pdf", Device.app().getCacheDir());
                        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out,
                                ParcelFileDescriptor.MODE_READ_WRITE)) {
                            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                                    new PrintDocumentAdapter.WriteResultCallback() {
                                        @Override
                                        public void onWriteFinished(PageRange[] pages) {
                                            job.pdf = out;
                                        }

                                        @Override
                                        public void onWriteFailed(CharSequence error) {
                                            job.failure = error;
                                        }
                                    });
                        }
                    } catch (java.io.IOException | IllegalStateException e) {
                        // Robolectric has no PDF renderer: PdfDocument reports itself closed at its first page
                        job.failure = e.toString();
                    }
                }
                adapter.onFinish();
                job.finished = true;
            });
            return null;
        }
    }

    /** A new process for the viewer's screens: their static state (selections, slideshow) starts empty. */
    public static void newProcess() {
        printed.clear();
        PhotoFragment.selectedPaths.clear();
        PhotoFragment.pendingPaths.clear();
        VideoFragment.moveFileList.clear();
        com.telvebex.privategallery.album.activity.PreviewActivity.slideshowRunning = false;
    }

    /** The media provider's URI of a file (its row in the files table), or null. */
    public static Uri mediaUri(File file) {
        Uri files = MediaStore.Files.getContentUri("external");
        try (Cursor c = Device.app().getContentResolver().query(files, new String[]{"_id"}, "_data=?",
                new String[]{file.getPath()}, null)) {
            return c != null && c.moveToFirst() ? ContentUris.withAppendedId(files, c.getLong(0)) : null;
        }
    }

    /** The intent that a share sheet (the system's chooser) offers to the apps. */
    public static android.content.Intent chosen(android.content.Intent chooser) {
        if (chooser == null || !android.content.Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            return null;
        }
        return chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
    }

    /** The main screen after the first launch, with the given tab (R.id.photoTab...) tapped and its list loaded. */
    public static com.telvebex.privategallery.album.activity.MainActivity mainOnTab(int tab) {
        com.telvebex.privategallery.album.activity.MainActivity main = StartApp.firstLaunch();
        Device.until(() -> PhotoFragment.photoAdapter != null && PhotoFragment.photoAdapter.getItemCount() > 0
                && VideoFragment.adapter != null && VideoFragment.adapter.getItemCount() > 0);
        Device.tap(main.findViewById(tab));
        return main;
    }
}
