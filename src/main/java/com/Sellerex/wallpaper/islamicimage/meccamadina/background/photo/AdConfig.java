package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

public class AdConfig {
    String label;
    long firstValue;
    long secondValue;
    long thirdValue;
    long fourthValue;
    long fifthValue;
    long sixthValue;
    String text;

    public AdConfig(String config) {
        String[] cparts = config.split(",");
        if (cparts.length > 7) {
            if (!isNumeric(cparts[0].replace(" ","")) || !isNumeric(cparts[1].replace(" ",""))
                    || !isNumeric(cparts[2].replace(" ","")) || !isNumeric(cparts[3].replace(" ",""))
                    || !isNumeric(cparts[4].replace(" ","")) || !isNumeric(cparts[5].replace(" ",""))) {
                firstValue = 0;
                secondValue = 0;
                thirdValue = 0;
                fourthValue = 0;
                fifthValue = 1;
                sixthValue = 0;
                label = "";
                text = "";
            } else {
                firstValue = Long.parseLong(cparts[0].replace(" ",""));
                secondValue = Long.parseLong(cparts[1].replace(" ",""));
                thirdValue = Long.parseLong(cparts[2].replace(" ",""));
                fourthValue = Long.parseLong(cparts[3].replace(" ",""));
                fifthValue = Long.parseLong(cparts[4].replace(" ",""));
                if (fifthValue < 1) {
                    fifthValue = 1;
                }
                sixthValue = Long.parseLong(cparts[5].replace(" ",""));
                label = cparts[6].replace(" ","").toLowerCase();
                text = cparts[7].replace(" ","");
            }
        } else {
            firstValue = 0;
            secondValue = 0;
            thirdValue = 0;
            fourthValue = 0;
            fifthValue = 1;
            sixthValue = 0;
            label = "";
            text = "";
        }
    }

    public boolean isNumeric(String str) {
        try {
            long d = Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
