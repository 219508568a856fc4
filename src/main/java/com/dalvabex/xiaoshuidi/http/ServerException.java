/*
 * Unchecked exception whose constructor stores its text only in the public message field.
 */
package com.dalvabex.xiaoshuidi.http;

public class ServerException extends RuntimeException
{
    public String message;

    public ServerException(String message)
    {
        this.message = message;
    }
}
