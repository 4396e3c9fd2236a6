/*
 * A small recipe value made of id, title and image resource, equal to another when all three
 * fields match.
 */
package app.recipes;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCodes;

public final class RecipeSummary {
    public final int id;
    public final String title;
    public final int img;

    public final int hashCode() {
        // The hash combines id times 31 with title through HashCodes.combine and then adds img, so
        // it covers the same three fields as equals.
        return this.img + HashCodes.combine(this.title, this.id * 31, 31);
    }

    public RecipeSummary(int id, String title, int img) {
        this.id = id;
        this.title = title;
        this.img = img;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecipeSummary)) {
            return false;
        }
        RecipeSummary recipeSummary = (RecipeSummary) obj;
        return this.id == recipeSummary.id && Intrinsics.areEqual(this.title, recipeSummary.title) && this.img == recipeSummary.img;
    }

    public final String toString() {
        // The text is labelled Recipe, not RecipeSummary.
        return "Recipe(id=" + this.id + ", title=" + this.title + ", img=" + this.img + ")";
    }
}
