package org.vellador.web.pathmap;

abstract class PathPattern
{
    protected static final PathPattern defaultPathPattern = new PathPattern()
    {
        @Override
        public boolean matches(final String path)
        {
            return true;
        }
    };
    
    /**
     * Path separator.
     */
    protected static final String SLASH = "/";
    protected static final String DOT = ".";

    
    public static PathPattern parse(final String pattern)
    {
        if (pattern.length() == 0)
        {
            throw new IllegalArgumentException("Path pattern is empty.");
        }
        
        if (pattern.startsWith(SLASH) && pattern.endsWith("/*"))
        {
            final String prefix = pattern.substring(0, pattern.length() - 1);
            return new PrefixPathPattern(prefix);
        }
        
        if (pattern.startsWith("*.") && pattern.length() > 2)
        {
            // Takes the text after the last dot, so "*.tar.gz" registers "gz".
            return new SuffixPathPattern(getSuffix(pattern));
        }

        if (pattern.equals(SLASH))
        {
            return defaultPathPattern;
        }
        
        return new ExactPathPattern(pattern);
    }
    
    
    public abstract boolean matches(String path);
    
    
    /**
     * Gives patterns and looked-up paths one slash-wrapped form: "fu", "/fu" and "fu/" all become
     * "/fu/", and "" becomes "/".
     */
    protected static String fixPath(final String path)
    {
        if (path.length() == 0)
        {
            return SLASH;
        }
        
        final boolean startsWithSlash = path.startsWith(SLASH);
        final boolean endsWithSlash = path.endsWith(SLASH);

        if (! startsWithSlash && ! endsWithSlash)
        {
            return SLASH + path + SLASH;
        }
        
        if (! startsWithSlash)
        {
            return SLASH + path;
        }
        
        if (! endsWithSlash)
        {
            return path + SLASH;
        }

        return path;
    }
    

    /**
     * Returns null when the path has no dot.
     */
    protected static String getSuffix(final String path)
    {
        final int dotIndex = path.lastIndexOf(DOT);
        if (dotIndex == -1)
        {
            return null;
        }
        return path.substring(dotIndex+1);
    }
}
