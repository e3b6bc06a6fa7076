/*
 * Declares a single-method contract that turns an arbitrary object into a ConvertedValue.
 */
package casting.convert;

import result.ConvertedValue;

public interface Converter<I, O> {
    ConvertedValue convert (Object obj);
}
