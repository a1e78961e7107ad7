/*
 * Checked exception whose two constructors, with or without a cause, reject a null or empty
 * message through Preconditions.checkNotEmpty, so a message-less instance fails when it is
 * constructed.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.common.internal.Preconditions;

public final class MlKitException extends Exception
{
    public MlKitException(String message)
    {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
    }

    public MlKitException(String message, Exception exception)
    {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), exception);
    }
}
