package tuple;

/**
 * Two values held together, read back in the order given.
 */
public final class ValuePair<A, B> {
    private final A first;
    private final B second;

    private ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> ValuePair<A, B> of(A first, B second) {
        return new ValuePair<>(first, second);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
