/*
 * Declares one hook for handing a BootCastReceiver instance to an implementer.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.callApp.receiverCalls.BootCastReceiver;

public interface DisableFragmentGetContextFixProvider {
   void injectBootCastReceiver(BootCastReceiver receiver);
}
