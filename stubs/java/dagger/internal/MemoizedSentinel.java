package dagger.internal;

/**
 * Stand-in for dagger.internal.MemoizedSentinel, which Dagger dropped before 2.50, the version served
 * here: the value a scoped field holds until its provider first runs. It also holds the check that
 * DoubleCheck.reentrantCheck made public in those versions (private in 2.50): a provider that ran
 * twice for one field must have made the same instance.
 */
public final class MemoizedSentinel {

    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isReentrant = !(currentInstance instanceof MemoizedSentinel);
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
