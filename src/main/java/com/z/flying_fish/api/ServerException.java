/*
 * Exception whose message is the server's failure msg; RxHelper.handleResult raises it for
 * unsuccessful results.
 */
package com.z.flying_fish.api;

/**
 * 服务器异常 回调model
 */
public class ServerException extends Exception {

    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
