/*
 * Holds two shared coroutine start policies: sortByName uses SharingStarted.Eagerly and sortByDate
 * uses SharingStarted.Lazily.
 */
package com.telvebex.privategallery.album;

import kotlinx.coroutines.flow.SharingStarted;

public final class SortOrderHolder {

    public static final SharingStarted sortByName = SharingStarted.Companion.getEagerly();
    public static final SharingStarted sortByDate = SharingStarted.Companion.getLazily();
}
