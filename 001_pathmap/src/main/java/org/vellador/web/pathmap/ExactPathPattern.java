package org.vellador.web.pathmap;

/**
 * Both sides go through fixPath, so "a/b" and "/a/b/" compare as equal.
 */
class ExactPathPattern extends PathPattern
{
    private String path;

    public ExactPathPattern(final String path)
    {
        this.path = fixPath(path);
    }

    @Override
    public boolean matches(final String path)
    {
        return this.path.equals(fixPath(path));
    }

    /**
     * Equal by fixed path, so an equal exact pattern registered again replaces the earlier one.
     */
    @Override
    public boolean equals(final Object object)
    {
        return object instanceof ExactPathPattern && path.equals(((ExactPathPattern) object).path);
    }

    @Override
    public int hashCode()
    {
        return path.hashCode();
    }
}
