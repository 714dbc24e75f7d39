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
}
