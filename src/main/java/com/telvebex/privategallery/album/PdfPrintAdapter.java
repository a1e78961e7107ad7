/*
 * Turns a list of image files into an A4 PDF for the Android print framework, with one image per
 * page, scaled to fit and centered. onLayout reports one page per list item. onWrite then decodes
 * each existing file through the decoder of the screen passed as source, draws it on its own page,
 * and writes the document to the descriptor the framework supplies. The variant field picks the
 * type that source is cast to, and onFinish uses it to reset the matching screen's static adapter
 * once the job ends. Variant 2 goes through writePdf, and the other variants run the same steps
 * inline.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import androidx.fragment.app.FragmentActivity;

import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Callers must pair variant with a matching source: AllFolderFragment for 0, DataDisplayActivity
 * for 1, PhotoFragment for 2, and ShowFolderItemActivity otherwise. A mismatch makes the cast in
 * onWrite, or in onFinish for the default case, throw ClassCastException.
 */
public final class PdfPrintAdapter extends PrintDocumentAdapter {
    // Selects which screen this adapter prints for: 0 all folders, 1 data display, 2 photos, else folder items
    public final int variant;
    /**
     * The screen whose bitmap decoder is used. It is held as Object and cast per variant only when
     * it is needed.
     */
    public final Object source;
    /**
     * MediaModel items printed in list order. Its size is the page count reported by onLayout, and
     * onWrite reads the list again, so any change between those calls changes what is printed.
     */
    public final ArrayList mediaList;
    /**
     * Builds the PrintedPdfDocument. Variants 0 and 2 cast it to FragmentActivity, so for those
     * variants it must be one.
     */
    public final Context context;

    public PdfPrintAdapter(Object source, ArrayList mediaList, Context context, int variant) {
        super();
        this.variant = variant;
        this.source = source;
        this.mediaList = mediaList;
        this.context = context;

    }

    private final void flushPending() {
    }

    private final void releaseJob() {
    }

    private final void resetState() {
    }

    private final void cancelTasks() {
    }

    /**
     * Performs the write for variant 2, decoding through PhotoFragment. The requested pageRanges
     * are not read: every readable image is written and ALL_PAGES is reported. Each normal path
     * ends in one callback, which is cancelled, failed or finished.
     */
    private final void writePdf(
            PageRange[] pageRanges,
            ParcelFileDescriptor descriptor,
            CancellationSignal cancellationSignal,
            WriteResultCallback callback
    ) {
        ArrayList arrayList = this.mediaList;

        // These attributes are built here rather than taken from onLayout. Each job therefore
        // renders A4 at 300 dpi in color with no margins, whatever was chosen in the print dialog.
        PrintAttributes printAttributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("default", "default", 300, 300))
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();

        // PrintedPdfDocument takes its page size and margins from these attributes, and the cast
        // requires context to be a FragmentActivity.
        PdfDocument pdfDocument = new PrintedPdfDocument((FragmentActivity) this.context, printAttributes);

