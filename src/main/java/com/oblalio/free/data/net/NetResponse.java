/*
 * Carries one ring API answer as Gson fills it, so the field names must match the JSON keys.
 */
package com.oblalio.free.data.net;

/**
 * A ring API answer: its data (the ring page comes as page) and a message. A failed request
 * gives an answer with only the message.
 */
public class NetResponse<T> {
    public T data;
    public T page;
    public String message;

    /**
     * RequestFlowBuilder uses this constructor for a failed request, with both data and page null.
     */
    public NetResponse(T data, T page, String message) {
        this.data = data;
        this.page = page;
        this.message = message;
    }
}
