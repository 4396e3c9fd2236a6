/*
 * Implements SliderStyle over a StyleParams, whose track shape supplies size, count and value, and
 * whose thumb shape supplies the default thumb size. The three setters only store values, and
 * getBounds reads them to place the thumb rectangle around a centre point. In mode 0 the thumb
 * slides as a whole, while in any other mode it first stretches right and then shrinks from the
 * left.
 */
package app.slider;

import android.graphics.RectF;

import common.Utils;

import kotlin.jvm.internal.Intrinsics;

import shapes.Shape;

import style.StyleParams;
import style.ValueShape;

public final class SliderStyleImpl implements SliderStyle {
    /**
     * The fraction of offset the thumb has moved. With the defaults of 0, getBounds centres the
     * thumb on the given point.
     */
    public float scale = 0f;
    public float offset = 0f;
    /**
     * The same RectF is returned by every getBounds call and overwritten by the next one, so a
     * caller must copy it to keep it.
     */
    public final RectF bounds = new RectF();
    /**
     * 0 means unset, in which case getBounds uses the thumb shape's width.
     */
    public float thumbWidth = 0f;
    /**
     * Only getBounds distinguishes modes; every other method behaves the same whatever the mode.
     */
    public final int mode;

    public final StyleParams styleParams;

    public SliderStyleImpl(StyleParams styleParams, int mode) {
        super();
        this.mode = mode;
        if (mode != 1) {
            Intrinsics.checkNotNullParameter(styleParams, "styleParams");
            this.styleParams = styleParams;
        } else {
            Intrinsics.checkNotNullParameter(styleParams, "styleParams");
            this.styleParams = styleParams;
        }
    }

    @Override
    public void clearTrackState(int track) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final int getCount(int track) {
        switch (this.mode) {
            default:
                return this.styleParams.track.getCount();
        }
    }

    @Override
    public final Utils getTrack(int track) {
        switch (this.mode) {
            default:
                return this.styleParams.track.getSize();
        }
    }

    @Override
    public final float getValue(int track) {
        switch (this.mode) {
            default:
                Shape abstractSlider = this.styleParams.track;
                // Only a ValueShape track carries a value and a visible count; any other track
                // gives 0.
                if (abstractSlider instanceof ValueShape) {
                    return ((ValueShape) abstractSlider).value;
                }
                return 0.0f;
        }
    }

    @Override
    public final int getVisibleCount(int track) {
        switch (this.mode) {
            default:
                Shape abstractSlider = this.styleParams.track;
                if (abstractSlider instanceof ValueShape) {
                    return ((ValueShape) abstractSlider).visibleCount;
                }
                return 0;
        }
    }

    @Override
    public final void setOffset(float offset) {
        switch (this.mode) {
            default:
                this.offset = offset;
                return;
        }
    }

    @Override
    public final void setScale(int track, float scale) {
        switch (this.mode) {
            default:
                this.scale = scale;
                return;
        }
    }

    @Override
    public final void setThumbWidth(float width) {
        switch (this.mode) {
            default:
                this.thumbWidth = width;
                return;
        }
    }

    @Override
    public final void setTrackState(int track) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final RectF getBounds(float centerX, float centerY) {
        switch (this.mode) {
            case 0: {
                float width = this.thumbWidth;
                if ((width == 0.0f ? 1 : 0) != 0) {
                    width = this.styleParams.thumb.getSize().getWidth();
                }
                // The left edge's shift is scale times offset, raised to at least 0, and the right
                // edge's shift is the same value capped at offset. For example, scale 0.5, offset
                // 100, width 20 and centre x 50 give left 90 and right 110.
                float right = this.scale * this.offset;
                float leftOffset = 0.0f;
                if (!(right < 0.0f)) {
                    leftOffset = right;
                }
                this.bounds.left = (centerX + leftOffset) - (width / 2.0f);
                // Top and bottom always come from the thumb shape's height; thumbWidth affects
                // only the horizontal edges.
                this.bounds.top = centerY - (this.styleParams.thumb.getSize().getHeight() / 2.0f);
                float rightOffset = this.scale * this.offset;
                float right2 = this.offset;
                if (!(rightOffset > right2)) {
                    right2 = rightOffset;
                }
                this.bounds.right = centerX + right2 + (width / 2.0f);
                this.bounds.bottom = centerY + (this.styleParams.thumb.getSize().getHeight() / 2.0f);
                return this.bounds;
            }
            default: {
                // The right edge moves over the first half of the scale, the left edge over the second half.
                float width = this.thumbWidth;
                if ((width == 0.0f ? 1 : 0) != 0) {
                    width = this.styleParams.thumb.getSize().getWidth();
                }
                this.bounds.top = centerY - (this.styleParams.thumb.getSize().getHeight() / 2.0f);
                // Take offset 100, width 20 and centre x 0. At scale 0.25 the right shift is 50
                // and the left shift of -50 is raised to 0, giving -10 to 60. At scale 0.75 the
                // right shift caps at 100 and the left shift is 50, giving 40 to 110.
                float rightOffset = this.scale * this.offset * 2.0f;
                float right2 = this.offset;
                if (!(rightOffset > right2)) {
                    right2 = rightOffset;
                }
                this.bounds.right = right2 + centerX + (width / 2.0f);
                this.bounds.bottom = centerY + (this.styleParams.thumb.getSize().getHeight() / 2.0f);
                float leftShift = (this.scale - 0.5f) * this.offset * 2.0f;
                float leftOffset = 0.0f;
                if (!(leftShift < 0.0f)) {
                    leftOffset = leftShift;
                }
                this.bounds.left = (centerX + leftOffset) - (width / 2.0f);
                return this.bounds;
            }
        }
    }
}
