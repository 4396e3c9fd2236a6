package results;

/**
 * What an action returns when it has nothing to give.
 */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
