/*
 * Static helpers: a fresh list of five sizes, a mapping of status codes 1 to 5 to fixed names, and
 * plain concatenation of two strings.
 */
package app.actionmode;

public final class TextFormatter
{
    public static int[] getDefaultSizes() {
        // A new array each call, so a caller may change it freely.
        return new int[]{1, 2, 3, 4, 5};
    }

    public static String statusName(int status) {
        if (status == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (status == 2) {
            return "NOT_GENERATED";
        }
        if (status == 3) {
            return "UNREGISTERED";
        }
        if (status == 4) {
            return "REGISTERED";
        }
        if (status == 5) {
            return "REGISTER_ERROR";
        }
        // Any code outside 1 to 5 yields the four-letter text "null", not a null reference.
        return "null";
    }

    public static String concat(String s1, String s2) {
        return s1 + s2;
    }
}
