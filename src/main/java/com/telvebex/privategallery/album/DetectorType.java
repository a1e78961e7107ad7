/*
 * Fixed set of detector kind labels; UNKNOWN comes first, at ordinal zero.
 */
package com.telvebex.privategallery.album;

public enum DetectorType
{
    UNKNOWN,
    BASE,
    TRANSLATE,
    ENTITY_EXTRACTION,
    CUSTOM,
    DIGITAL_INK,
    TOXICITY_DETECTION
}
