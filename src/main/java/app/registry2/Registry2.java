package app.registry2;

import app.events.CallEventListener;

/**
 * Registry builder; the recursive type parameter lets register calls be chained.
 */
public interface Registry2<T extends Registry2<T>>
{
    //returning an object of this class allows chained programming
    <U> T register(Class<U> key, CallEventListener<? super U> value);
}
