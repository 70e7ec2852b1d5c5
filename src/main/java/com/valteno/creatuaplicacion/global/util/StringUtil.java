/*
 * Joins strings with a delimiter and formats metre distances as metres or kilometres.
 */
package com.valteno.creatuaplicacion.global.util;

import java.util.List;

public class StringUtil {

    public static String join(String delimiter, String... args){
        StringBuilder strb = new StringBuilder();
        // The delimiter goes only between items, so a single item has none and an empty input
        // gives "". A null item is appended as "null".
        for(int i=0; i<args.length; i++){
            strb.append(args[i]);
            if(i<args.length-1){
                strb.append(delimiter);
            }
        }
        return strb.toString();
    }

    public static String join(String delimiter, List<String> list){
        StringBuilder strb = new StringBuilder();
        for(int i=0; i<list.size(); i++){
            strb.append(list.get(i));
            if(i<list.size()-1){
                strb.append(delimiter);
            }
        }
        return strb.toString();
    }
    /**
     * Generate a human readable distance expresed in the best measure unit. (meters or kilometers)
     * @param distance represented in meters
     */
    public static String humanReadableDistance(float distance){
        StringBuffer str = new StringBuffer();
        if(distance > 1000){
            float kms = distance/1000.0F;
            str.append(String.format("%.2f Km.", kms));
        }else{
            str.append(String.format("%d m.", (int)distance));
        }
        return str.toString();
    }

    /**
     * Expects a value already in kilometres and only adds the two-decimal format.
     */
    public static String humanReadableDistanceKilometers(float distance) {
        StringBuffer str = new StringBuffer();
        str.append(String.format("%.2f Km.", distance));
        return str.toString();
    }
}
