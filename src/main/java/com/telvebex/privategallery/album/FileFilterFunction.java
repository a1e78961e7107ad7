/*
 * Wraps a file filter and a directory filter as an IOFunction over a File. The mode fixed at
 * construction picks which FileUtils method receives both filters and the file: 0 selects OooO0o0,
 * and any other value selects OooOOO0.
 */
package com.telvebex.privategallery.album;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOFunction;

public final class FileFilterFunction implements IOFunction {
   public final int mode;
   public final IOFileFilter fileFilter;
   public final IOFileFilter dirFilter;

   public FileFilterFunction(final IOFileFilter fileFilter, final IOFileFilter dirFilter, final int mode) {
      this.mode = mode;
      this.fileFilter = fileFilter;
      this.dirFilter = dirFilter;
   }

   @Override
   public final Object apply(final Object file) {
      // Any mode other than 0 reaches the default branch, so only 0 leads to OooO0o0.
      switch (this.mode) {
         case 0:
            return FileUtils.OooO0o0(this.fileFilter, this.dirFilter, (File)file);
         default:
            return FileUtils.OooOOO0(this.fileFilter, this.dirFilter, (File)file);
      }
   }
}
