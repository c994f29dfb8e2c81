/*
 * Checks Dawg.findAnagrams on the common.png dictionary asset: words in sorted order, shorter
 * words included, letters used no more often than the rack holds, no repeats, and an empty result
 * when nothing is spelled.
 */
package com.quariro.lib.anagrammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DawgTest {

  @Test
  public void findsEachWordOnceWithinTheLetterCounts() {
    Dawg dawg = new Dawg(RuntimeEnvironment.getApplication(), "common.png");

    // The walk tries children a to z and emits a word before its longer extensions, so the list
    // comes out sorted: art, at, rat, tar.
    List<String> tar = Arrays.asList(dawg.findAnagrams("tar").split(","));
    assertEquals(Arrays.asList("art", "at", "rat", "tar"), tar);
    assertTrue(Arrays.asList(dawg.findAnagrams("tart").split(",")).contains("tart"));

    List<String> many = Arrays.asList(dawg.findAnagrams("ttaarrss").split(","));
    // A set of equal size shows no word listed twice, even with each letter doubled.
    assertEquals(new HashSet<String>(many).size(), many.size());
    assertFalse(many.contains(""));
    assertEquals("", dawg.findAnagrams("zq"));
  }
}
