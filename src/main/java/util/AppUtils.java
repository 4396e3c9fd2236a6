package util;

import common.Utils;

/**
 * The same checks as common.Utils, under the name that the activities use.
 */
public final class AppUtils extends Utils {
}
