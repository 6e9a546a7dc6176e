package com.google.b.a.f;

/** Stand-in for the API client library's precondition checks, under the name the app's code uses. */
public final class ak {

    /** Returns reference, or throws NullPointerException with the message when it is null. */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Throws IllegalArgumentException with the message, %s filled from args, when expression is false. */
    public static void b(boolean expression, String message, Object... args) {
        if (!expression) {
            // The library fills only %s and is lenient; String.format throws on missing args.
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
