/*
 * Adds the flag's hash and then multiplies: hash 0, true (1231) and multiplier 31 give 38161.
 */
package unnamed;

/** A data class's hash step for a Boolean field: (hash + the field's hash) * multiplier. */
public class HashCodes {
    public static int hashBoolean(int hash, boolean value, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
