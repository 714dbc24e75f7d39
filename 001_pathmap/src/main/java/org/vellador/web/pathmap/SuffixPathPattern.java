/*
 * Matches paths ending in a dot plus a fixed extension, keeping the extension without the dot for
 * lookups and with it for matching.
 */
package org.vellador.web.pathmap;

import org.vellador.util.Objects;

class SuffixPathPattern extends PathPattern
{
    private String suffix;
    private String suffixWithDot;

    public SuffixPathPattern(final String suffix)
    {
        this.suffix = (String) Objects.nonNull(suffix);
        suffixWithDot = PathPattern.DOT + suffix;
    }

    @Override
    public boolean matches(final String path)
    {
        return path.endsWith(suffixWithDot);
    }

    public String getSuffix()
    {
        return suffix;
    }
}
