package org.vellador.web.pathmap;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PathMapTest
{
    @Test
    public void getFollowsTheDocumentedLookupOrder()
    {
        final PathMap map = new PathMap();
        final Object exact = "exact", a = "/a/*", ab = "/a/b/*", jpg = "*.jpg", home = "/";
        map.put("/a/b", exact);
        map.put("/a/*", a);
        map.put("/a/b/*", ab);
        map.put("*.jpg", jpg);

        assertSame(exact, map.get("/a/b"));
        assertSame(ab, map.get("/a/b/c"));
        assertSame(a, map.get("/a/c"));
        assertSame(a, map.get("/a"));
        assertSame(a, map.get("/a/x.jpg"));
        assertSame(jpg, map.get("/x.jpg"));
        assertNull(map.get("/other"));

        map.put("/", home);
        // Adding "/" as a default does not outrank the extension match.
        assertSame(jpg, map.get("/x.jpg"));
        assertSame(home, map.get("/other"));
    }

    @Test
    public void laterRegistrationOfAnEqualExactPathReplacesTheEarlierOne()
    {
        final PathMap map = new PathMap();
        Object last = null;
        for (int i = 0; i < 30; i++)
        {
            last = new Object();
            // The last pass is i = 29, which is odd, so it stores "about/". The lookup of "/about"
            // then passes only if both spellings are one key.
            map.put(i % 2 == 0 ? "/about" : "about/", last);
        }

        assertSame(last, map.get("/about"));
    }

    @Test
    public void putRejectsAnEmptyPatternAndANullObject()
    {
        final PathMap map = new PathMap();

        assertThrows(IllegalArgumentException.class, () -> map.put("", "x"));
        assertThrows(NullPointerException.class, () -> map.put("/x", null));
        // A rejected put leaves nothing stored.
        assertNull(map.get("/x"));
    }
}
