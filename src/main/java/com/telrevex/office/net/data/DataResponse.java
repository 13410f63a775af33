/*
 * Adds a data payload to the answer's status.
 */
package com.telrevex.office.net.data;

/**
 * An answer that carries data.
 */
public class DataResponse<T> extends ApiResponse {

    /**
     * null in every failure made by HttpUtils.
     */
    private T data;

    public T getData() {
        return data;
    }
}
