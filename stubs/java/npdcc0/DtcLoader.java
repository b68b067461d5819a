package npdcc0;

/**
 * Stand-in for npdcc0.DtcLoader, the native-method loader of a code protector, whose library is
 * not available. It registers nothing.
 */
public final class DtcLoader {

    private DtcLoader() {
    }

    public static void registerNativesForClass(int index, Class<?> type) {
    }
}