        try {
            // A fallback size in points, used only if the media size is null. With A4 set above,
            // it is replaced.
            int pageWidth = 595;
            int pageHeight = 842;

            if (printAttributes.getMediaSize() != null) {
                // Mils multiply by 72 before dividing by 1000, so no whole inches are lost. For
                // example, 8270 mils gives 595 points.
                pageWidth = printAttributes.getMediaSize().getWidthMils() * 72 / 1000;
                pageHeight = printAttributes.getMediaSize().getHeightMils() * 72 / 1000;
            }

            int leftMargin = 0;
            int topMargin = 0;

            if (printAttributes.getMinMargins() != null) {
                // Here the division runs first, so a margin counts only in whole inches; 999 mils,
                // for example, gives 0. With NO_MARGINS both stay 0, and the printable area is the
                // full page.
                leftMargin = printAttributes.getMinMargins().getLeftMils() / 1000 * 72;
                topMargin = printAttributes.getMinMargins().getTopMils() / 1000 * 72;
            }

            // The left and top margins are reused for the right and bottom sides, so the printable
            // area is the page less two of each.
            int pdfWidth = pageWidth - leftMargin * 2;
            int pdfHeight = pageHeight - topMargin * 2;

            int i = 0;

            // Items are visited in list order. A missing file or a failed decode adds no page, and
            // the loop goes on to the next item.
            while (i < arrayList.size()) {
                // Cancellation is checked before each item, so at most the image in progress is
                // still drawn after a cancel. The document is closed here, and the return then
                // runs finally, which closes it again.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    pdfDocument.close();
                    return;
                }

                File imageFile = new File(((MediaModel) arrayList.get(i)).getFilePath());

                if (imageFile.exists()) {
                    // The page size in points is passed as the decode target. A null result skips
                    // the item without failing the job.
                    Bitmap originalBitmap = PhotoFragment.decodeSampledBitmap((PhotoFragment) this.source, ((MediaModel) arrayList.get(i)).getFilePath(), pageWidth, pageHeight);

                    if (originalBitmap != null) {
                        // The page number is index + 1 even when earlier items were skipped, so
                        // numbers can have gaps. If item 0 is missing, the first page written is
                        // numbered 2.
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i + 1).create();
                        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

                        Canvas pdfCanvas = page.getCanvas();

                        // Each ratio is the scale that would make the bitmap exactly fill the
                        // printable area along that axis.
                        float scaleX = (float) pdfWidth / (float) originalBitmap.getWidth();
                        float scaleY = (float) pdfHeight / (float) originalBitmap.getHeight();
                        // Taking the smaller scale fits the whole image inside the printable area
                        // with its aspect ratio kept. For example, a 1000x2000 bitmap on 595x841
                        // gives scales 0.595 and 0.4205. It uses 0.4205 and draws 420.5x841.
                        float scaleFactor = Math.min(scaleX, scaleY);

                        float contentWidth = originalBitmap.getWidth() * scaleFactor;
                        float contentHeight = originalBitmap.getHeight() * scaleFactor;

                        // The remaining space is split evenly to center the image. With the
                        // numbers above, xOffset = (595 - 420.5) / 2 = 87.25 and yOffset = 0.
                        float xOffset = leftMargin + (pdfWidth - contentWidth) / 2;
                        float yOffset = topMargin + (pdfHeight - contentHeight) / 2;

                        // The destination is in page points. A null source rect draws the whole
                        // bitmap into it, and because the rect keeps the bitmap's ratio the image
                        // is not distorted.
                        RectF destinationRect = new RectF(xOffset, yOffset, contentWidth + xOffset, contentHeight + yOffset);

                        pdfCanvas.drawBitmap(originalBitmap, null, destinationRect, null);

                        pdfDocument.finishPage(page);
                        // The bitmap is recycled only after finishPage has closed the page that
                        // draws it, which keeps one decoded image in memory per loop step.
                        originalBitmap.recycle();
                    }
                }
                i++;
            }

            // If every item was skipped, nothing is written to the descriptor and the job fails.
            // The return still passes through finally, which closes the document.
            if (pdfDocument.getPages().size() == 0) {
                callback.onWriteFailed("No pages to write.");
                return;
            }

            // Output goes to the file descriptor that the print framework handed to onWrite.
            FileOutputStream outputStream = new FileOutputStream(descriptor.getFileDescriptor());

            pdfDocument.writeTo(outputStream);
            // ALL_PAGES is reported no matter which ranges were requested.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (IOException e) {
            e.getMessage();
            // An IOException from writeTo is reported as a failure carrying its message. Other
            // exceptions, such as a ClassCastException on source, are not caught here and reach
            // the caller with no callback.
            callback.onWriteFailed("Error writing PDF: " + e.getMessage());
        } finally {
            // Runs on every exit from the try, including the no-pages return and the catch.
            pdfDocument.close();
        }
    }


    /**
     * Runs once the print job ends. Each variant leaves selection mode and clears the selection of its own
     * screen. The default variant also closes the progress dialog on the source activity.
     */
    @Override
    public final void onFinish() {
        switch (variant) {
            case 0:
                // Cases 0 to 2 reset adapters reached through static fields rather than through
                // source. They act on whatever adapter those fields hold when the job ends.
                AllFolderFragment.folderAdapter.exitSelectionMode();
                AllFolderFragment.folderAdapter.clearSelection();
                break;
            case 1:
                DataDisplayActivity.mediaAdapter.resetView();
                DataDisplayActivity.mediaAdapter.updateCounters();
                break;
            case 2:
                PhotoFragment.photoAdapter.exitSelectMode();
                PhotoFragment.photoAdapter.clearSelectedItems();
                break;
            default:
                // Only the default case touches source here, so it must be a
                // ShowFolderItemActivity, the same cast the default case of onWrite makes.
                ShowFolderItemActivity showFolderItemActivity = (ShowFolderItemActivity) this.source;
                showFolderItemActivity.adapter.updateSelectionTexts();
                showFolderItemActivity.dismissProgressDialog();
                break;
        }
    }

    @Override
    public final void onLayout(
            PrintAttributes oldAttributes,
            PrintAttributes newAttributes,
            CancellationSignal cancellationSignal,
            LayoutResultCallback callback,
            Bundle metadata
    ) {
        // All four cases behave the same way. oldAttributes, newAttributes and metadata are never
        // read, so the layout does not react to paper or margin changes.
        switch (variant) {
            case 0:
                // On cancel, only onLayoutCancelled is sent and no document info is built.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    break;
                } else {
                    // The page count is the size of mediaList, counted before any file is checked
                    // or decoded.
                    PrintDocumentInfo info = new PrintDocumentInfo.Builder("Image_Print_Job")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(this.mediaList.size())
                            .build();
                    // Passing true marks the layout as changed, so the framework requests a fresh
                    // onWrite.
                    callback.onLayoutFinished(info, true);
                    break;
                }
            case 1:
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    break;
                } else {
                    PrintDocumentInfo info = new PrintDocumentInfo.Builder("Image_Print_Job")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(this.mediaList.size())
                            .build();
                    callback.onLayoutFinished(info, true);
                    break;
                }
            case 2:
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    break;
                } else {
                    PrintDocumentInfo info = new PrintDocumentInfo.Builder("Image_Print_Job")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(this.mediaList.size())
                            .build();
                    callback.onLayoutFinished(info, true);
                    break;
                }
            default:
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    break;
                } else {
                    PrintDocumentInfo info = new PrintDocumentInfo.Builder("Image_Print_Job")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(this.mediaList.size())
                            .build();
                    callback.onLayoutFinished(info, true);
                    break;
                }
        }
    }


    @Override
    public final void onStart() {
        int i = this.variant;
    }

    @Override
    public final void onWrite(
            PageRange[] pageRanges,
            ParcelFileDescriptor descriptor,
            CancellationSignal cancellationSignal,
            WriteResultCallback callback
    ) {
        // Dispatches on variant. Cases 0, 1 and the default each repeat the writePdf steps inline
        // with their own source cast and decoder, and case 2 delegates. Every case ends in break,
        // so no case falls into the next.
        switch (variant) {
            case 0:
                ArrayList arrayList = this.mediaList;

                PrintAttributes printAttributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("default", "default", 300, 300)).setColorMode(PrintAttributes.COLOR_MODE_COLOR).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                // Variant 0 requires context to be a FragmentActivity and source to be an
                // AllFolderFragment.
                PrintedPdfDocument printedPdfDocument = new PrintedPdfDocument((FragmentActivity) this.context, printAttributes);

                try {
                    int pageWidth = 595;
                    int pageHeight = 842;
                    if (printAttributes.getMediaSize() != null) {
                        pageWidth = printAttributes.getMediaSize().getWidthMils() * 72 / 1000;
                        pageHeight = printAttributes.getMediaSize().getHeightMils() * 72 / 1000;
                    }

                    int leftMargin = 0;
                    int topMargin = 0;
                    if (printAttributes.getMinMargins() != null) {
                        // As in writePdf, the margins count only in whole inches, and with
                        // NO_MARGINS both are 0.
                        leftMargin = printAttributes.getMinMargins().getLeftMils() / 1000 * 72;
                        topMargin = printAttributes.getMinMargins().getTopMils() / 1000 * 72;
                    }

                    int printableWidth = pageWidth - leftMargin * 2;
                    int printableHeight = pageHeight - topMargin * 2;
                    for (int index = 0; index < arrayList.size(); index++) {
                        // Cancel is checked before each item. The early return skips the break,
                        // but finally still runs.
                        if (cancellationSignal.isCanceled()) {
                            callback.onWriteCancelled();
                            printedPdfDocument.close();
                            return;
                        }

                        File file = new File(((MediaModel) arrayList.get(index)).getFilePath());
                        if (file.exists()) {
                            // This is AllFolderFragment's decoder, the variant 0 counterpart of
                            // the one in writePdf. A missing file or a null bitmap leaves no page.
                            Bitmap bitmapDecodeScaledBitmap = AllFolderFragment.decodeScaledBitmap((AllFolderFragment) this.source, ((MediaModel) arrayList.get(index)).getFilePath(), pageWidth, pageHeight);

                            if (bitmapDecodeScaledBitmap != null) {
                                PdfDocument.Page pageStartPage = printedPdfDocument.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, index + 1).create());

                                Canvas canvas = pageStartPage.getCanvas();
                                // This uses the same fit-and-center math as writePdf. On the
                                // 595x841 page, a 3000x1500 bitmap gets min(595/3000, 841/1500) =
                                // 0.1983, is drawn 595x297.5, and sits at top (841 - 297.5) / 2 =
                                // 271.75.
                                float scale = Math.min(printableWidth / (float) bitmapDecodeScaledBitmap.getWidth(), printableHeight / (float) bitmapDecodeScaledBitmap.getHeight());
                                float width = bitmapDecodeScaledBitmap.getWidth() * scale;
                                float height = bitmapDecodeScaledBitmap.getHeight() * scale;
                                float left = leftMargin + ((printableWidth - width) / 2.0f);
                                float top = topMargin + ((printableHeight - height) / 2.0f);

                                RectF rectF = new RectF(left, top, width + left, height + top);
                                canvas.drawBitmap(bitmapDecodeScaledBitmap, null, rectF, null);

                                printedPdfDocument.finishPage(pageStartPage);
                                // The bitmap is freed only after finishPage, so one decoded image
                                // is alive at a time.
                                bitmapDecodeScaledBitmap.recycle();
                            }
                        }
                    }

                    // If nothing was drawn, the job fails, and the break leaves the switch only
                    // after finally has closed the document.
                    if (printedPdfDocument.getPages().size() == 0) {
                        callback.onWriteFailed("No pages to write.");
                        break;
                    }

                    FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor());
                    printedPdfDocument.writeTo(fileOutputStream);
                    // Every page is reported as written, whatever pageRanges asked for.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    e.getMessage();
                    // Only an IOException is turned into a failure callback. Other exceptions
                    // leave onWrite with no callback.
                    callback.onWriteFailed("Error writing PDF: " + e.getMessage());
                    break;

                } finally {
                    // Closes the document on the success path and on both failure paths.
                    printedPdfDocument.close();
                }
                break;
            case 1:
                ArrayList arrayList2 = this.mediaList;

                PrintAttributes printAttributes2 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("default", "default", 300, 300)).setColorMode(PrintAttributes.COLOR_MODE_COLOR).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                // Variant 1 passes context without a cast, but source must be a
                // DataDisplayActivity.
                PrintedPdfDocument printedPdfDocument2 = new PrintedPdfDocument(this.context, printAttributes2);

                try {
                    int pageWidth = 595;
                    int pageHeight = 842;
                    if (printAttributes2.getMediaSize() != null) {
                        pageWidth = printAttributes2.getMediaSize().getWidthMils() * 72 / 1000;
                        pageHeight = printAttributes2.getMediaSize().getHeightMils() * 72 / 1000;
                    }

                    int leftMargin = 0;
                    int topMargin = 0;
                    if (printAttributes2.getMinMargins() != null) {
                        leftMargin = printAttributes2.getMinMargins().getLeftMils() / 1000 * 72;
                        topMargin = printAttributes2.getMinMargins().getTopMils() / 1000 * 72;
                    }

                    int printableWidth = pageWidth - leftMargin * 2;
                    int printableHeight = pageHeight - topMargin * 2;

                    for (int index = 0; index < arrayList2.size(); index++) {
                        // Cancellation is checked before each item, so at most the image in
                        // progress is finished after a cancel.
                        if (cancellationSignal.isCanceled()) {
                            callback.onWriteCancelled();
                            printedPdfDocument2.close();
                            return;
                        }

                        File file2 = new File(((MediaModel) arrayList2.get(index)).getFilePath());
                        if (file2.exists()) {
                            // This is DataDisplayActivity's decoder, with the page size in points
                            // as its target. Null means the item is skipped.
                            Bitmap bitmapDecodeScaledBitmap2 = DataDisplayActivity.decodeSampledBitmap((DataDisplayActivity) this.source, ((MediaModel) arrayList2.get(index)).getFilePath(), pageWidth, pageHeight);

                            if (bitmapDecodeScaledBitmap2 != null) {
                                // The page number follows the list index, so skipped items leave
                                // gaps in the numbering.
                                PdfDocument.Page pageStartPage2 = printedPdfDocument2.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, index + 1).create());

                                Canvas canvas2 = pageStartPage2.getCanvas();
                                // For example, an 800x800 bitmap gets min(595/800, 841/800) =
                                // 0.74375 and is drawn 595x595 with its top at (841 - 595) / 2 =
                                // 123.
                                float scale2 = Math.min(printableWidth / (float) bitmapDecodeScaledBitmap2.getWidth(), printableHeight / (float) bitmapDecodeScaledBitmap2.getHeight());
                                float width2 = bitmapDecodeScaledBitmap2.getWidth() * scale2;
                                float height2 = bitmapDecodeScaledBitmap2.getHeight() * scale2;
                                float left2 = leftMargin + ((printableWidth - width2) / 2.0f);
                                float top2 = topMargin + ((printableHeight - height2) / 2.0f);

                                RectF rectF2 = new RectF(left2, top2, width2 + left2, height2 + top2);
                                canvas2.drawBitmap(bitmapDecodeScaledBitmap2, null, rectF2, null);

                                printedPdfDocument2.finishPage(pageStartPage2);
                                bitmapDecodeScaledBitmap2.recycle();
                            }
                        }
                    }

                    // With no pages the job fails and nothing reaches the descriptor.
                    if (printedPdfDocument2.getPages().size() == 0) {
                        callback.onWriteFailed("No pages to write.");
                        break;
                    }

                    FileOutputStream fileOutputStream2 = new FileOutputStream(descriptor.getFileDescriptor());
                    printedPdfDocument2.writeTo(fileOutputStream2);
                    // Success is reported only after writeTo returns without an IOException.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e2) {
                    e2.getMessage();
                    callback.onWriteFailed("Error writing PDF: " + e2.getMessage());
                    break;

                } finally {
                    printedPdfDocument2.close();
                }
                break;
            case 2:
                // Variant 2 uses the shared writePdf, whose decoder casts source to PhotoFragment
                // and whose document creation casts context to FragmentActivity.
                writePdf(pageRanges, descriptor, cancellationSignal, callback);
                break;
            default:
                ArrayList arrayList11 = this.mediaList;

                PrintAttributes printAttributes3 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("default", "default", 300, 300)).setColorMode(PrintAttributes.COLOR_MODE_COLOR).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                // In the default case source must be a ShowFolderItemActivity, the type onFinish
                // also expects when it dismisses the progress dialog.
                PrintedPdfDocument printedPdfDocument3 = new PrintedPdfDocument(this.context, printAttributes3);

                try {
                    int pageWidth3 = 595;
                    int pageHeight3 = 842;
                    if (printAttributes3.getMediaSize() != null) {
                        pageWidth3 = printAttributes3.getMediaSize().getWidthMils() * 72 / 1000;
                        pageHeight3 = printAttributes3.getMediaSize().getHeightMils() * 72 / 1000;
                    }

                    int leftMargin = 0;
                    int topMargin = 0;

                    if (printAttributes3.getMinMargins() != null) {
                        leftMargin = printAttributes3.getMinMargins().getLeftMils() / 1000 * 72;
                        topMargin = printAttributes3.getMinMargins().getTopMils() / 1000 * 72;
                    }

                    int printableWidth = pageWidth3 - leftMargin * 2;
                    int printableHeight = pageHeight3 - topMargin * 2;

                    for (int index = 0; index < arrayList11.size(); index++) {
                        // The cancel check runs before each item, and the close here is repeated
                        // by finally on the way out.
                        if (cancellationSignal.isCanceled()) {
                            callback.onWriteCancelled();
                            printedPdfDocument3.close();
                            return;
                        }

                        File file3 = new File(((MediaModel) arrayList11.get(index)).getFilePath());
                        if (file3.exists()) {
                            // This is ShowFolderItemActivity's decoder. A missing file or a null
                            // bitmap means this item adds no page.
                            Bitmap bitmapDecodeScaledBitmap3 = ShowFolderItemActivity.decodeSampledBitmap((ShowFolderItemActivity) this.source, ((MediaModel) arrayList11.get(index)).getFilePath(), pageWidth3, pageHeight3);

                            if (bitmapDecodeScaledBitmap3 != null) {
                                PdfDocument.Page pageStartPage3 = printedPdfDocument3.startPage(new PdfDocument.PageInfo.Builder(pageWidth3, pageHeight3, index + 1).create());

                                Canvas canvas3 = pageStartPage3.getCanvas();
                                // Taking the smaller ratio keeps the whole image inside the page.
                                // A wide image fills the width and a tall one fills the height.
                                float scale3 = Math.min(printableWidth / (float) bitmapDecodeScaledBitmap3.getWidth(), printableHeight / (float) bitmapDecodeScaledBitmap3.getHeight());
                                float width3 = bitmapDecodeScaledBitmap3.getWidth() * scale3;
                                float height3 = bitmapDecodeScaledBitmap3.getHeight() * scale3;
                                float left3 = leftMargin + ((printableWidth - width3) / 2.0f);
                                float top3 = topMargin + ((printableHeight - height3) / 2.0f);

                                RectF rectF3 = new RectF(left3, top3, width3 + left3, height3 + top3);
                                canvas3.drawBitmap(bitmapDecodeScaledBitmap3, null, rectF3, null);

                                printedPdfDocument3.finishPage(pageStartPage3);
                                // The bitmap is recycled only after its page is finished, keeping
                                // one decoded image alive per loop step.
                                bitmapDecodeScaledBitmap3.recycle();
                            }
                        }
                    }

                    // If every item was skipped, the job fails and the descriptor is left
                    // unwritten.
                    if (printedPdfDocument3.getPages().size() == 0) {
                        callback.onWriteFailed("No pages to write.");
                        break;
                    }

                    FileOutputStream fileOutputStream3 = new FileOutputStream(descriptor.getFileDescriptor());
                    printedPdfDocument3.writeTo(fileOutputStream3);
                    // ALL_PAGES is reported regardless of the pageRanges requested.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e3) {
                    e3.getMessage();
                    // The IOException message is passed on to the print framework as the failure
                    // reason.
                    callback.onWriteFailed("Error writing PDF: " + e3.getMessage());
                    break;

                } finally {
                    // The document is closed on every exit from the try before the switch is left.
                    printedPdfDocument3.close();
                }
                break;
        }
    }

}
