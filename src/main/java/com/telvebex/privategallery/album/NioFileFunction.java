/*
 * Turns a fixed opcode into a single java.nio.file.Files call. Three apply methods accept one,
 * three or four arguments, and the same opcode selects a different Files operation in each of
 * them, so callers must pair each opcode with the right arity. Arguments arrive as Object and are
 * cast in place, so a wrong type throws ClassCastException. IOExceptions from Files pass through
 * to the caller. The class also acts as an OnFailureListener that only logs.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.internal.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.Set;

import org.apache.commons.io.function.IOFunction;

public final class NioFileFunction implements IOFunction, OnFailureListener {
   /**
    * Set once in the constructor, this value selects the branch in all three apply methods.
    */
   public final int opcode;

   public NioFileFunction(final int opcode) {
      this.opcode = opcode;
   }

   @Override
   public Object apply(Object path) throws IOException {
      // Opcodes without their own case here, including 1, 3, 4, 5, 12, 13, 15, 21, 22 and any
      // number not listed, open a directory stream. That stream holds a handle and must be closed
      // by the caller.
      switch (this.opcode) {
         case 0:
            return Files.readAllLines((Path)path);
         case 1:
         case 3:
         case 4:
         case 5:
         case 12:
         case 13:
         case 15:
         case 21:
         case 22:
         default:
            return Files.newDirectoryStream((Path)path);
         case 2:
            // Files.size returns a primitive long, which is boxed to Long because the method
            // returns Object.
            return Files.size((Path)path);
         case 6:
            return Files.newBufferedReader((Path)path);
         case 8:
            return Files.readSymbolicLink((Path)path);
         case 10:
            return Files.probeContentType((Path)path);
         case 14:
            return Files.isHidden((Path)path);
         case 16:
            return Files.deleteIfExists((Path)path);
         case 18:
            // Files.lines reads lazily and keeps the file open until the returned stream is
            // closed.
            return Files.lines((Path)path);
         case 19:
            return Files.getFileStore((Path)path);
      }
   }

   // IOTriFunction role (not declared: its default andThen clashes with IOFunction's).
   public Object apply(Object first, Object second, Object third) throws IOException {
      // In this arity, opcodes without their own case copy an InputStream to a target Path. The
      // third argument must be a CopyOption array, and an empty array is allowed.
      switch (this.opcode) {
         case 0:
         case 2:
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 14:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
         default:
            return Files.copy((InputStream)first, (Path)second, (CopyOption[])third);
         case 1:
            return Files.readAttributes((Path)first, (Class)second, (LinkOption[])third);
         case 3:
            return Files.createTempFile((String)first, (String)second, (FileAttribute[])third);
         case 4:
            return Files.newBufferedWriter((Path)first, (Charset)second, (OpenOption[])third);
         case 5:
            return Files.copy((Path)first, (Path)second, (CopyOption[])third);
         case 12:
            return Files.write((Path)first, (Iterable)second, (OpenOption[])third);
         case 13:
            return Files.newByteChannel((Path)first, (Set)second, (FileAttribute[])third);
         case 15:
            return Files.createSymbolicLink((Path)first, (Path)second, (FileAttribute[])third);
         case 21:
            return Files.readAttributes((Path)first, (String)second, (LinkOption[])third);
         case 22:
            return Files.createTempDirectory((Path)first, (String)second, (FileAttribute[])third);
      }
   }

   // IOQuadFunction role (not declared, for the same reason).
   public Object apply(Object path, Object second, Object third, Object fourth) throws IOException {
      // Opcodes 7, 9 and 11 have their own cases here, and every other opcode walks a file tree.
      // For that walk the third argument must be an Integer giving the maximum depth, and a null
      // value fails when it is unboxed.
      switch (this.opcode) {
         case 7:
            return Files.setAttribute((Path)path, (String)second, third, (LinkOption[])fourth);
         case 9:
            return Files.write((Path)path, (Iterable)second, (Charset)third, (OpenOption[])fourth);
         case 11:
            return Files.createTempFile((Path)path, (String)second, (String)third, (FileAttribute[])fourth);
         default:
            return Files.walkFileTree((Path)path, (Set)second, (Integer)third, (FileVisitor)fourth);
      }
   }

   @Override
   public void onFailure(final Exception exception) {
      // A failure is only logged with its exception. Nothing is retried and no error is passed on.
      Logger.getLogger().e("Error fetching settings.", exception);
   }
}
