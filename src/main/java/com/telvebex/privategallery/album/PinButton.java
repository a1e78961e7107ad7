/*
 * Twelve keypad keys: the ordinals 0 to 9 equal their digits, DOT is 10 and DELETE is 11.
 */
package com.telvebex.privategallery.album;

public enum PinButton
{
    PINBUTTON_0,
    PINBUTTON_1,
    PINBUTTON_2,
    PINBUTTON_3,
    PINBUTTON_4,
    PINBUTTON_5,
    PINBUTTON_6,
    PINBUTTON_7,
    PINBUTTON_8,
    PINBUTTON_9,
    PINBUTTON_DOT,
    PINBUTTON_DELETE;
}
