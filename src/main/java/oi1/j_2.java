package oi1;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface j_2 {
    i a(bi1.b_2 classId);
}
