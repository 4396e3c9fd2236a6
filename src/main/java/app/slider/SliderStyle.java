/*
 * Declares what a slider style reports (track size, counts, value and thumb bounds) and the scale,
 * offset and thumb width it receives before bounds are requested.
 */
package app.slider;

import android.graphics.RectF;

import common.Utils;

/**
 * A layout helper for slider styles
 */
public interface SliderStyle {

    Utils getTrack(int i);
    
    void setTrackState(int i);

    void clearTrackState(int i);

    int getCount(int i);

    int getVisibleCount(int i);
    
    RectF getBounds(float l, float t);
    
    void setScale(int i, float scale);
    
    void setOffset(float offset);
    
    void setThumbWidth(float width);

    float getValue(int track);
}
