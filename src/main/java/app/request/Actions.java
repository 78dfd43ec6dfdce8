/*
 * Provides one shared object that does nothing, usable as a no-argument action and as a
 * one-argument consumer; empty casts it to any type arguments a caller needs.
 */
package app.request;

public final class Actions {

    private static final EmptyAction EMPTY = new EmptyAction();
    public static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements Action2, Consumer2<T0> {
        EmptyAction() {}
        @Override public void accept(T0 t0) {}
        @Override public void call() {}}

    @SuppressWarnings("unchecked")
    public static <T0, T1, T2, T3, T4, T5, T6, T7, T8> EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> empty() { return (EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8>) EMPTY; }}
