package app.recycler;

import java.io.Serializable;

/**
 * a simple interface to mark that we expect this class to be filterable which means to compare some filter value with some implementation value
 *
 * @param <F> the type of the filter value which will be used for the comparison by matches()
 */
public interface Filterable2<F extends Serializable> {

    /**
     * a simple method to compare a filter value F with the inner value which is implemented by the implementing class
     *
     * @param filter is the object which gets parsed to do the actual matches
     * @return true if the filter matches
     */
    boolean matches(F filter);
}
