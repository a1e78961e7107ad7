/*
 * Turns a click on any view into one key press on an AdvancedPinKeyboardView. Each listener keeps
 * a fixed code chosen at construction, and onClick vibrates the keyboard and then passes the
 * matching PinButton to setListener. The codes are not in digit order: 0 gives PINBUTTON_9, 1
 * gives DOT, 2 gives DELETE, 3 through 10 give digits 0 through 7, and any other code gives 8.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.mangePinLock.AdvancedPinKeyboardView;

public final class PinKeyClickListener implements View.OnClickListener {
  /**
   * Selects which key this listener reports; it is read on every click and cannot change after
   * construction.
   */
  public final int kind;

  public final AdvancedPinKeyboardView view;

  /**
   * The keyboard comes first and the code second, the reverse of the order the fields are declared
   * in.
   */
  public PinKeyClickListener(AdvancedPinKeyboardView pinKeyboardView, int switchingField) {
    this.kind = switchingField;
    this.view = pinKeyboardView;
  }

  @Override
  public final void onClick(View v) {
    // Every branch calls vibrateOnKey before setListener, so the feedback always comes before the
    // key is handled.
    switch (kind) {
      case 0:
        AdvancedPinKeyboardView advancedPinKeyboardView = view;
        advancedPinKeyboardView.vibrateOnKey();
        advancedPinKeyboardView.setListener(PinButton.PINBUTTON_9);
        break;
      case 1:
        AdvancedPinKeyboardView advancedPinKeyboardView2 = view;
        advancedPinKeyboardView2.vibrateOnKey();
        advancedPinKeyboardView2.setListener(PinButton.PINBUTTON_DOT);
        break;
      case 2:
        AdvancedPinKeyboardView advancedPinKeyboardView3 = view;
        advancedPinKeyboardView3.vibrateOnKey();
        advancedPinKeyboardView3.setListener(PinButton.PINBUTTON_DELETE);
        break;
      // Codes 3 to 10 map to digits three lower; for example, code 7 reports PINBUTTON_4.
      case 3:
        AdvancedPinKeyboardView advancedPinKeyboardView4 = view;
        advancedPinKeyboardView4.vibrateOnKey();
        advancedPinKeyboardView4.setListener(PinButton.PINBUTTON_0);
        break;
      case 4:
        AdvancedPinKeyboardView advancedPinKeyboardView5 = view;
        advancedPinKeyboardView5.vibrateOnKey();
        advancedPinKeyboardView5.setListener(PinButton.PINBUTTON_1);
        break;
      case 5:
        AdvancedPinKeyboardView advancedPinKeyboardView6 = view;
        advancedPinKeyboardView6.vibrateOnKey();
        advancedPinKeyboardView6.setListener(PinButton.PINBUTTON_2);
        break;
      case 6:
        AdvancedPinKeyboardView advancedPinKeyboardView7 = view;
        advancedPinKeyboardView7.vibrateOnKey();
        advancedPinKeyboardView7.setListener(PinButton.PINBUTTON_3);
        break;
      case 7:
        AdvancedPinKeyboardView advancedPinKeyboardView8 = view;
        advancedPinKeyboardView8.vibrateOnKey();
        advancedPinKeyboardView8.setListener(PinButton.PINBUTTON_4);
        break;
      case 8:
        AdvancedPinKeyboardView advancedPinKeyboardView9 = view;
        advancedPinKeyboardView9.vibrateOnKey();
        advancedPinKeyboardView9.setListener(PinButton.PINBUTTON_5);
        break;
      case 9:
        AdvancedPinKeyboardView advancedPinKeyboardView10 = view;
        advancedPinKeyboardView10.vibrateOnKey();
        advancedPinKeyboardView10.setListener(PinButton.PINBUTTON_6);
        break;
      case 10:
        AdvancedPinKeyboardView advancedPinKeyboardView11 = view;
        advancedPinKeyboardView11.vibrateOnKey();
        advancedPinKeyboardView11.setListener(PinButton.PINBUTTON_7);
        break;
      // Negative codes and anything above 10, including 11, land here, so an unexpected code is
      // read as digit 8 and is not rejected.
      default:
        AdvancedPinKeyboardView advancedPinKeyboardView12 = view;
        advancedPinKeyboardView12.vibrateOnKey();
        advancedPinKeyboardView12.setListener(PinButton.PINBUTTON_8);
        break;
    }
  }
}
