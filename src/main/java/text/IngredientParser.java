/*
 * Splits an ingredients text into trimmed, non-blank lines. Trim also removes a trailing carriage
 * return, so text with CRLF line endings gives the same lines.
 */
package text;

import java.util.ArrayList;
import java.util.List;

public final class IngredientParser {

    /**
     * One entry for each non-blank line of the ingredients text.
     */
    public static List<String> parse(String ingredients) {
        List<String> lines = new ArrayList<>();
        for (String line : ingredients.split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }
}
