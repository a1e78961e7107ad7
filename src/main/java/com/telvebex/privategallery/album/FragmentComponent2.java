/*
 * Injection entry point that supplies a ReminderFragment's dependencies.
 */
package com.telvebex.privategallery.album;

public interface FragmentComponent2 {
   void injectReminderFragment(ReminderFragment ref);
}
