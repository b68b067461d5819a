package np.e;

/**
 * Stand-in for np.e.e2 of the string-hiding runtime, whose library is not available. It hands
 * back the text it is given.
 */
public final class e2 {

    private e2() {
    }

    public static String a(String text) {
        return text;
    }
}
