/*
 * Holds one recipe's stored fields with value-style equality: two instances are equal when all
 * seven fields match, and the hash mixes the same fields. fav is the only mutable field, and
 * MainClickListener changes it when a favourite is toggled.
 */
package app.recipes;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCodes;

public final class RecipeDetail {
    public final int id;
    public final String ingredients;
    /**
     * Changing fav changes hashCode, so an instance should not be changed while it is used as a
     * key in a hash-based set or map.
     */
    public String fav;
    public final int img;
    public final String preparation;
    public final String time;
    public final String title;

    public RecipeDetail(int id, String title, String ingredients, String preparation, String time, int img, String fav) {
        this.id = id;
        this.title = title;
        this.ingredients = ingredients;
        this.preparation = preparation;
        this.time = time;
        this.img = img;
        this.fav = fav;
    }

    public final int hashCode() {
        // fav.hashCode is called directly, so a null fav throws here.
        return this.fav.hashCode() + ((HashCodes.combine(this.time, HashCodes.combine(this.preparation, HashCodes.combine(this.ingredients, HashCodes.combine(this.title, this.id * 31, 31), 31), 31), 31) + this.img) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipeDetail)) {
            return false;
        }
        RecipeDetail recipeDetail = (RecipeDetail) obj;
        return this.id == recipeDetail.id && Intrinsics.areEqual(this.title, recipeDetail.title) && Intrinsics.areEqual(this.ingredients, recipeDetail.ingredients) && Intrinsics.areEqual(this.preparation, recipeDetail.preparation) && Intrinsics.areEqual(this.time, recipeDetail.time) && this.img == recipeDetail.img && Intrinsics.areEqual(this.fav, recipeDetail.fav);
    }

    public final String toString() {
        String fav = this.fav;
        return "RecipeDetail(id=" + this.id + ", title=" + this.title + ", ingredients=" + this.ingredients + ", preparation=" + this.preparation + ", time=" + this.time + ", img=" + this.img + ", fav=" + fav + ")";
    }
}
