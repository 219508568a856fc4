package com.dalvabex.xiaoshuidi.model;

/**
 * An identity-authentication record. MyApp keeps a list of them; nothing reads their fields, so
 * none is declared.
 */
public class IdauthInfo {
}
