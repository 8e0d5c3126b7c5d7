/*
 * Checks how AdConfig parses the comma-separated placement line into its eight fields, and that
 * any bad line leaves an empty config.
 */
package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdConfigTest {
    @Test
    public void parsesAPlacementLine() {
        AdConfig config = new AdConfig("1, 3, 2000, 4, 0, 6, AdMob, ca app/1");
        assertEquals(1, config.minDelay);
        assertEquals(3, config.maxDelay);
        assertEquals(2000, config.waitMillis);
        assertEquals(4, config.fourthValue);
        assertEquals(1, config.skipDiv);
        assertEquals(6, config.sixthValue);
        // Spaces are dropped and the network is lowercased, so " AdMob" gives "admob" and " ca
        // app/1" gives "caapp/1"; a skipDiv of 0 is read as 1.
        assertEquals("admob", config.network);
        assertEquals("caapp/1", config.adUnitId);
    }

    @Test
    public void malformedLinesGiveAnEmptyConfig() {
        // Each line breaks one rule: only seven fields, a non-number, an empty field, or a
        // decimal. Any one of them gives zeros, empty strings and a skipDiv of 1.
        for (String line : new String[] {"1,3,2000,4,2,6,admob", "x,3,2000,4,2,6,admob,id", "1,3,2000,,2,6,admob,id",
                "1,3,2000,4,2,x,admob,id", "1,3,2000,4,2.5,6,admob,id"}) {
            AdConfig config = new AdConfig(line);
            assertEquals(0, config.minDelay);
            assertEquals(0, config.waitMillis);
            assertEquals(1, config.skipDiv);
            assertEquals("", config.network);
            assertEquals("", config.adUnitId);
        }
    }
}
