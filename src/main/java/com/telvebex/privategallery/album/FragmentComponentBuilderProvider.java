/*
 * Single-method interface through which a CallViewActivity is handed over for injection.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.CallViewActivity;

public interface FragmentComponentBuilderProvider {
    void injectCallViewActivity(CallViewActivity callViewActivity);
}
