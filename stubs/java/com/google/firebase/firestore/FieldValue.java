// Stand-in for Cloud Firestore's FieldValue: see FirebaseFirestore.
package com.google.firebase.firestore;

public final class FieldValue {
    private final long increment;

    private FieldValue(long increment) {
        this.increment = increment;
    }

    /** Adds to a number field; a missing field, or one that is no number, is set to the operand. */
    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    Object applyTo(Object current) {
        return current instanceof Number ? ((Number) current).longValue() + increment : increment;
    }
}
