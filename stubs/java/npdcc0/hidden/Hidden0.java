package npdcc0.hidden;

/**
 * Stand-in for npdcc0.hidden.Hidden0, the class-initialiser hook of a code protector, whose
 * library is not available. It does nothing.
 */
public final class Hidden0 {

    private Hidden0() {
    }

    public static void special_clinit_6_110(Class<?> type) {
    }
}
