/*
 * Remote config as string pairs.
 */
package com.telrevex.office.net.res;

import java.util.Map;

/**
 * Remote config: ad keys and switches such as isVerification.
 */
public class ConfigRes {

    private Map<String, String> resultMap;

    /**
     * A key the server omits gives null on lookup.
     */
    public Map<String, String> getResultMap() {
        return resultMap;
    }
}
