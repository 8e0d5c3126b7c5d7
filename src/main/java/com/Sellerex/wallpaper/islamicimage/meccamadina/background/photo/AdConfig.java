/*
 * Parses one comma-separated settings string into six longs, a lowercased network name and an ad
 * unit id. When the string has fewer than eight fields, or any of the first six is not a long,
 * every number becomes 0 except skipDiv, which becomes 1, and both strings become empty.
 */
package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

public class AdConfig {
    String network;
    long minDelay;
    long maxDelay;
    long waitMillis;
    long fourthValue;
    long skipDiv;
    long sixthValue;
    String adUnitId;

    public AdConfig(String config) {
        String[] cparts = config.split(",");
        // Fields past the eighth are ignored, and spaces are stripped before each check, so " 5"
        // is accepted as 5.
        if (cparts.length > 7) {
            if (!isNumeric(cparts[0].replace(" ","")) || !isNumeric(cparts[1].replace(" ",""))
                    || !isNumeric(cparts[2].replace(" ","")) || !isNumeric(cparts[3].replace(" ",""))
                    || !isNumeric(cparts[4].replace(" ","")) || !isNumeric(cparts[5].replace(" ",""))) {
                minDelay = 0;
                maxDelay = 0;
                waitMillis = 0;
                fourthValue = 0;
                skipDiv = 1;
                sixthValue = 0;
                network = "";
                adUnitId = "";
            } else {
                minDelay = Long.parseLong(cparts[0].replace(" ",""));
                maxDelay = Long.parseLong(cparts[1].replace(" ",""));
                waitMillis = Long.parseLong(cparts[2].replace(" ",""));
                fourthValue = Long.parseLong(cparts[3].replace(" ",""));
                skipDiv = Long.parseLong(cparts[4].replace(" ",""));
                // Keeps skipDiv at 1 or more, as in the defaults, so it can serve as a nonzero
                // divisor.
                if (skipDiv < 1) {
                    skipDiv = 1;
                }
                sixthValue = Long.parseLong(cparts[5].replace(" ",""));
                network = cparts[6].replace(" ","").toLowerCase();
                adUnitId = cparts[7].replace(" ","");
            }
        } else {
            minDelay = 0;
            maxDelay = 0;
            waitMillis = 0;
            fourthValue = 0;
            skipDiv = 1;
            sixthValue = 0;
            network = "";
            adUnitId = "";
        }
    }

    /**
     * Only text that Long.parseLong accepts passes, so decimals, empty text and values outside the
     * long range return false.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
