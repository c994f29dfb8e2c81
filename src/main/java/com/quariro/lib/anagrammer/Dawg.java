package com.quariro.lib.anagrammer;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Word graph of one dictionary from the app's assets: a trie of its words, one lowercase a-z word
 * a line in the asset.
 */
public class Dawg {

  private static class Node {
    final Node[] next = new Node[26];
    boolean word;
  }

  private final Node root = new Node();

  public Dawg(Context context, String assetName) {
    try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(context.getAssets().open(assetName), "UTF-8"))) {
      String line;
      while ((line = reader.readLine()) != null) {
        Node node = root;
        for (char c : line.trim().toCharArray()) {
          if (node.next[c - 'a'] == null) {
            node.next[c - 'a'] = new Node();
          }
          node = node.next[c - 'a'];
        }
        node.word = true;
      }
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read dictionary " + assetName, e);
    }
  }

  /**
   * Returns, comma-separated, every word that the letters spell, each letter used at most as often
   * as it stands in letters, shorter words included; "" when there is none. Characters other than
   * a to z are passed over.
   */
  public String findAnagrams(String letters) {
    int[] counts = new int[26];
    for (char c : letters.toCharArray()) {
      if (c >= 'a' && c <= 'z') {
        counts[c - 'a']++;
      }
    }
    StringBuilder found = new StringBuilder();
    collect(root, new StringBuilder(), counts, found);
    return found.toString();
  }

  private void collect(Node node, StringBuilder word, int[] counts, StringBuilder found) {
    if (node.word) {
      if (found.length() > 0) {
        found.append(',');
      }
      found.append(word);
    }
    for (int i = 0; i < 26; i++) {
      if (counts[i] > 0 && node.next[i] != null) {
        counts[i]--;
        word.append((char) ('a' + i));
        collect(node.next[i], word, counts, found);
        word.setLength(word.length() - 1);
        counts[i]++;
      }
    }
  }
}
