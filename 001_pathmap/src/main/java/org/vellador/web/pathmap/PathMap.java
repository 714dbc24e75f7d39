package org.vellador.web.pathmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.vellador.util.Objects;

/**
 * A utility for finding objects (based on their patterns) that best-match complete paths. Patterns are parsed and
 * stored in separate data structures by kind (exact, prefix, suffix, default) and looked up in that order.
 */
public class PathMap
{
    /**
     * Holds a parsed pattern with its registered object; both are checked non-null on
     * construction.
     */
    private static class Pair
    {
        public final PathPattern pattern;
        public final Object object;

        public Pair(final PathPattern pathPattern, final Object object)
        {
            pattern = (PathPattern) Objects.nonNull(pathPattern);
            this.object = Objects.nonNull(object);
        }
    }

    /**
     * Maps exact patterns (e.g. "/fu/") to their corresponding handler. Lookups iterate over the entries and return
     * the first match.
     */
    private final Map<ExactPathPattern, Object> exactMap = new HashMap<ExactPathPattern, Object>();
    
    /**
     * Maps prefixes ("/foo/*") to their corresponding handler. TreeMap is used for ordering by number of components
     * so that lookups of handlers iterate over the entries starting with the longest number of components proceeding to
     * shortest. At each iteration, the pattern is tested against the path and the first match is returned.
     */
    private final SortedMap<PrefixPathPattern, Object> prefixMap = new TreeMap<PrefixPathPattern, Object>();
    
    /**
     * Maps suffixes ("jpg") to their corresponding handlers. Used for O(1) lookups.
     */
    private final Map<String, Object> suffixMap = new HashMap<String, Object>();
    
    /**
     * A list (typically a list of size 1) to hold a default (wildcard) handler ("/"). It is consulted only after
     * exactMap, prefixMap, and suffixMap have found no match; the first entry is returned.
     */
    private final List<Pair> defaults = new ArrayList<Pair>();
    
    /**
     * A list of all (pattern, handler) pairs.
     */
    private final List<Pair> all = new ArrayList<Pair>();

    
    /**
     * Registers an object with the given pattern.
     * @param patternStr
     * @param object
     */
    public void put(final String patternStr, final Object object)
    {
        // Checked first so a null object fails before the pattern is parsed or anything is stored.
        Objects.nonNull(object);

        // Throws IllegalArgumentException for an empty pattern; a bare "/" yields the shared
        // default pattern.
        final PathPattern pattern = PathPattern.parse(patternStr);
        
        if (pattern instanceof ExactPathPattern)
        {
            // Equal exact paths compare as the same key, so re-registering one replaces its
            // object.
            exactMap.put((ExactPathPattern) pattern, object);
        }
        else if (pattern instanceof PrefixPathPattern)
        {
            // Equal prefixes compare as the same key, so re-registering a prefix replaces its
            // object.
            prefixMap.put((PrefixPathPattern) pattern, object);
        }
        else if (pattern instanceof SuffixPathPattern)
        {
            final SuffixPathPattern suffixPattern = (SuffixPathPattern) pattern;
            // Keyed by the bare suffix, e.g. "*.jpg" is stored as "jpg".
            suffixMap.put(suffixPattern.getSuffix(), object);
        }
        else if (pattern == PathPattern.defaultPathPattern)
        {
            // Every "/" registration is appended, but only the first is ever returned by get.
            defaults.add(new Pair(pattern, object));
        }
        else
        {
            throw new AssertionError();
        }
        
        // Kept for every registration, including ones that replaced an earlier map entry.
        all.add(new Pair(pattern, object));
    }
    
    /**
     * Lookup order is exact, then prefix (most components first), then suffix, then default;
     * returns null when nothing matches.
     */
    public Object get(final String path)
    {
        if (!exactMap.isEmpty())
        {
            for (Map.Entry<ExactPathPattern, Object> entry : exactMap.entrySet())
            {
                final ExactPathPattern pattern = entry.getKey();
                
                if (pattern.matches(path))
                {
                    return entry.getValue();
                }
            }
        }
        
        if (!prefixMap.isEmpty())
        {
            for (Map.Entry<PrefixPathPattern, Object> entry : prefixMap.entrySet())
            {
                final PrefixPathPattern pattern = entry.getKey();
                
                if (pattern.matches(path))
                {
                    return entry.getValue();
                }
            }
        }
        
        if (!suffixMap.isEmpty())
        {
            // Takes the text after the last dot in the whole path, so "/a.b/c" gives "b/c", and a
            // path without a dot gives null, which finds no entry.
            final String suffix = PathPattern.getSuffix(path);
            final Object object = suffixMap.get(suffix);
            
            if (object != null)
            {
                return object;
            }
        }
        
        if (! defaults.isEmpty())
        {
            return defaults.get(0).object;
        }
        
        return null;
    }
}
