package app.registry2;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registry builder; the recursive type parameter lets register calls be chained.
 */
public interface Registry2<T extends Registry2<T>>
{
    //returning an object of this class allows chained programming
    <U> T register(Class<U> key, ObjectEncoder<? super U> value);
}
