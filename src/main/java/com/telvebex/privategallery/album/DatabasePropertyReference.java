/*
 * Base for property references with no bound receiver whose owner class is SupportSQLiteDatabase;
 * subclasses supply only name and signature.
 */
package com.telvebex.privategallery.album;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.CallableReference;

public abstract class DatabasePropertyReference extends PropertyReferenceBase {
	public DatabasePropertyReference(final String name, final String signature) {
		super(CallableReference.NO_RECEIVER, SupportSQLiteDatabase.class, name, signature, 0);
	}
}
