/*
 * An empty type with no fields or methods; an instance carries only its class identity.
 */
package com.dalvabex.xiaoshuidi.model;

public class MessageEvent {

}
