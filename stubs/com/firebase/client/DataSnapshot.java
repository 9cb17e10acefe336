// Stand-in for the Firebase client: the value read at an address (maps, lists and plain values).
package com.firebase.client;

public class DataSnapshot {

    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
