/*
 * Matches paths lying under a directory prefix and orders such patterns so deeper ones are tried
 * first. The stored prefix and each tested path both pass through fixPath, so "/foo" matches
 * prefix "/foo/".
 */
package org.vellador.web.pathmap;

class PrefixPathPattern extends PathPattern implements Comparable<PrefixPathPattern>
{
    private static final char SLASH_CHAR = PathPattern.SLASH.charAt(0);
    
    private String prefix;
    private int componentCount;

    public PrefixPathPattern(final String prefix)
    {
        this.prefix = fixPath(prefix);
        componentCount = countComponents(prefix);
    }
    
    /**
     * Counts slashes in the fixed form, minus one: "/foo/bar" becomes "/foo/bar/", three slashes,
     * two components.
     */
    protected static int countComponents(final String path)
    {
        if (path.length() == 0 || path.equals(PathPattern.SLASH))
        {
            return 0;
        }
        
        final String fixedPath = fixPath(path);
        int count = 0;
        
        final int n = fixedPath.length();
        
        for (int i = 0; i < n; i++)
        {
            if (fixedPath.charAt(i) == SLASH_CHAR)
            {
                count += 1;
            }
        }
        
        // A fixed path has one more slash than it has components, so subtract 1
        return count - 1;
    }
    
    public String getPrefix()
    {
        return prefix;
    }

    public int getComponentCount()
    {
        return componentCount;
    }

    @Override
    public boolean matches(final String path)
    {
        return fixPath(path).startsWith(prefix);
    }

    public int compareTo(final PrefixPathPattern pathPattern)
    {
        // Sort so that patterns with more components are first.
        if (componentCount != pathPattern.componentCount)
        {
            return (pathPattern.componentCount - componentCount);
        }
        
        // Equal depth falls back to reversed string order, so distinct prefixes never compare
        // equal and so are kept as separate keys.
        return pathPattern.prefix.compareTo(prefix);
    }
}
