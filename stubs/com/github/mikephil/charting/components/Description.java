/*
 * Replaces MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart v3.1.0, not served): the
 * chart's description label, which callers only switch off.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description; it carries no text here, so it draws nothing.
 */
public class Description extends ComponentBase {
}
