/*
 * Base of every server answer, filled from the JSON or made locally as a failure.
 */
package com.telrevex.office.net.data;

/**
 * The server's answer: code 200 is success, anything else carries a message.
 */
public class ApiResponse {

    public static final int SUCCESS = 200;
    public static final int FAIL = 500;

    /**
     * Defaults to 0 when the JSON has no code, so such an answer is not a success.
     */
    private int code;
    private String message;

    public static ApiResponse success() {
        ApiResponse response = new ApiResponse();
        response.code = SUCCESS;
        return response;
    }

    public static ApiResponse fail(String message) {
        ApiResponse response = new ApiResponse();
        response.setFail(message);
        return response;
    }

    /**
     * Public so HttpUtils can turn a reflectively made instance of any subclass into a failure.
     */
    public void setFail(String message) {
        this.code = FAIL;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public String getMessage() {
        return message;
    }
}
