package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

public class AdSnapshot {
    public manith settings;
    public long timestamp;
    public AdSnapshot(){
    }
}
