/*
 * Holds one static array of thirteen attribute resource ids; the class is abstract and serves only
 * as its holder.
 */
package theme;

public abstract class ThemeAttributes {
     // Attribute resource ids
     public static final int[] attrIds = {
             2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
             2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561
     };
}
