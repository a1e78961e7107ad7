/*
 * Declares injectMainApp, which Hilt_MainApp calls once on its generated component.
 */
package com.telvebex.privategallery.album.constant;

public interface MainApp_GeneratedInjector {
  void injectMainApp(MainApp mainApp);
}
