/*
 * Single-method interface whose method a takes a ClassId and returns ClassData.
 */
package oi1;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;

public interface j_2 {
    ClassData a(ClassId classId);
}
