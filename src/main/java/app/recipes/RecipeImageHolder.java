/*
 * Holds one rounded image view reference that other code sets and reads.
 */
package app.recipes;

import com.github.siyamed.shapeimageview.RoundedImageView;

public final class RecipeImageHolder {
    public RoundedImageView image;
}
