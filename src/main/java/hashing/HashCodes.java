/*
 * Folds one value into a running hash. With acc 1, a value hashing to 5 and multiplier 31, the
 * result is (1 + 5) * 31 = 186. Overflow wraps silently.
 */
package hashing;

public final class HashCodes {

    /**
     * Adds the value's hash (0 for null) to acc, then multiplies.
     */
    public static int combine(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
