// Server stand-in.
package com.eu.habbo.messages.incoming.users;

public class ChangeNameCheckUsernameEvent {
    public static final String VALID_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-_.,!?=";
}
