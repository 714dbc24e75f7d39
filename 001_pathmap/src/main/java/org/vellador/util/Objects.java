package org.vellador.util;

/**
 * Utility methods for objects.
 */
public final class Objects
{
    /**
     * Checks that an object is not null.
     * 
     * @param object
     *            Object to check.
     * @return The object.
     * @throws NullPointerException
     *             If the object is null.
     */
    public static Object nonNull(final Object object)
    {
        if (object == null)
        {
            throw new NullPointerException();
        }
        // Returns the argument unchanged, so the check can wrap an expression inline.
        return object;
    }
}
