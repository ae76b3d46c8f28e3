/*
 * Holds only a code and a message, while Play services' Status also holds a resolution
 * PendingIntent; toString here always prints that resolution as null.
 */
package com.google.android.gms.common.api;

/** Stand-in for Play services' Status: a status code and an optional message. */
public final class Status {
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=null, message=" + statusMessage + "}";
    }
}
