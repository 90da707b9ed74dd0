/*
 * One static helper that turns a calculated double into the text shown in result fields.
 */
package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class NumberFormatter {

    /**
     * Rounds half up to the given decimal places, drops trailing zeros and gives plain notation:
     * 3.0 gives "3". NaN and the infinities are no number and throw NumberFormatException.
     */
    public static String format(double value, int places) {
        // BigDecimal.valueOf starts from the double's shortest decimal string, so 2.675 at 2
        // places gives "2.68"; e to the 1 (2.718281828459045) gives "2.72".
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
