package com.google.protobuf;

/**
 * A protobuf message; a b2_2 schema writes its fields.
 */
public interface p1_2 {
}
