package com;

/**
 * Stand-in for the string-hiding runtime (com.NPStringFog5) of a code protector, whose library is
 * not available. It decodes nothing: every method hands back the text it is given, so a hidden
 * string shows as its stored form.
 */
public final class NPStringFog5 {

    private NPStringFog5() {
    }

    public static String d(String text, int key) {
        return text;
    }

    public static String decodeWithKey(int key, String text) {
        return text;
    }

    public static String decodeWithFlag(boolean flag, String text) {
        return text;
    }

    public static String decodeKeyLast(String text, int key) {
        return text;
    }
}
