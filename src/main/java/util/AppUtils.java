package util;

import common.Utils;

/**
 * common.Utils under the name that MyApplication uses.
 */
public final class AppUtils extends Utils {
}
