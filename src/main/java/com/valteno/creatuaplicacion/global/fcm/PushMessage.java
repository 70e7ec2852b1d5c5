/*
 * Map-backed push message that stores fields in a HashMap.
 */
package com.valteno.creatuaplicacion.global.fcm;

import java.util.HashMap;
import java.util.Map;

public class PushMessage implements AbsPushMessage {

    Map<String,String> map = new HashMap<>();
    /**
     * Set only through setHasData, separately from the map, so it may disagree with what the map
     * actually holds.
     */
    boolean dataAvailable = false;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public void setHasData(boolean dataAvailable) {
        this.dataAvailable = dataAvailable;
    }

    @Override
    public boolean hasData() {
        return this.dataAvailable;
    }

    @Override
    public boolean contains(String field) {
        return map.containsKey(field);
    }

    @Override
    public void setData(String field, String value) {
        map.put(field,value);
    }

    /**
     * A missing field gives "" instead of null. A field stored with a null value still gives null.
     */
    @Override
    public String getData(String field) {
        return (contains(field)) ? map.get(field) : "";
    }
}
