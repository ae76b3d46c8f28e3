/*
 * combine forwards unchanged to hashBoolean: same arguments, same int result.
 */
package unnamed;

/** HashCodes' Boolean hash step under another name. */
public class HashUtils extends HashCodes {
    public static int combine(int hash, boolean value, int multiplier) {
        return hashBoolean(hash, value, multiplier);
    }
}
