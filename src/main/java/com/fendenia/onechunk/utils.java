package com.fendenia.onechunk;

/**
 * Helpers for the command handler.
 */
public class utils {
    /**
     * Checks whether the text is a number that Double.parseDouble accepts.
     * @param text The text to check.
     * @return true if the text parses as a double
     */
    public static boolean isNumeric(String text) {
        try {
            // Also accepts "NaN", "Infinity" and surrounding spaces; null throws
            // NullPointerException, which is not caught.
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
