/*
 * Holds an AdConfig paired with a long timestamp and has no behavior.
 */
package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

public class AdSnapshot {
    public AdConfig settings;
    public long timestamp;
    public AdSnapshot(){
    }
}
