package com.telvebex.privategallery.album;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
public interface IntRangeCheck {
    /**
     * Test if the given value is within the expected range.
     *
     * @param number The integer number value to test.
     *
     * @return True if number is in the expected range.
     */
    boolean isInRange(int number);
}
