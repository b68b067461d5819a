package np.util;

/**
 * Stand-in for np.util.StringFogHelper of the string-hiding runtime, whose library is not
 * available. It hands back the text it is given.
 */
public final class StringFogHelper {

    private StringFogHelper() {
    }

    public static String prepare(String text) {
        return text;
    }
}
